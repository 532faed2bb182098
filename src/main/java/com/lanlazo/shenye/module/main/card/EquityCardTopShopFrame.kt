/*
 * Links an element's top and bottom to the parent, which centres it vertically, and sets its start
 * 25dp in from the parent's start.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object EquityCardTopShopFrame : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(it.parent.bottom)
        it.start.linkTo(it.parent.start, 25.dp)
    }
}
