/*
 * Puts an item 9dp below the icon reference, aligned with the icon's start.
 */
package com.lanlazo.shenye.module.main.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class IntegralAssetTextConstraint(private val icon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * No end or bottom link is set, so the item's own size decides its width and lower edge.
     */
    override fun invoke(ref: ConstrainScope) { ref.top.linkTo(icon.bottom, margin = 9.dp); ref.start.linkTo(icon.start) }
}
