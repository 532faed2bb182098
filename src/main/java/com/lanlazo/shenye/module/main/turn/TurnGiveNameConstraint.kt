/*
 * Places an element directly under the head reference, with its start aligned to the head's start
 * and its top 12dp below the head's bottom. These are the same links the sub-name constraint sets.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TurnGiveNameConstraint(private val head: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(head.start)
            top.linkTo(head.bottom, 12.dp)
        }
    }
}
