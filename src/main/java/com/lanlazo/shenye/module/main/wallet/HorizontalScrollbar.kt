/*
 * Draws over the modifier's own content and measures the list in item counts, not pixels, so every
 * item counts as equally wide.
 */
package com.lanlazo.shenye.module.main.wallet

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A scroll bar for a horizontal lazy list: a track of the bar's thickness, and a knob whose width and place follow the
 * list's visible items.
 */
fun Modifier.horizontalScrollbar(
    state: LazyListState,
    alwaysShowScrollBar: Boolean,
    knobColor: Color,
    trackColor: Color,
    scrollBarWidth: Dp
): Modifier = height(scrollBarWidth).drawWithContent {
    drawContent()
    val total = state.layoutInfo.totalItemsCount
    val visible = state.layoutInfo.visibleItemsInfo.size
    // Nothing is drawn for an empty list, or when every item is visible and the bar is not forced.
    if (total == 0 || (!alwaysShowScrollBar && visible >= total)) return@drawWithContent
    val radius = CornerRadius(size.height / 2, size.height / 2)
    drawRoundRect(trackColor, size = size, cornerRadius = radius)
    val knobWidth = size.width * visible / total
    // Example: 10 items, 4 visible and a width of 300 give a 120 knob, and a first index of 3 puts
    // it at 180*3/6 = 90. coerceAtLeast keeps the divisor at 1 or more when all items are visible.
    val knobStart = (size.width - knobWidth) * state.firstVisibleItemIndex / (total - visible).coerceAtLeast(1)
    // The clamp keeps the knob inside the track.
    drawRoundRect(knobColor, Offset(knobStart.coerceAtMost(size.width - knobWidth), 0f), Size(knobWidth, size.height), radius)
}
