/*
 * Draws one line along the top edge of the draw area, spanning its full width at y 0, in a fixed
 * color and styled by the supplied path effect.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

private class DividerDrawLambda(private val pathEffect: PathEffect) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        canvas.drawLine(
            color = Color(0xFFDEDEDE),
            start = Offset(0f, 0f),
            end = Offset(canvas.size.width, 0f),
            pathEffect = pathEffect
        )
    }
}
