/*
 * Places an element 9dp below the referenced card name and aligns its start edge with the name's
 * start, so it sits directly underneath the name.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CardTopNameGapConstraint(
    private val cardName: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(cardName.bottom, 9.dp)
        scope.start.linkTo(anchor = cardName.start)
    }
}
