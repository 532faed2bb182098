/*
 * Places an item just after the icon reference, with a 7dp gap, in a ConstraintLayout constrain
 * block.
 */
package com.lanlazo.shenye.module.main.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class IntegralAssetIconConstraint(private val icon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Linking both top and bottom to the icon centers the item on the icon's height.
     */
    override fun invoke(ref: ConstrainScope) { ref.top.linkTo(icon.top); ref.bottom.linkTo(icon.bottom); ref.start.linkTo(icon.end, margin = 7.dp) }
}
