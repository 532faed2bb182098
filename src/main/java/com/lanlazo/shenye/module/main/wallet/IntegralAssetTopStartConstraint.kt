/*
 * Anchors an item 14dp below the parent's top and 15dp in from its start, as one shared stateless
 * object.
 */
package com.lanlazo.shenye.module.main.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object IntegralAssetTopStartConstraint : (ConstrainScope) -> Unit { override fun `invoke`(ref: ConstrainScope) { ref.top.linkTo(ref.parent.top, margin = 14.dp); ref.start.linkTo(ref.parent.start, margin = 15.dp) } }
