/*
 * Puts an element 12dp below count but aligns its start with cardName, not count. It therefore
 * keeps cardName's column wherever count sits horizontally.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CardTGNFRCountBelow(
    private val count: ConstrainedLayoutReference,
    private val cardName: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(count.bottom, 12.dp)
            start.linkTo(cardName.start)
        }
    }
}
