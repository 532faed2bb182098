/*
 * Places an element beside shopIcon: its top is level with the icon's top, and its start sits 12dp
 * past the icon's end.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CardShopNameConstraint(
    private val shopIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(shopIcon.top)
            // CardShopDetailConstraint uses the same 12dp offset from shopIcon, so the detail text
            // starts at this element's start edge.
            start.linkTo(shopIcon.end, margin = 12.dp)
        }
    }
}
