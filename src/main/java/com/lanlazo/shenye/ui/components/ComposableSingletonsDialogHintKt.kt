/*
 * Provides two shared composable lambdas for dialog content: a 150dp translucent-black rounded
 * panel showing a white spinner above a label, and a small input hint text. Both are mutable vars,
 * so compositions draw whatever lambda is assigned when they run, and reassigning one changes
 * later dialogs everywhere.
 */
package com.lanlazo.shenye.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * As an object, each lambda is created once and reused by every caller instead of being rebuilt
 * per call.
 */
object ComposableSingletonsDialogHintKt {
    //加载中的组件
    var loadingHintLambda: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier
                .size(150.dp)
                .clip(shape = RoundedCornerShape(10.dp))
                .background(color = Color(0x80000000))
                .border(
                    width = 1.dp,
                    color = Color(0x80FFFFFF),
                    shape = RoundedCornerShape(10.dp)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With no progress value this indicator spins indefinitely.
            CircularProgressIndicator(
                color = Color.White
            )
            // Keeps a 10dp gap between spinner and label inside the centred column.
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                "加载中...",
                color = Color.White,
                fontSize = 17.sp
            )
        }
    }
    //请输入
    var inputHintLambda: @Composable (() -> Unit) =
        { Text("请输入", fontSize = 15.sp, color = AppColors.hintColor()) }
}
