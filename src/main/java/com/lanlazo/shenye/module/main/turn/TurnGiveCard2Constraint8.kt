/*
 * Places a child beside the head reference: its top lines up with head's top and its start sits 10
 * dp after head's end.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TurnGiveCard2Constraint8(private val head: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(head.top)
        constrainAs.start.linkTo(head.end, margin = 10.dp)
    }
}
