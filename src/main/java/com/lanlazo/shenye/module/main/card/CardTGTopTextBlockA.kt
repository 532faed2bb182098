/*
 * Constraint block that pins an element near the bottom of a background reference and spans the
 * parent's width minus side margins.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class CardTGTopTextBlockA(private val bg: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            // A bottom margin of 16dp lifts the element so its bottom edge sits 16dp above bg's
            // bottom edge.
            bottom.linkTo(anchor = bg.bottom, margin = 16.dp)
            start.linkTo(anchor = parent.start, margin = 30.dp)
            end.linkTo(anchor = parent.end, margin = 30.dp)
            // The width comes from the parent, not from bg: a 360dp parent gives 360 − 30 − 30 =
            // 300dp.
            width = Dimension.fillToConstraints
        }
    }
}
