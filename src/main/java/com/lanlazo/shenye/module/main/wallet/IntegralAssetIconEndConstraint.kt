/*
 * Pins an item to the parent's end with a 15dp margin, lined up vertically with the icon
 * reference.
 */
package com.lanlazo.shenye.module.main.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class IntegralAssetIconEndConstraint(private val icon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Top and bottom both link to the icon, which centers the item on the icon's height.
     */
    override fun invoke(ref: ConstrainScope) { ref.top.linkTo(icon.top); ref.bottom.linkTo(icon.bottom); ref.end.linkTo(ref.parent.end, margin = 15.dp) }
}
