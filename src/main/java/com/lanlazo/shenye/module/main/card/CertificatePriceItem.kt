/*
 * Draws the price/quantity row of a certificate card, choosing its fields from certificateType().
 * Types "3" and "4" show the cardholder name on the left, since the DDC row shows their price
 * instead. Other types show the issue price there. The right column shows issueTime for type "2"
 * and issueTotal for every other type, including "3" and "4".
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.format.PriceFormatter

@Composable
fun LazyItemScope.CertificatePriceItem(activity: BlockChainCertificateActivity) {
    Spacer(modifier = Modifier.height(30.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            buildAnnotatedString {
                // The two columns use different tests. As a result, type "2" gets price and issue
                // time, types "3"/"4" get cardholder and issue total, and any other type gets
                // price and issue total.
                if (activity.viewModel.certificateType() == "3" || activity.viewModel.certificateType() == "4") {
                    append("持卡人\n")
                    withStyle(SpanStyle(color = AppColors.valueColor(), fontSize = 15.sp)) {
                        append(activity.viewModel.certificateInfo().customerName)
                    }
                } else {
                    append("发行价格\n")
                    withStyle(SpanStyle(color = AppColors.valueColor(), fontSize = 15.sp)) {
                        // The yen sign is prepended here, and PriceFormatter.format receives only
                        // the raw price.
                        append("¥" + PriceFormatter.format(activity.viewModel.certificateInfo().price))
                    }
                }
            },
            color = AppColors.labelColor(),
            fontSize = 13.sp,
            modifier = Modifier
                .width(0.dp)
                .weight(1f),
        )

        Text(
            buildAnnotatedString {
                // Type "2" shows issueTime in this row because its DDC row shows holdTime in the
                // matching slot, so that type displays both times.
                if (activity.viewModel.certificateType() == "2") {
                    append("发行时间\n")
                    withStyle(SpanStyle(color = AppColors.valueColor(), fontSize = 15.sp)) {
                        append(activity.viewModel.certificateInfo().issueTime)
                    }
                } else {
                    append("发行数量\n")
                    withStyle(SpanStyle(color = AppColors.valueColor(), fontSize = 15.sp)) {
                        // issueTotal goes through toString() without formatting, so 1000 appears
                        // as "1000".
                        append(activity.viewModel.certificateInfo().issueTotal.toString())
                    }
                }
            },
            color = AppColors.labelColor(),
            fontSize = 13.sp,
            modifier = Modifier
                .width(0.dp)
                .weight(1f),
        )
    }
}
