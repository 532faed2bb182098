/*
 * Lays out a row 8dp below bg that runs from 25dp inside the parent start to 10dp before focus's
 * start. fillToConstraints makes it fill the space to the left of focus, so its width depends on
 * where focus begins.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CardTGNFRFocusRow(
    private val bg: ConstrainedLayoutReference,
    private val focus: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(bg.bottom, 8.dp)
            start.linkTo(parent.start, 25.dp)
            end.linkTo(focus.start, 10.dp)
            width = Dimension.fillToConstraints
        }
    }
}
