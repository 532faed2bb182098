/*
 * Links an element's top to the parent's top with a -5dp margin and leaves its other edges
 * unconstrained.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object EquityCardTopShopIconTop : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top, (-5).dp)
    }
}
