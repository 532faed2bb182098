/*
 * Places an item directly above viewCardTop, with its bottom touching that reference's top and
 * both sides inset 10dp from it.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CardTop16Constraint(val viewCardTop: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.bottom.linkTo(viewCardTop.top)
        ref.start.linkTo(viewCardTop.start, 10.dp)
        ref.end.linkTo(viewCardTop.end, 10.dp)
        // fillToConstraints stretches the width across the inset anchors, so the item is
        // viewCardTop's width minus 20dp, e.g. 300dp gives 280dp.
        ref.width = Dimension.fillToConstraints
    }
}
