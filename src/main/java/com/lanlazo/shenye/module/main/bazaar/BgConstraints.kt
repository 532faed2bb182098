/*
 * Pins an element inside bg with 15, 13 and 11 dp insets from its top, start and end.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class BgConstraints(private val bg: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(bg.top, 15.dp)
        constrainAs.start.linkTo(bg.start, 13.dp)
        constrainAs.end.linkTo(bg.end, 11.dp)
        // Stretches between both horizontal links, so a 300 dp wide bg yields 300 - 13 - 11 = 276
        // dp.
        constrainAs.width = Dimension.fillToConstraints
    }
}
