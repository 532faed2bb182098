/*
 * Constraint lambda that stretches an element vertically from the parent's top to the bottom of
 * the content reference, so its height tracks content.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BrandProtectionBodyConstraint(
    private val content: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top, margin = (-5).dp)
            bottom.linkTo(content.bottom, margin = (-22).dp)
            // fillToConstraints takes the height from both links, adjusted by the -5dp and -22dp
            // margins, rather than from the element's own content.
            height = Dimension.fillToConstraints
        }
    }
}
