/*
 * Works like the plain below-title constraint but with a wider gap: the element sits 42dp under
 * the title and starts 1dp in from the title's start.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowTitleIndent(private val title: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(title.bottom, margin = 42.dp)
        constrainAs.start.linkTo(title.start, margin = 1.dp)
    }
}
