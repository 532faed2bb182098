/*
 * Constrains a layout child to run from the parent's top down to the top of the line reference,
 * stretching its height to fill that gap.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TurnGiveCard2Constraint1(private val line: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(line.top)
        // Without fillToConstraints the child keeps its own height and is only centred between the
        // two anchors.
        constrainAs.height = Dimension.fillToConstraints
    }
}
