/*
 * Makes an element span vertically from the parent's top to the bottom of the given content
 * reference, with its height filling exactly that span.
 */
package com.lanlazo.shenye.module.main.card

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CandieEquityCardEquityTopLink(
    private val content: ConstrainedLayoutReference
) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(content.bottom)
        it.height = Dimension.fillToConstraints
    }
}
