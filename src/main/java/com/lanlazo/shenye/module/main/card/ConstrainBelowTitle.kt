/*
 * Positions a composable directly under a title reference in a ConstraintLayout, for use as the
 * lambda passed to constrainAs.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowTitle(private val title: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // A 9dp gap separates the title's bottom edge from this element's top.
        constrainAs.top.linkTo(title.bottom, margin = 9.dp)
        constrainAs.start.linkTo(title.start)
    }
}
