/*
 * Places an element's top 5dp below the level-name reference's bottom. Unlike the level
 * constraint, it sets only the vertical position and does not stretch the width.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TurnGiveLevelTopConstraint(private val levelName: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(levelName.bottom, 5.dp)
        }
    }
}
