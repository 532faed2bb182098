/*
 * Provides a nullable lazy-list item composable that shows a fixed no-refund notice in the app's
 * tip text color.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * Declared on LazyItemScope so it can serve as an item body in a lazy list, though the body uses
 * no scope members.
 */
val cardTGPayComposable:  (@Composable (LazyItemScope.() -> Unit))? = {
    Text(
        text = "温馨提示：本平台所有数字权益均为特殊商品，一经售出，将无法为您办理退款手续。请您在购买前认真阅读商品详情，确保购买行为符合您的实际需求。",
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        color = AppColors.tipTextColor(),
        fontSize = 14.sp,
        lineHeight = 20.sp
    )
}
