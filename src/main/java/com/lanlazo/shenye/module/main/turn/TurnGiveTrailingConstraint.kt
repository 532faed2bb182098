/*
 * Places an element 3dp below the name reference and 10dp past the head's end. This gives it the
 * same start edge that the title constraint sets.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TurnGiveTrailingConstraint(
    private val name: ConstrainedLayoutReference,
    private val head: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(name.bottom, 3.dp)
            start.linkTo(head.end, 10.dp)
        }
    }
}
