/*
 * Places an element after an icon's end edge, top-aligned with the icon, and stretches it to the
 * parent's end.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainIconEnd(val icon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(icon.top)
            start.linkTo(icon.end, margin = 12.dp)
            end.linkTo(parent.end)
            // Width fills the space between the two linked edges, e.g. a 300dp parent with the
            // icon ending at 40dp gives 300 − 40 − 12 = 248dp.
            width = Dimension.fillToConstraints
        }
    }
}
