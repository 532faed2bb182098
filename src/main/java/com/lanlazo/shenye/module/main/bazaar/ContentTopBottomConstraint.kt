/*
 * Constraint block that stretches a composable vertically from the parent's top to the bottom of
 * the content reference.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ContentTopBottomConstraint(
    private val content: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(content.bottom)
            // The height follows both links, so the composable tracks content's bottom edge.
            // Without this, the two links would only centre a wrap-content height.
            height = Dimension.fillToConstraints
        }
    }
}
