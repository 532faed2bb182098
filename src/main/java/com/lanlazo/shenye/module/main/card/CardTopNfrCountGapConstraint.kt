/*
 * Puts an element 7dp after the referenced count's end and links its top and bottom to the
 * count's, so it is centred vertically on the count.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CardTopNfrCountGapConstraint(
    private val count: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(count.top)
        scope.bottom.linkTo(count.bottom)
        scope.start.linkTo(count.end, 7.dp)
    }
}
