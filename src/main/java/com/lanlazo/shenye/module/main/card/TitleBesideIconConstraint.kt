/*
 * Places a title beside an icon: their tops are aligned, its start sits 12dp after the icon's end,
 * and its end is at the parent's end.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TitleBesideIconConstraint(
    private val icon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(icon.top)
        scope.start.linkTo(icon.end, 12.dp)
        scope.end.linkTo(scope.parent.end)
        // fillToConstraints makes the width exactly the span from the icon's end plus 12dp to the
        // parent's end, instead of the content's own width.
        scope.width = Dimension.fillToConstraints
    }
}
