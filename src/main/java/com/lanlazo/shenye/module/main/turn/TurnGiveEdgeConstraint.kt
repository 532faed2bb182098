/*
 * Pins an element's top-start corner 30dp in from the parent's start edge and 30dp down from the
 * parent's top edge.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object TurnGiveEdgeConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, 30.dp)
            top.linkTo(parent.top, 30.dp)
        }
    }
}
