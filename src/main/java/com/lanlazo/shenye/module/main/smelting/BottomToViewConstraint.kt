/*
 * Constrains a composable to span from the parent's top down to the bottom of a given reference,
 * stretching its height to fill that gap.
 */
package com.lanlazo.shenye.module.main.smelting

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BottomToViewConstraint(private val view: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(view.bottom)
        scope.height = Dimension.fillToConstraints
    }
}
