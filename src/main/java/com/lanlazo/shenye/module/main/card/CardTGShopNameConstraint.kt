/*
 * Constraint block that stacks an element under a shop name and offsets it from the shop icon.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 位于商家名称下方3dp、商家图标右侧12dp
 */
private class CardTGShopNameConstraint(
    private val shopName: ConstrainedLayoutReference,
    private val shopIcon: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            top.linkTo(anchor = shopName.bottom, margin = 3.dp)
            // This uses the same shopIcon.end plus 12dp as CardTGShopIconConstraint, so elements
            // placed by the two blocks share one left edge.
            start.linkTo(anchor = shopIcon.end, margin = 12.dp)
        }
    }
}
