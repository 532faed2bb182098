/*
 * Composable lambda that draws light grey 15sp placeholder text asking for a store name.
 */
package com.lanlazo.shenye.module.main.apply_stores

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

val inputHintLambda = @Composable {
    Text(
        text = "请输入门店名称",
        color = Color(0xFFC2C2C2),
        fontSize = 15.sp,
    )
}
