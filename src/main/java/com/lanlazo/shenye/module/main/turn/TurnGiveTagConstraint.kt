/*
 * Pins an element near the cover's top-end corner, with its end flush with the cover's end and its
 * top 10dp below the cover's top.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TurnGiveTagConstraint(private val cover: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(cover.end)
            top.linkTo(cover.top, 10.dp)
        }
    }
}
