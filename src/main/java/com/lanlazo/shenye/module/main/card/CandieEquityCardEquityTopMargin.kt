/*
 * Links an element's top edge 20dp below the parent's top and leaves its other edges
 * unconstrained.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CandieEquityCardEquityTopMargin : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top, 20.dp)
    }
}
