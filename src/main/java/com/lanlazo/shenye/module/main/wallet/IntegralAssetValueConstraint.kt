/*
 * Places an item 6dp after the value reference's end.
 */
package com.lanlazo.shenye.module.main.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class IntegralAssetValueConstraint(private val value: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Only top and start are linked, so the item sits 14dp below the value's top and is not
     * centered on it.
     */
    override fun invoke(ref: ConstrainScope) { ref.top.linkTo(value.top, margin = 14.dp); ref.start.linkTo(value.end, margin = 6.dp) }
}
