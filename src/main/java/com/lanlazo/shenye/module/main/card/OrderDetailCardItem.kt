/*
 * Composable order-detail card: a single white rounded ConstraintLayout whose whole surface runs
 * OpenGameDetailAction when tapped, with its children supplied by OrderDetailConstraintContent.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

class OrderDetailCardItem(private val activity: OneGameOrderDetailActivity) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Modifier order matters here: the first 15dp padding is a margin outside the white
        // background, the click area covers the background, and the last padding insets the
        // content by 12dp horizontally and 15dp vertically.
        val modifier = Modifier
            .padding(15.dp)
            .fillMaxWidth()
            .background(color = Color.White, RoundedCornerShape(16.dp))
            .clickable(onClick = OpenGameDetailAction(activity))
            .padding(horizontal = 12.dp, vertical = 15.dp)
        ConstraintLayout(modifier) {
            OrderDetailConstraintContent(activity)
        }
    }
}
