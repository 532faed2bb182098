/*
 * Stateless singleton constraint that pins a child 30 dp in from the parent's start and 30 dp down
 * from the parent's top.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TurnGiveCard2Constraint2 : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 30.dp)
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 30.dp)
    }
}
