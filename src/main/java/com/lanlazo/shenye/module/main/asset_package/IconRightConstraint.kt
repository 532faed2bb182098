/*
 * Centers an element vertically on the icon and places its end 4dp before the start of the right
 * reference, so it sits just to that element's left.
 */
package com.lanlazo.shenye.module.main.asset_package

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class IconRightConstraint(
    private val icon: ConstrainedLayoutReference,
    private val right: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(icon.top)
        scope.bottom.linkTo(icon.bottom)
        scope.end.linkTo(right.start, margin = 4.dp)
    }
}
