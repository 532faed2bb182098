/*
 * Pins an element 72 dp below bg and 25 dp in from the parent's end, with no start link, so it
 * sits at the right side at its own width.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CardTopNfrTopConstraints(
    private val bg: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val top = constrainAs.top
        val end = constrainAs.end
        top.linkTo(bg.bottom, margin = 72.dp)
        end.linkTo(constrainAs.parent.end, margin = 25.dp)
    }
}
