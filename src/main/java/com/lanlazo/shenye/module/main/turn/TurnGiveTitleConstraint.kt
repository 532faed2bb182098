/*
 * Puts an element on the end side of the head reference, 10dp past the head's end edge, with the
 * tops of both aligned.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TurnGiveTitleConstraint(private val head: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(head.top)
            start.linkTo(head.end, 10.dp)
        }
    }
}
