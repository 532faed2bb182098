/*
 * Places an element 30 dp below title's bottom edge and 15 dp in from bg's start; no end or bottom
 * link is set here.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SubtitleConstraints(
    private val title: ConstrainedLayoutReference,
    private val bg: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(title.bottom, 30.dp)
        constrainAs.start.linkTo(bg.start, 15.dp)
    }
}
