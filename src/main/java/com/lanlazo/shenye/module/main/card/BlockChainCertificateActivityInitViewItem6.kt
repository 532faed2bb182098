/*
 * Draws the issue-time entry of the certificate list: a 25dp spacer, then a full-width row holding
 * one text whose first line is a fixed label and whose second line is the issue time read from the
 * activity's view model.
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

class InitViewItemContent6(private val activity: BlockChainCertificateActivity) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        Spacer(modifier = Modifier.height(25.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The label keeps the Text's 13sp label colour, and only the appended time gets the
            // 15sp value style, so both sizes share one Text.
            val str = buildAnnotatedString {
                append("发行时间\n")
                withStyle(SpanStyle(color = AppColors.valueColor(), fontSize = 15.sp)) {
                    append(activity.viewModel.certificateInfo().issueTime)
                }
            }
            // Zero width plus weight 1f makes the row give this Text the remaining space, so a
            // long time wraps instead of overflowing.
            Text(
                text = str,
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f),
                color = AppColors.labelColor(),
                fontSize = 13.sp,
            )
        }
    }
}
