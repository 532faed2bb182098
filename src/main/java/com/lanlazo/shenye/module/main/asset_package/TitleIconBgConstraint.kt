/*
 * Places an element 7dp below the title and spans it horizontally from 10dp after the icon's end
 * to 15dp before the background's end.
 */
package com.lanlazo.shenye.module.main.asset_package

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class TitleIconBgConstraint(
    private val title: ConstrainedLayoutReference,
    private val icon: ConstrainedLayoutReference,
    private val bg: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(title.bottom, margin = 7.dp)
        scope.start.linkTo(icon.end, margin = 10.dp)
        scope.end.linkTo(bg.end, margin = 15.dp)
        // The width equals the span between the start and end links rather than the content's own
        // width.
        scope.width = Dimension.fillToConstraints
    }
}
