/*
 * Two stateless composables for the pay-order page: Header shows the prompt text, and PayType
 * draws the single payment row. The row takes no arguments and has no click handling, so its 已选
 * mark always shows.
 */
package com.lanlazo.shenye.module.main.pay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * 支付订单页顶部：页面说明
 */
@Composable
fun Header() {
    Text(
        text = "请选择支付方式",
        modifier = Modifier.padding(start = 15.dp, top = 15.dp, bottom = 10.dp),
        color = AppColors.textPrimary(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * 支付方式：微信支付
 */
@Composable
fun PayType() {
    // The background comes before the padding, so the 15dp inset lies inside the white area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the name all width left in the row, which pushes the mark to the row's
        // end.
        Text(text = "微信支付", modifier = Modifier.weight(1f), color = AppColors.textPrimary(), fontSize = 15.sp)
        Text(text = "已选", color = Color(0xFF6F00FC), fontSize = 13.sp)
    }
}
