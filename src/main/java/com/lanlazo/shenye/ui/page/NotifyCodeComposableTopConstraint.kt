/*
 * Constraint block that pins an element's top to the parent's top.
 */
package com.lanlazo.shenye.ui.page

import androidx.constraintlayout.compose.ConstrainScope

internal val NotifyCodeComposableTopConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
}
