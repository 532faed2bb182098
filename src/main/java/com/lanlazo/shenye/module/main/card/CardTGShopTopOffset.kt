/*
 * Constraint block that links only the element's top to the parent's top, with a margin of -5dp.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object CardTGShopTopOffset : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) = p1.top.linkTo(
        anchor = p1.parent.top,
        margin = (-5).dp
    )
}
