/*
 * Anchors an element 21dp from the parent's end and places it vertically between shopIcon's top
 * and shopBusinessLicense's bottom.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CardShopLicenseConstraint(
    private val shopIcon: ConstrainedLayoutReference,
    private val shopBusinessLicense: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(shopIcon.top)
            end.linkTo(parent.end, margin = 21.dp)
            // Both vertical edges are linked and no height is set, so the element keeps its own
            // height and sits centered between those two anchors.
            bottom.linkTo(shopBusinessLicense.bottom)
        }
    }
}
