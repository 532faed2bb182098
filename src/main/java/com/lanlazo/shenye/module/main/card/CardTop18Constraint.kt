/*
 * Pins an item 16dp above bg's bottom and stretches it across the parent with a 30dp margin on
 * each side.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CardTop18Constraint(val bg: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.bottom.linkTo(bg.bottom, 16.dp)
        ref.start.linkTo(ref.parent.start, 30.dp)
        ref.end.linkTo(ref.parent.end, 30.dp)
        // Without fillToConstraints the width would wrap its content and the item would be centred
        // between the anchors rather than spanning them.
        ref.width = Dimension.fillToConstraints
    }
}
