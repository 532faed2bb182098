/*
 * Pins an element inside the cover's bottom-start corner, with its start 11dp in from the cover's
 * start and its bottom 8dp up from the cover's bottom.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TurnGiveBadgeConstraint(private val cover: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(cover.start, 11.dp)
            bottom.linkTo(cover.bottom, 8.dp)
        }
    }
}
