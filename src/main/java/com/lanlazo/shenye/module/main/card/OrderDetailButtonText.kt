/*
 * Holds a label string and color and, when invoked inside a Compose row, draws them as fixed 17sp
 * text.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@JvmSuppressWildcards
class OrderDetailButtonText(
    private val text: String,
    private val textColor: Color,
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = text,
            color = textColor,
            fontSize = 17.sp,
        )
    }
}
