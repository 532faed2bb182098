/*
 * Constraint lambda that stretches an element vertically from the parent's top to the bottom of
 * the shopName reference, so its height follows shopName's position.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AuthenticationInformationBodyConstraint(
    private val shopName: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top, margin = (-5).dp)
            bottom.linkTo(shopName.bottom, margin = (-22).dp)
            // fillToConstraints sizes the height from both links, offset by the -5dp and -22dp
            // margins, instead of from the content.
            height = Dimension.fillToConstraints
        }
    }
}
