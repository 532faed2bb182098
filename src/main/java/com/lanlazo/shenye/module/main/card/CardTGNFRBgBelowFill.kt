/*
 * Puts an element inside the bottom of bg. Its bottom edge sits 10dp above bg's bottom, and it
 * keeps 10dp insets from both parent sides.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CardTGNFRBgBelowFill(private val bg: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            bottom.linkTo(bg.bottom, 10.dp)
            start.linkTo(parent.start, 10.dp)
            end.linkTo(parent.end, 10.dp)
            // Width follows the start and end links, so it equals the parent width minus 20dp.
            width = Dimension.fillToConstraints
        }
    }
}
