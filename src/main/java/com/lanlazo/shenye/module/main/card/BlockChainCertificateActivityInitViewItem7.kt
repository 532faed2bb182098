/*
 * Draws the transaction-hash entry: a 25dp spacer, then one full-width text with a label line, the
 * voucher from the activity's view model in the value style, and an icon placed inline right after
 * it. The annotated string marks the icon spot with an id, and the inlineContent map built
 * afterwards binds that same id to a 62 by 15 sp placeholder filled by
 * blockChainCertificateComposable.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

class InitViewItemContent7(private val activity: BlockChainCertificateActivity) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        Spacer(modifier = Modifier.height(25.dp))

        val txt = buildAnnotatedString {
            append("交易哈希\n")

            withStyle(SpanStyle(color = AppColors.valueColor(), fontSize = 15.sp)) {
                append(
                    activity.viewModel.certificateInfo().voucher
                )
            }

            append(" ")
            // Must equal the key used for the map below; the two are separate literals, so
            // renaming only one leaves the icon unresolved.
            val inlineContentId = "inlineContentId"
            // The alternate text "[icon]" is what appears when no inline content matches the id.
            appendInlineContent(inlineContentId, "[icon]")
        }
        val inlineContentId = "inlineContentId"

        // Icon shown after the hash in place of the "[icon]" placeholder
        val inlineContent = mapOf(
            Pair(inlineContentId,
                InlineTextContent(
                    Placeholder(
                        width = 62.sp,
                        height = 15.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                    ),
                    blockChainCertificateComposable!!
                )
            )
        )


        Text(
            text = txt,
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.labelColor(),
            fontSize = 13.sp,
            lineHeight = 22.sp,
            inlineContent = inlineContent,
        )

    }
}
