/*
 * Renders, as one lazy-list item, the confirmation body for a transfer held in a
 * TransferViewModel. It shows an optional error line, then the recipient's account, wallet address
 * and an amount sentence, then a fixed warning line. Every value is read straight from the view
 * model on each composition, so recomposition shows its current values. The class keeps no state
 * besides the view model. Item is an extension on LazyItemScope, so it can only be called inside a
 * lazy list's item content.
 */
package com.lanlazo.shenye.module.main.give

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.transfer.TransferViewModel

internal class IntegralGiveComposeLambda(
    private val vm: TransferViewModel,
) {
    /**
     * Uses Column(Alignment.Start) for all rows; only the warning text overrides this with its own
     * alignment.
     */
    @Composable
    fun LazyItemScope.Item() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The error line depends only on errorMessage being non-empty and is separate from the
            // recipient block, so both can show at once.
            if (vm.errorMessage.isNotEmpty()) {
                Text(
                    text = vm.errorMessage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 18.dp, top = 20.dp, end = 18.dp, bottom = 0.dp),
                    color = AppColors.messageText(),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
            }

            // When recipientPhone is empty, the whole recipient block is skipped, including the
            // address and amount sentence, even if accountAddress or netAmount hold values.
            if (vm.recipientPhone.isNotEmpty()) {

                Text(
                    text = "好友账号：${vm.recipientPhone}",
                    color = AppColors.secondaryText(),
                    fontSize = 15.sp,
                )
                Spacer(Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "钱包地址：",
                        color = AppColors.secondaryText(),
                        fontSize = 15.sp,
                    )
                    // The address is a separate Text in the Row, so a long address wraps within
                    // the width left after the label instead of flowing back under it.
                    Text(
                        text = vm.accountAddress,
                        color = AppColors.secondaryText(),
                        fontSize = 15.sp,
                    )
                }

                Spacer(Modifier.height(20.dp))

                Text(
                    buildAnnotatedString {
                        // Built as an annotated string so that only netAmount, appended inside
                        // withStyle, takes the highlight colour; the prefix keeps the outer
                        // primaryText colour.
                        val text = "您确定向${vm.accountAddress}地址转赠 "
                        append(text)
                        withStyle(SpanStyle(color = AppColors.highlight())) {
                            append(vm.netAmount)
                        }
                    },
                    color = AppColors.primaryText(),
                    fontSize = 15.sp,
                )
            }

            // This spacer and the warning sit outside both checks, so they render in every state.
            Spacer(Modifier.height(20.dp))
            // Modifier.align centres this one line inside a Column whose other children
            // start-align.
            Text(
                text = "温馨提示：一旦发起转赠，转赠后不可撤销",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color(0xFFFF3A3A),
                fontSize = 13.sp,
            )

            Spacer(Modifier.height(20.dp))
        }
    }
}
