/*
 * Aligns an element's start with the head's start and puts its top 12dp under the head's bottom,
 * exactly as the name constraint does.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TurnGiveSubNameConstraint(private val head: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(head.start)
            top.linkTo(head.bottom, 12.dp)
        }
    }
}
