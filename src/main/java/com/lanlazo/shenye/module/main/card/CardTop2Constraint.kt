/*
 * Sets only a vertical constraint, lifting the item's bottom 20dp above bg's bottom; no horizontal
 * anchor or size is set.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CardTop2Constraint(val bg: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.bottom.linkTo(bg.bottom, 20.dp)
    }
}
