package com.lanlazo.shenye.module.main.casting

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Constrains a node between parent top and a known [content] reference's bottom. */
internal class FillHeightConstraints(
    private val content: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Height comes from the two links, so both top and bottom must be linked before
     * fillToConstraints has a span to fill.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(content.bottom)
        scope.height = Dimension.fillToConstraints
    }
}
