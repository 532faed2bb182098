/*
 * Pins a child 28 dp in from the parent's end and centres it vertically on the name reference by
 * linking both its top and bottom to name's edges.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TurnGiveCard2Constraint10(private val name: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 28.dp)
        constrainAs.top.linkTo(name.top)
        constrainAs.bottom.linkTo(name.bottom)
    }
}
