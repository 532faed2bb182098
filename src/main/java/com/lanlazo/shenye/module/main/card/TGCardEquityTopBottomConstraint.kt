/*
 * A constrainAs block that stretches the item from the parent's top to content's bottom. The
 * negative margins (-5 dp and -22 dp) let it reach past both anchors, and fillToConstraints makes
 * its height follow the two links.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class TGCardEquityTopBottomConstraint(private val content: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraintAs: ConstrainScope) {
        constraintAs.top.linkTo(constraintAs.parent.top, margin = -5.dp)
        constraintAs.bottom.linkTo(content.bottom, margin = -22.dp)
        constraintAs.height = Dimension.fillToConstraints
    }
}
