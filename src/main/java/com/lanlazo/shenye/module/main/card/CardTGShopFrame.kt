/*
 * Constraint block that centres an element vertically in its parent and places it 25dp from the
 * parent's start edge.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object CardTGShopFrame : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            // Linking both top and bottom to the parent with zero margins centres the element
            // vertically, because the default bias is 0.5.
            top.linkTo(anchor = parent.top, margin = 0.dp)
            bottom.linkTo(anchor = parent.bottom, margin = 0.dp)
            start.linkTo(anchor = parent.start, margin = 25.dp)
        }
    }
}
