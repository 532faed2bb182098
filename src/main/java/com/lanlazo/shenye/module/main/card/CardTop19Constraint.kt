/*
 * Sets the same constraints as CardTop18Constraint: bottom 16dp above bg's bottom, and start and
 * end 30dp inside the parent.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CardTop19Constraint(val bg: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.bottom.linkTo(bg.bottom, 16.dp)
        ref.start.linkTo(ref.parent.start, 30.dp)
        ref.end.linkTo(ref.parent.end, 30.dp)
        // The width is the parent width less 60dp, because both margins are taken out of the span
        // between the anchors.
        ref.width = Dimension.fillToConstraints
    }
}
