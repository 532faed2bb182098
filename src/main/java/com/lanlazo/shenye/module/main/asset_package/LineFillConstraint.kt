/*
 * Stretches an element vertically from the parent's top down to the bottom of the line reference.
 */
package com.lanlazo.shenye.module.main.asset_package

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class LineFillConstraint(
    private val line: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(line.bottom)
        // Without fillToConstraints the height would wrap the content, and the two opposing links
        // would only center the element between those edges.
        scope.height = Dimension.fillToConstraints
    }
}
