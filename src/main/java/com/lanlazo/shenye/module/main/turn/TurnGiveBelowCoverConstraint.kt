/*
 * Places an element's top 30dp below the cover's bottom edge. Only this vertical link is set, so
 * the element's horizontal position stays unconstrained.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TurnGiveBelowCoverConstraint(private val cover: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(cover.bottom, 30.dp)
        }
    }
}
