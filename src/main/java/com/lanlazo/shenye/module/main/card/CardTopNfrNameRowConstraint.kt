/*
 * Places an element 12dp below the referenced count and aligns its start with the card name's
 * start, so it sits under one and lines up with the other.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CardTopNfrNameRowConstraint(
    private val count: ConstrainedLayoutReference,
    private val cardName: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(count.bottom, 12.dp)
        scope.start.linkTo(cardName.start)
    }
}
