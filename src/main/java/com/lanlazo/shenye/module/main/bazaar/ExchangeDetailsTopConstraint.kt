/*
 * Constraint block that stretches a composable from the parent's top down to 42dp past the bottom
 * of the state reference.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ExchangeDetailsTopConstraint(
    private val state: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            // The negative margin moves the bottom anchor below state's bottom edge. For example,
            // if state ends at 200dp, the filled height reaches 242dp.
            bottom.linkTo(state.bottom, margin = (-42).dp)
            height = Dimension.fillToConstraints
        }
    }

}
