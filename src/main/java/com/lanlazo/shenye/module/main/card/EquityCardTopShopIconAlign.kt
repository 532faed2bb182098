/*
 * Places an element 12dp after the end of shopIcon, with its top aligned to the icon's top, so the
 * two sit side by side.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EquityCardTopShopIconAlign(private val shopIcon: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(shopIcon.top)
        it.start.linkTo(shopIcon.end, 12.dp)
    }
}
