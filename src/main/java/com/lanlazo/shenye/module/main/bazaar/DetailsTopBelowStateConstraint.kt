/*
 * Constraint block that places a composable's top edge directly below the bottom of the state
 * reference. It uses no margin and sets no other constraints.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DetailsTopBelowStateConstraint(
    private val state: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(state.bottom)
        }
    }

}
