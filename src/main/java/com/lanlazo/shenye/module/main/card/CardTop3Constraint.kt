/*
 * Stretches an item vertically from the top of line down to the bottom of bottomLine.
 */
package com.lanlazo.shenye.module.main.card

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CardTop3Constraint(
    val line: ConstrainedLayoutReference,
    val bottomLine: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(line.top)
        ref.bottom.linkTo(bottomLine.bottom)
        // fillToConstraints makes the height equal that span; with the default wrap content the
        // item would keep its own height and be centred between them.
        ref.height = Dimension.fillToConstraints
    }
}
