/*
 * Sets only the child's top, 5 dp below the levelName reference's bottom, and makes no horizontal
 * link, unlike TurnGiveCard2Constraint4, which shares this vertical rule.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TurnGiveCard2Constraint6(private val levelName: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(levelName.bottom, margin = 5.dp)
    }
}
