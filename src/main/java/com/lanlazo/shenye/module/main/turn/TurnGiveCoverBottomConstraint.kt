/*
 * Aligns an element's bottom edge flush with the cover's bottom edge, with no margin. It sets
 * nothing else, so the other edges stay unconstrained.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TurnGiveCoverBottomConstraint(private val cover: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(cover.bottom)
        }
    }
}
