/*
 * Constraint block placing an element beside icon, after icon's end edge.
 */
package com.lanlazo.shenye.module.main.asset_package

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 与icon上下对齐，位于icon右侧12dp
 */
class Block11IconConstraints(
    private val icon: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // Top and bottom are both linked to icon, so an element of a different height is centered
        // on it.
        it.top.linkTo(icon.top)
        it.bottom.linkTo(icon.bottom)
        it.start.linkTo(icon.end,margin = 12.dp)
    }
}
