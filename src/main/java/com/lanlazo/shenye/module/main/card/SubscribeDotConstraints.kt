/*
 * Places an element 7 dp below dian and centers it horizontally in the parent.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SubscribeDotConstraints(
    private val dian: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val top = constrainAs.top
        val start = constrainAs.start
        val end = constrainAs.end
        top.linkTo(dian.bottom, margin = 7.dp)
        // Tying both start and end to the parent without a fillToConstraints width centers the
        // element rather than stretching it.
        start.linkTo(constrainAs.parent.start)
        end.linkTo(constrainAs.parent.end)
    }
}
