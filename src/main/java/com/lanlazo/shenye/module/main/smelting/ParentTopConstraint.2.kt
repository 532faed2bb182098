package com.lanlazo.shenye.module.main.smelting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the item 15dp below the parent's top edge.
 */
internal object ParentTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = 15.dp)
    }
}
