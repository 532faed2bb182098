/*
 * Places an element 9dp below the bottom of the given title, with its start edge level with the
 * title's start and no horizontal margin.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TextBelowTitleConstraint(
    private val title: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(title.bottom, 9.dp)
        scope.start.linkTo(title.start)
    }
}
