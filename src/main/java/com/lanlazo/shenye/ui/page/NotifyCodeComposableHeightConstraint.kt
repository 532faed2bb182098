/*
 * Builds a constraint block that stretches an element from the parent's top to the bottom of the
 * given content reference.
 */
package com.lanlazo.shenye.ui.page

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal fun notifyCodeComposableHeightConstraint(content: ConstrainedLayoutReference): ConstrainScope.() -> Unit =
    {
        top.linkTo(parent.top)
        bottom.linkTo(content.bottom)
        height = Dimension.fillToConstraints
    }
