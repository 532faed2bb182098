/*
 * Builds constraints that place an element 4dp below a title and 15dp after an icon's end, leaving
 * its width unconstrained.
 */
package com.lanlazo.shenye.module.main.coconut

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private fun DigitalBoxTopTitleConstraints(
    title: ConstrainedLayoutReference,
    icon: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    top.linkTo(title.bottom, 4.dp)
    start.linkTo(icon.end, 15.dp)
}
