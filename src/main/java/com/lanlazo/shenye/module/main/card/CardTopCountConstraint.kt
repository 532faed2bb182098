/*
 * Places an element 7dp after the end of the count reference, linking its top and bottom to
 * count's so that it is centered vertically on count.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CardTopCountConstraint(
    private val count: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs){
            top.linkTo(count.top)
            bottom.linkTo(count.bottom)
            start.linkTo(count.end, margin = 7.dp)
        }
    }
}
