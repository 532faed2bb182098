/*
 * Stretches an element from the parent's top down to line2's bottom, with height filling between
 * those links, so a line2 bottom at 80 dp gives 80 dp.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class TitleConstraints(private val line2: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(line2.bottom)
        constrainAs.height = Dimension.fillToConstraints
    }
}
