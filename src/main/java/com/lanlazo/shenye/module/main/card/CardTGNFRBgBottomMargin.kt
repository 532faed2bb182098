/*
 * Sets only the vertical position: the element's bottom edge lands 20dp above bg's bottom, and no
 * horizontal constraint is added here.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CardTGNFRBgBottomMargin(private val bg: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            bottom.linkTo(bg.bottom, 20.dp)
        }
    }
}
