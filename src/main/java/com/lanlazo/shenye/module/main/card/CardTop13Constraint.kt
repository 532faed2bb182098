/*
 * Sets only a vertical constraint, placing the item's top 24dp below money's bottom; no horizontal
 * anchor or size is set here.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CardTop13Constraint(val money: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(money.bottom, 24.dp)
    }
}
