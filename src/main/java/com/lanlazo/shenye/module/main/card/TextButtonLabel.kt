/*
 * Draws a 17 sp label in a Row from two shared holders, reading their current text and packed
 * color each time it composes; writing to the holders alone does not trigger recomposition.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Ref

class TextButtonLabel(
    private val text: Ref.ObjectRef<String>,
    private val textColor: Ref.LongRef
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = text.element,
            // The captured value is the packed Color value, not an ARGB number.
            color = Color(textColor.element.toULong()),
            fontSize = 17.sp
        )
    }
}
