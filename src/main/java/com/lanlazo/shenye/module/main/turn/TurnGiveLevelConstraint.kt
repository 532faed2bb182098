/*
 * Places an element 5dp below the level-name reference and stretches it across the parent, with a
 * 28dp margin on each side.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class TurnGiveLevelConstraint(private val levelName: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(levelName.bottom, 5.dp)
            start.linkTo(parent.start, 28.dp)
            end.linkTo(parent.end, 28.dp)
            // fillToConstraints makes the width span the start and end links, so the width equals
            // the parent's width minus 56dp; for example, a 360dp parent gives 304dp.
            width = Dimension.fillToConstraints
        }
    }
}
