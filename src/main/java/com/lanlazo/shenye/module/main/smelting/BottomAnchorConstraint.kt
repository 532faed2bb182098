/*
 * Stretches a composable from the parent's top to the given reference's bottom.
 */
package com.lanlazo.shenye.module.main.smelting

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BottomAnchorConstraint(private val view: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top)
        constrain.bottom.linkTo(view.bottom)
        // This makes the height fill the span between both links; a wrapped height would only be
        // centered between them.
        constrain.height = Dimension.fillToConstraints
    }
}
