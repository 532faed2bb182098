/*
 * Constraint block that pins an element's top, start and end edges to the parent's matching edges.
 */
package com.lanlazo.shenye.ui.page

import androidx.constraintlayout.compose.ConstrainScope

internal val NotifyDetailTopStartEndConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
