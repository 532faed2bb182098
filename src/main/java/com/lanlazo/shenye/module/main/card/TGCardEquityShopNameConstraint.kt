/*
 * A constrainAs block that places the item's top 8 dp below the bottom of the shopName reference
 * passed to the constructor.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TGCardEquityShopNameConstraint(private val shopName: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraintAs: ConstrainScope) {
        constraintAs.top.linkTo(shopName.bottom, margin = 8.dp)
    }
}
