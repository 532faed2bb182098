/*
 * Links an element's top and bottom to bg's top and bottom, centering it vertically on bg since no
 * height rule is set here.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class FillBgConstraints(private val bg: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(bg.top)
        constrainAs.bottom.linkTo(bg.bottom)
    }
}
