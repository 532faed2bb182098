/*
 * Links the element's top to the parent's top with a -5 dp margin, the same top offset
 * PurchaseContentConstraints uses.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object SubscribeTopOffset : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, -5.dp)
    }
}
