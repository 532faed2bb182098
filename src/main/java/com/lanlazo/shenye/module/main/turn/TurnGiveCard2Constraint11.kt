/*
 * Places a child 3 dp below the name reference and 10 dp past the head reference's end, so it sits
 * under name in the column beside head.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TurnGiveCard2Constraint11(
    private val name: ConstrainedLayoutReference,
    private val head: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(name.bottom, margin = 3.dp)
        constrainAs.start.linkTo(head.end, margin = 10.dp)
    }
}
