/*
 * Builds the transfer screen: a weighted area holding a header image, a native action bar and a
 * scrolling list of form items, then a divider and a full-width confirm button at the bottom. All
 * state is read from the TransferViewModel. The list items receive the same vm, and onGetUser and
 * onScan go to the actions item. The button only calls onTurnGive. Whether the button is enabled,
 * and what it says, depend on the active mode (Coco or 椰分) and that mode's donation flag.
 */
package com.lanlazo.shenye.module.main.give

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.transfer.TransferViewModel
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import me.share.utils.ActionBar

@Composable
fun IntegralGiveCompose(
    vm: TransferViewModel,
    onTurnGive: () -> Unit,
    onGetUser: () -> Unit,
    onScan: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.pageBackground()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Zero height plus weight(1f) makes this box take whatever height the divider and button
        // leave, so the button stays at the bottom and the list scrolls inside the box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.dp)
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            //首部背景图
            Image(
                painter = painterResource(id = R.mipmap.ic_integral_give_bg_top),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(291.dp)
            )

            // Hosts the view-based ActionBar on top of the header image; its title and colours are
            // set once in the factory, when the view is created.
            androidx.compose.ui.viewinterop.AndroidView(
                factory = { context ->
                    ActionBar(context).apply {
                        applyStatusBarPadding()
                        setTitleText("转赠", true)
                        setTitleColor(ResUtils.getColor(R.color.white))
                        setBackIconColor(ResUtils.getColor(R.color.white))
                        setBgColor(R.color.transparent)
                    }
                }
            )

            // The 85dp top padding starts the list below the action bar, leaving the upper part of
            // the 291dp header image uncovered.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 85.dp)
            ) {
                item { IntegralGiveItem(vm, 0)(this) }
                item { IntegralGiveActionsItem(vm, 0, onGetUser, onScan)(this) }
                item { with(IntegralGiveComposeLambda(vm)) { Item() } }
            }
        }

        // Divider & Bottom button
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(AppColors.dividerColor()))

        val isEnabled = vm.recipientPhone.isNotEmpty() && vm.money.isNotEmpty() && vm.money.toDouble() > 0 &&
                if (vm.isCocoMode) vm.isCocoDonationEnabled else vm.isYfDonationEnabled

        TextButton(
            onClick = onTurnGive,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 26.dp, vertical = 8.dp)
                .height(46.dp)
                .background(
                    brush = androidx.compose.ui.graphics.Brush.horizontalGradient(
                        colors = if (isEnabled) listOf(AppColors.enabledGradientStart(), AppColors.enabledGradientEnd()) else listOf(AppColors.disabledGradientStart(), AppColors.disabledGradientEnd())
                    ),
                    shape = CircleShape
                ),
            enabled = isEnabled,
            shape = CircleShape,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
        ) {
            // Only a disabled donation flag changes the label; with empty fields the button is
            // disabled but still reads 确认转赠.
            val text = when {
                vm.isCocoMode && !vm.isCocoDonationEnabled -> "CoCo转赠未开启"
                !vm.isCocoMode && !vm.isYfDonationEnabled -> "椰分转赠未开启"
                else -> "确认转赠"
            }
            Text(text = text, color = Color.White, fontSize = 17.sp)
        }
    }
}
