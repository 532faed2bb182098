/*
 * Stretches the shadow from the parent's top to the bottom of the given reference, which is the
 * divider. The fillToConstraints height makes it cover the recycler, the gap and the divider.
 */
package com.lanlazo.shenye.module.main.casting

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ImageViewConstraints(
    private val view: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(view.bottom)
        constrainScope.height = Dimension.fillToConstraints
    }
}
