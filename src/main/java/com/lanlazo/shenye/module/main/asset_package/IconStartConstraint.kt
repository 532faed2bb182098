/*
 * Keeps an element on the icon's row by linking its top and bottom to the icon's, and starts it
 * 12dp after the icon's end.
 */
package com.lanlazo.shenye.module.main.asset_package

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class IconStartConstraint(
    private val icon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(icon.top)
        scope.bottom.linkTo(icon.bottom)
        scope.start.linkTo(icon.end, margin = 12.dp)
    }
}
