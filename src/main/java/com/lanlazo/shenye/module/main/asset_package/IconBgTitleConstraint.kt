/*
 * Keeps an element on the icon's row and stretches it horizontally from 13dp after the title's end
 * to 20dp before the background's end.
 */
package com.lanlazo.shenye.module.main.asset_package

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class IconBgTitleConstraint(
    private val icon: ConstrainedLayoutReference,
    private val bg: ConstrainedLayoutReference,
    private val title: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(icon.top)
        scope.bottom.linkTo(icon.bottom)
        scope.end.linkTo(bg.end, margin = 20.dp)
        scope.start.linkTo(title.end, margin = 13.dp)
        // The width is the gap between those two horizontal links, not the content's own width.
        scope.width = Dimension.fillToConstraints
    }
}
