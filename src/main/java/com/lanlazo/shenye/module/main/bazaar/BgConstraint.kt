/*
 * Constraint block that pins a composable inside the bg reference, 15dp below its top, 13dp in
 * from its start and 11dp in from its end.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BgConstraint(private val bg: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(bg.top, margin = 15.dp)
            start.linkTo(bg.start, margin = 13.dp)
            end.linkTo(bg.end, margin = 11.dp)
            // fillToConstraints makes the width span the start and end links, so the width equals
            // bg's width minus 24dp (13 + 11).
            width = Dimension.fillToConstraints
        }
    }
}
