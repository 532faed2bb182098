/*
 * Builds a constraint block that stretches an element from the parent's top to the bottom of the
 * given reference, filling that span.
 */
package com.lanlazo.shenye.ui.page

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal fun notifyDetailHeightConstraint(topConstraint: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(topConstraint.bottom)
    height = Dimension.fillToConstraints
}
