/*
 * Draws the cardholder row of a certificate card. The left column shows the customer name and the
 * right column shows the card number, both read from the view model's certificateInfo(). Unlike
 * the DDC and price rows, it shows the same fields for every certificate type.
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

@Composable
fun LazyItemScope.CertificateHolderItem(activity: BlockChainCertificateActivity) {
    Spacer(modifier = Modifier.height(30.dp))

    // The two weight(1f) Texts split the row into equal halves regardless of content length.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Same layout as the other card rows: a 13.sp label, a newline, then the value in a 15.sp
        // valueColor span.
        Text(
            buildAnnotatedString {
                append("持卡人\n")
                withStyle(SpanStyle(color = AppColors.valueColor(), fontSize = 15.sp)) {
                    append(activity.viewModel.certificateInfo().customerName)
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
                append("持卡编号\n")
                withStyle(SpanStyle(color = AppColors.valueColor(), fontSize = 15.sp)) {
                    // The values are interpolated as they are, without padding or separators. For
                    // example, cardNo 12 with issueTotal 100 renders as "#12/100".
                    append("#${activity.viewModel.certificateInfo().cardNo}/${activity.viewModel.certificateInfo().issueTotal}")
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
