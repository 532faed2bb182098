/*
 * Stateless singleton that pins a composable's top 15 dp below the parent's top and sets no other
 * edge.
 */
package com.lanlazo.shenye.module.main.smelting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ParentTopConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top, 15.dp)
    }
}
