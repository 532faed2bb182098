/*
 * ConstraintLayout constraint block that places an element beside a shop icon reference passed in
 * by the caller. The reference has to come from the same ConstraintLayout, or the links cannot
 * resolve.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 与商家图标顶部对齐，位于图标右侧12dp
 */
private class CardTGShopIconConstraint(
    private val shopIcon: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            top.linkTo(anchor = shopIcon.top, margin = 0.dp)
            // Start and end follow the layout direction, so in right-to-left layouts the element
            // moves to the icon's left side.
            start.linkTo(anchor = shopIcon.end, margin = 12.dp)
        }
    }
}
