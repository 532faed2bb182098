/*
 * Stateless singleton that places an element 20dp below the parent's top and 20dp in from the
 * parent's start edge.
 */
package com.lanlazo.shenye.module.main.asset_package

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object ParentTopStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = 20.dp)
        scope.start.linkTo(scope.parent.start, margin = 20.dp)
    }
}
