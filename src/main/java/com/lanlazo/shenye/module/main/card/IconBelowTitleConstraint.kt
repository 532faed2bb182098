/*
 * Places an element 42dp below the bottom of the given title reference and 1dp in from the title's
 * start edge.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IconBelowTitleConstraint(
    private val title: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(title.bottom, 42.dp)
        scope.start.linkTo(title.start, 1.dp)
    }
}
