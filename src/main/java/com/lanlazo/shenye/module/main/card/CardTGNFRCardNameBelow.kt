/*
 * Puts an element 9dp below cardName and aligns its start edge with cardName's start with no
 * margin, so the two share one column.
 */
package com.lanlazo.shenye.module.main.card

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class CardTGNFRCardNameBelow(private val cardName: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(cardName.bottom, 9.dp)
            start.linkTo(cardName.start)
        }
    }
}
