/*
 * Places an item in the top-start corner of cover, offset 10dp down and 10dp in from that
 * reference's edges.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CardTop21Constraint(val cover: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(cover.top, 10.dp)
        ref.start.linkTo(cover.start, 10.dp)
    }
}
