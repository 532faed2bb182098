/*
 * Pins an element into cover's top-start corner, inset 10dp from both cover's top and start edges.
 * Its end and its size are left unconstrained.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CardTGNFRCoverTopStart(private val cover: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(cover.top, 10.dp)
            start.linkTo(cover.start, 10.dp)
        }
    }
}
