package com.lanlazo.shenye.module.main.give

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** 好友手机号输入框的提示文字 */
internal val friendPhoneHint: @Composable () -> Unit = {
    Text(
        text = "请输入好友的手机号",
        color = AppColors.textPrimary,
        fontSize = 16.sp
    )
}
