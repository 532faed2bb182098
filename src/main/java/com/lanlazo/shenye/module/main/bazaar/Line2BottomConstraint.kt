package com.lanlazo.shenye.module.main.bazaar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block that stretches a composable vertically from the parent's top to the bottom of
 * the line2 reference.
 */
class Line2BottomConstraint(
    private val line2: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(line2.bottom)
            // The height follows both links, so the composable resizes with line2's bottom edge.
            // Without this, the two links would only centre a wrap-content height.
            height = Dimension.fillToConstraints
        }
    }
}
