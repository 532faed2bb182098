/*
 * Places an element 3dp below shopName and 12dp after the end of shopIcon, matching the horizontal
 * offset that EquityCardTopShopIconAlign applies.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EquityCardTopShopNameBelow(
    private val shopName: ConstrainedLayoutReference,
    private val shopIcon: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(shopName.bottom, 3.dp)
        it.start.linkTo(shopIcon.end, 12.dp)
    }
}
