/*
 * Constraint block that positions an element vertically below a money reference.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 位于价格下方24dp
 */
private class CardTGTopMoneyConstraint(
    private val money: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            // Only the top edge is linked, so the horizontal position is not set by this block.
            top.linkTo(anchor = money.bottom, margin = 24.dp)
        }
    }
}
