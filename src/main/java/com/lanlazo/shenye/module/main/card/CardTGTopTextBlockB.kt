/*
 * Constraint block with the same links as CardTGTopTextBlockA, so a change to one does not carry
 * over to the other.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class CardTGTopTextBlockB(private val bg: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            // The element's bottom sits 16dp above the bottom of bg.
            bottom.linkTo(anchor = bg.bottom, margin = 16.dp)
            start.linkTo(anchor = parent.start, margin = 30.dp)
            end.linkTo(anchor = parent.end, margin = 30.dp)
            // The width fills the parent minus 30dp on each side, so a 400dp parent gives 340dp.
            width = Dimension.fillToConstraints
        }
    }
}
