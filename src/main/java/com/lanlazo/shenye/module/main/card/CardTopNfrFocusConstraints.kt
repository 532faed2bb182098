/*
 * Places an element 72 dp below bg and stretches it from 25 dp after the parent's start to 10 dp
 * before focus, so it takes the width left beside focus.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CardTopNfrFocusConstraints(
    private val bg: ConstrainedLayoutReference,
    private val focus: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val top = constrainAs.top
        val start = constrainAs.start
        val end = constrainAs.end
        top.linkTo(bg.bottom, margin = 72.dp)
        start.linkTo(constrainAs.parent.start, margin = 25.dp)
        end.linkTo(focus.start, margin = 10.dp)
        // Without fillToConstraints the element would keep its own width and be centered between
        // the start and end links.
        constrainAs.width = Dimension.fillToConstraints
    }
}
