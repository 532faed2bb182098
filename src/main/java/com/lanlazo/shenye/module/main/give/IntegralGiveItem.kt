package com.lanlazo.shenye.module.main.give

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.format.PriceFormatter
import app.theme.AppColors
import app.transfer.TransferViewModel

/**
 * Draws the transfer panel as one lazy list item; all state is read from and written to vm, so the
 * panel recomposes when the wallet choice or amount changes.
 */
internal class IntegralGiveItem(
    private val vm: TransferViewModel,
    private val dirty:      Int
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Switch between the CoCo and 椰分 wallets
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp)
        ) {
            Text(
                "CoCo", fontSize = 16.sp, color = Color.White,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .clickable { vm.isCoCo = true }
                    .weight(1f)
                    .background(
                        if (vm.isCoCo) Color(0xFF293EC7) else Color(0x25293EC7),
                        RoundedCornerShape(topStart = 30.dp, bottomStart = 30.dp)
                    )
                    .padding(vertical = 7.dp)
            )
            Text(
                "椰分", fontSize = 16.sp, color = Color.White,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .clickable { vm.isCoCo = false }
                    .weight(1f)
                    .background(
                        if (!vm.isCoCo) Color(0xFF293EC7) else Color(0x25293EC7),
                        RoundedCornerShape(topEnd = 30.dp, bottomEnd = 30.dp)
                    )
                    .padding(vertical = 7.dp)
            )
        }
        Text(
            text = "钱包余额", fontSize = 14.sp, color = Color.White,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
        )
        // The balance follows the wallet toggle: CoCo shows getCocoBalance(), otherwise tpoint,
        // both widened to Double before formatting.
        Text(
            text = if (vm.isCoCo) PriceFormatter.formatValue(vm.cocoBalance.toDouble()) else PriceFormatter.formatValue(
                vm.tpoint.toDouble()
            ), fontSize = 36.sp, color = Color.White,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp)
        )
        Text(
            text = "发行方：${vm.issuerName}", fontSize = 12.sp, color = Color.White,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 3.dp)
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(15.dp, 13.dp, 15.dp, 15.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
            ) {
                Text("转赠金额", color = AppColors.primaryText(), fontSize = 14.sp)
                // The unit label repeats the wallet choice so the amount field always names the
                // currency being sent.
                Text(
                    text = if(vm.isCoCo) " (CoCo)" else " (椰分)",
                    color = AppColors.primaryText(), fontSize = 12.sp
                )
            }

            // Amount input
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
            ) {
                // The field is fully controlled: it shows only what vm.money holds, so if
                // the assignment rejects or reshapes input, the typed text is replaced on the next
                // recomposition.
                BasicTextField(
                    value = vm.money,
                    onValueChange = { vm.money = it },
                    textStyle = TextStyle(
                        color = AppColors.primaryText(),
                        fontSize = 32.sp
                    ),
                    singleLine = true
                )
            }

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment     = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .padding(horizontal = 20.dp)
            ) {
                Text("手续费", fontSize = 13.sp, color = AppColors.secondaryText())
                // The fee is derived from the same money string shown in the input, so it updates
                // on every keystroke; an empty or partial entry reaches formatAmount as typed.
                Text(vm.formatAmount(vm.money), fontSize = 13.sp, color = AppColors.secondaryText())
            }

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment     = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 6.dp)
            ) {
                Text("费　率", fontSize = 13.sp, color = AppColors.secondaryText())
                Text(vm.getFeeHint(), fontSize = 13.sp, color = AppColors.secondaryText())
            }

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment     = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 6.dp, bottom = 10.dp)
            ) {
                Text("到账数量", fontSize = 13.sp, color = AppColors.secondaryText())
                // The received amount comes from vm as a ready string, so this row shows it
                // unchanged.
                Text(vm.netAmount, fontSize = 13.sp, color = AppColors.secondaryText())
            }
        }
    }
}
