/*
 * Keeps an element on the same row as the icon by linking its top and bottom to the icon's, and
 * pins its end 20dp inside the background's end.
 */
package com.lanlazo.shenye.module.main.asset_package

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class IconBgEndConstraint(
    private val icon: ConstrainedLayoutReference,
    private val bg: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(icon.top)
        scope.bottom.linkTo(icon.bottom)
        scope.end.linkTo(bg.end, margin = 20.dp)
    }
}
