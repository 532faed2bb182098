package com.lanlazo.shenye.module.main.casting

import androidx.constraintlayout.compose.ConstrainScope

/** Links a node's top to the parent's top. */
internal object TopToParentConstraint : (ConstrainScope) -> Unit {
    /**
     * Only the vertical position is fixed; horizontal placement is left to whatever the layout
     * defaults to.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
    }
}
