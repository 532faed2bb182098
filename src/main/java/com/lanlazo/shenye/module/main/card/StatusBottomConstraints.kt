/*
 * Constraint lambda with the same effect as ContentBottomConstraints: top on the parent's top,
 * bottom on the content's bottom with a -20 dp margin, and height filling that span.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class StatusBottomConstraints(private val content: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            top.linkTo(parent.top)
            bottom.linkTo(content.bottom, (-20).dp)
            height = Dimension.fillToConstraints
        }
    }
}
