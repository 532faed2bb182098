/*
 * Draws one fixed grey line across the full width of the drawing area at y = 0. The supplied
 * PathEffect decides how the line is stroked, for example as dashes.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class ExchangeDetailsDividerDraw(
    private val pathEffect: PathEffect
): Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        drawScope.run {
            drawLine(
                color = Color(0xFFDEDEDE),
                start = Offset(x = 0f, y = 0f),
                end = Offset(x = this.size.width, y = 0f),
                pathEffect = pathEffect
            )
        }
    }
}
