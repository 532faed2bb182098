/*
 * Builds constraints that place an element beside an icon: aligned to the icon's top, 15dp after
 * its end, and stretched to the parent's end.
 */
package com.lanlazo.shenye.module.main.coconut

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private fun DigitalBoxTopIconConstraints(icon: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(icon.top)
    start.linkTo(icon.end, 15.dp)
    end.linkTo(parent.end)
    width = Dimension.fillToConstraints
}
