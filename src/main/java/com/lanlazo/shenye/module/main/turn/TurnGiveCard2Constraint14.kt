/*
 * Anchors a child inside the cover reference's bottom-start corner, inset 11 dp from cover's
 * start, with its bottom 8 dp above cover's bottom edge.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TurnGiveCard2Constraint14(private val cover: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(cover.start, margin = 11.dp)
        constrainAs.bottom.linkTo(cover.bottom, margin = 8.dp)
    }
}
