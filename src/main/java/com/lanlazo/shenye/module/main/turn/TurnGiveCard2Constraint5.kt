/*
 * Sets only a vertical rule, putting the child's top 30 dp below the cover reference's bottom; no
 * start or end link is made here.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TurnGiveCard2Constraint5(private val cover: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(cover.bottom, margin = 30.dp)
    }
}
