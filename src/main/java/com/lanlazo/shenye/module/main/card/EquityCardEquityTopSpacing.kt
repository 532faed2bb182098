/*
 * Links an element's top 24dp below the parent's top; no other edge is constrained.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object EquityCardEquityTopSpacing : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top, 24.dp)
    }
}
