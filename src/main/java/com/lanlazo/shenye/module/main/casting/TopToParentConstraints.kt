/*
 * A shared constraint that pins only the top edge to the parent's top and leaves the other edges
 * unconstrained.
 */
package com.lanlazo.shenye.module.main.casting

import androidx.constraintlayout.compose.ConstrainScope

internal object TopToParentConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
