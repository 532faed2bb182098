/*
 * Stretches an element vertically from the parent's top to content's bottom; the -5 dp and -22 dp
 * margins shift both edges opposite to how positive margins would.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PurchaseContentConstraints(private val content: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top, -5.dp)
            bottom.linkTo(content.bottom, margin = -22.dp)
            // fillToConstraints makes the height the span between the two links, so the element's
            // height follows content's bottom.
            height = Dimension.fillToConstraints
        }
    }
}
