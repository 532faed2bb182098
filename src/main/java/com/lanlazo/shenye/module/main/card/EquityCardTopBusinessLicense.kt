/*
 * Places an element 21dp in from the parent's end, with its top aligned to the top of shopIcon and
 * its bottom aligned to the bottom of shopBusinessLicense, so it spans their combined height.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EquityCardTopBusinessLicense(
    private val shopIcon: ConstrainedLayoutReference,
    private val shopBusinessLicense: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(shopIcon.top)
        it.end.linkTo(it.parent.end, 21.dp)
        it.bottom.linkTo(shopBusinessLicense.bottom)
    }
}
