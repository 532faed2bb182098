/*
 * Stretches an element vertically from the parent top, with a -5dp margin, down to content's
 * bottom edge. fillToConstraints makes its height follow that span as content's bottom moves.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CardTGNFRContentTop(private val content: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top, (-5).dp)
            bottom.linkTo(content.bottom)
            height = Dimension.fillToConstraints
        }
    }
}
