/*
 * Places an item 8dp below bg, starting 25dp from the parent's start and ending 10dp before
 * focus's start.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CardTop4Constraint(val bg: ConstrainedLayoutReference, val focus: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(bg.bottom, 8.dp)
        ref.start.linkTo(ref.parent.start, 25.dp)
        ref.end.linkTo(focus.start, 10.dp)
        // The width is whatever lies between those anchors, so a wider focus leaves this item less
        // room.
        ref.width = Dimension.fillToConstraints
    }
}
