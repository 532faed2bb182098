/*
 * Centers an element vertically on money by linking its top and bottom to money's top and bottom.
 * Its end is pinned 22dp inside the parent end.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CardTGNFRMoneyEnd(private val money: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(money.top)
            bottom.linkTo(money.bottom)
            end.linkTo(parent.end, 22.dp)
        }
    }
}
