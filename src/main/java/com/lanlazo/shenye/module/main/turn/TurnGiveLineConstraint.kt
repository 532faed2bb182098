/*
 * Makes an element a vertical strip that starts 14dp below the parent's top and ends at the top of
 * the line reference.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class TurnGiveLineConstraint(private val line: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, 14.dp)
            bottom.linkTo(line.top)
            // The height fills the gap between the two links, so a line top at 100dp gives a
            // height of 100 − 14 = 86dp.
            height = Dimension.fillToConstraints
        }
    }
}
