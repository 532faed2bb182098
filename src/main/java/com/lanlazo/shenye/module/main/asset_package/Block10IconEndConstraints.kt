/*
 * Constraint block keeping an element on icon's row while anchoring it to bg's end edge.
 */
package com.lanlazo.shenye.module.main.asset_package

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 与icon上下对齐，右边距bg右侧20dp
 */
class Block10IconEndConstraints(
    private val icon: ConstrainedLayoutReference,
    private val bg: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(icon.top)
        it.bottom.linkTo(icon.bottom)
        // Only the end edge is linked horizontally, so the element is positioned by its end.
        it.end.linkTo(bg.end, margin = 20.dp)
    }
}
