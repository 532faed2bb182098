/*
 * Emits the certificate's card name and an issuer line, each centred and preceded by a spacer.
 * They go straight into the caller's layout with no container of their own, so the caller decides
 * how they are arranged.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

@Composable
fun CertificateTitleItem(activity: BlockChainCertificateActivity) {

    Spacer(modifier = Modifier.height(20.dp))
    Text(
        text = activity.viewModel.blockDetail.cardName,
        color = AppColors.textPrimary(),
        fontSize = 17.sp,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )

    Spacer(modifier = Modifier.height(8.dp))
    // The label and the two appended spaces take the secondary colour set on this Text, while the
    // SpanStyle turns only the issuer name to the primary colour.
    Text(
        text = buildAnnotatedString {
            append("发行方")
            append(" ")
            append(" ")
            withStyle(SpanStyle(color = AppColors.textPrimary())){
                append(activity.viewModel.blockDetail.name)
            }
        },
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.textSecondary(),
        fontSize = 13.sp,
        textAlign = TextAlign.Center
    )
}
