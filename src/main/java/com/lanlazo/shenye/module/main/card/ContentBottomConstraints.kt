/*
 * Constraint lambda that stretches an element from the parent's top to the referenced content's
 * bottom, with a -20 dp margin on that bottom link. fillToConstraints makes the height follow that
 * span.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ContentBottomConstraints(private val content: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            top.linkTo(parent.top)
            bottom.linkTo(content.bottom, (-20).dp)
            height = Dimension.fillToConstraints
        }
    }
}
