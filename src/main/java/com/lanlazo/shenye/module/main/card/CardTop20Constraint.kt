/*
 * Pins an item 10dp above bg's bottom and spans it across the parent with a 10dp margin on each
 * side.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CardTop20Constraint(val bg: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.bottom.linkTo(bg.bottom, 10.dp)
        ref.start.linkTo(ref.parent.start, 10.dp)
        ref.end.linkTo(ref.parent.end, 10.dp)
        // The width becomes the parent width minus 20dp, so a 360dp parent gives a 340dp item.
        ref.width = Dimension.fillToConstraints
    }
}
