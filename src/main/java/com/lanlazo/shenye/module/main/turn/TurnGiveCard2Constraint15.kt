/*
 * Places a child directly under the head reference, with its start aligned to head's start and its
 * top 12 dp below head's bottom.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TurnGiveCard2Constraint15(private val head: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(head.start)
        constrainAs.top.linkTo(head.bottom, margin = 12.dp)
    }
}
