/*
 * Constrains a layout item to sit 12dp below the bottom of count.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CardTop12Constraint(val count: ConstrainedLayoutReference, val cardName: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(count.bottom, 12.dp)
        // The item shares cardName's start edge, so the two stay left-aligned whatever horizontal
        // position cardName gets.
        ref.start.linkTo(cardName.start)
    }
}
