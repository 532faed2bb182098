/*
 * Places a child 5 dp below the levelName reference and stretches it across the parent, with a 28
 * dp margin on each side.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TurnGiveCard2Constraint4(private val levelName: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(levelName.bottom, margin = 5.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 28.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 28.dp)
        // Width becomes the span between the linked sides; for a 360 dp parent that is 360 − 28 −
        // 28 = 304 dp.
        constrainAs.width = Dimension.fillToConstraints
    }
}
