/*
 * Links only the element's top to the parent's top with a -5dp margin, and leaves its other edges
 * unconstrained.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CardShopTopConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top, margin = (-5).dp)
        }
    }
}
