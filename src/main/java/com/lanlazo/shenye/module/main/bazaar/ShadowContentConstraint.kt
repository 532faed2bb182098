/*
 * Constraint block that makes a composable span vertically from the parent's top to the content
 * reference's bottom edge.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ShadowContentConstraint(
    private val content: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(content.bottom)
            // With fillToConstraints the height equals the distance between the links, so it
            // changes whenever content's bottom moves, instead of centring a wrapped height.
            height = Dimension.fillToConstraints
        }
    }
}
