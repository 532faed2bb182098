/*
 * Holds reusable Compose lambdas for a list screen: a fixed 15dp gap between lazy list items, a
 * red pill-shaped tag, and a grey hint for an account input.
 */
package com.lanlazo.shenye.module.main.coconut

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal val spacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(15.dp))
}

/**
 * The tag is drawn only when the label is exactly "[icon]"; any other label draws nothing, so
 * callers can pass every label through unchanged.
 */
internal val iconLabelLambda: @Composable (String) -> Unit = { label ->
    if (label == "[icon]") {
        Text(
            text = "平台券码",
            modifier = Modifier
                .border(
                    0.5.dp,
                    Color(0xFFFF1616),
                    RoundedCornerShape(100.dp)
                )
                .padding(start = 7.dp, end = 7.dp),
            color = Color(0xFFFF1616),
            fontSize = 12.sp,
        )
    }
}

internal val accountHintLambda: @Composable () -> Unit = {
    Text(
        text = "请填写要充值的账户",
        color = Color(0xFFB1B1B1),
        fontSize = 17.sp
    )
}
