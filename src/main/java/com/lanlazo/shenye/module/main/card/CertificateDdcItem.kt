/*
 * Draws one row of a certificate card as two equal-width label/value columns. The view model's
 * certificateType() string decides what each column holds. Types "3" and "4" show the issue price
 * on the left and the DDCid on the right. Every other type shows the DDCid on the left and a time
 * on the right: holdTime for type "2", issueTime otherwise. All values are read from
 * certificateInfo() each time the item composes.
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

/**
 * This is an extension on LazyItemScope, so it is called from inside a lazy list item. It takes no
 * data parameters and reads everything through activity.viewModel.
 */
@Composable
fun LazyItemScope.CertificateDdcItem(activity: BlockChainCertificateActivity) {
    Spacer(modifier = Modifier.height(25.dp))
    // Both Texts carry weight(1f), so each gets half the row width whatever the length of its
    // text, and a long value wraps inside its own half.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The outer style (13.sp, labelColor) applies to the label. The value is appended after a
        // newline in a 15.sp valueColor span, so the label sits above the value.
        Text(
            buildAnnotatedString {
                // Only the exact strings "3" and "4" select the price. Any other value falls to
                // the DDCid branch.
                if (activity.viewModel.certificateType() == "3" || activity.viewModel.certificateType() == "4") {
                    append("发行价格\n")
                    withStyle(SpanStyle(color = AppColors.valueColor(), fontSize = 15.sp)) {
                        append("¥" + PriceFormatter.format(activity.viewModel.certificateInfo().price))
                    }
                } else {
                    append("DDCid\n")
                    withStyle(SpanStyle(color = AppColors.valueColor(), fontSize = 15.sp)) {
                        append(activity.viewModel.certificateInfo().ddc)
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
                // This is the negation of the left column's test. For types "3" and "4" the DDCid
                // moves here because the left column shows the price, so each type shows the DDCid
                // exactly once in this row.
                if (activity.viewModel.certificateType() != "3" && activity.viewModel.certificateType() != "4") {
                    // Type "2" shows holdTime under the trade-time label. Every other non-"3"/"4"
                    // type shows issueTime.
                    if (activity.viewModel.certificateType() == "2") {
                        append("交易时间\n")
                        withStyle(SpanStyle(color = AppColors.valueColor(), fontSize = 15.sp)) {
                            append(activity.viewModel.certificateInfo().holdTime)
                        }
                    } else {
                        append("发行时间\n")
                        withStyle(SpanStyle(color = AppColors.valueColor(), fontSize = 15.sp)) {
                            append(activity.viewModel.certificateInfo().issueTime)
                        }
                    }
                } else {
                    append("DDCid\n")
                    withStyle(SpanStyle(color = AppColors.valueColor(), fontSize = 15.sp)) {
                        append(activity.viewModel.certificateInfo().ddc)
                    }
                }
            },
            color = AppColors.labelColor(),
            fontSize = 13.sp,
            modifier = Modifier
                .width(0.dp)
                .weight(1f)
        )
    }
}
