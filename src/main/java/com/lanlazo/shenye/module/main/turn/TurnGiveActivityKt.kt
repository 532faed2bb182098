/*
 * Exposes module-wide Compose texts: a grey 16sp friend phone-number prompt and a white 17sp
 * confirm-transfer label, whose RowScope receiver fits button content.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.theme.AppColors

internal val loginHintLambda: @Composable (() -> Unit) = {
    Text("请输入好友的手机号", color = AppColors.hint(), fontSize = 16.sp)
}

internal val textButtonLambda: @Composable (RowScope.() -> Unit) = {
    Text("确认转赠", color = Color.White, fontSize = 17.sp)
}
