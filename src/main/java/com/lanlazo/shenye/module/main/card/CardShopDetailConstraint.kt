/*
 * Places an element 3dp below the shopName reference, with its start 12dp after the end of the
 * shopIcon reference.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CardShopDetailConstraint(
    private val shopName: ConstrainedLayoutReference,
    private val shopIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(shopName.bottom, margin = 3.dp)
            // This 12dp start offset from shopIcon is the same as in CardShopNameConstraint, so
            // this element's start edge lines up with the shop name's.
            start.linkTo(shopIcon.end, margin = 12.dp)
        }
    }
}
