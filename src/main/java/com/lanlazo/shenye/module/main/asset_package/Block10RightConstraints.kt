/*
 * Constraint block for an element on icon's row that is pushed up against the start of right.
 */
package com.lanlazo.shenye.module.main.asset_package

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 与icon上下对齐，位于right左侧4dp
 */
class Block10RightConstraints(
    private val icon: ConstrainedLayoutReference,
    private val right: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(icon.top)
        it.bottom.linkTo(icon.bottom)
        // Only the end edge is tied horizontally, and start is left free, so width follows
        // content.
        it.end.linkTo(right.start,margin = 4.dp)
    }
}
