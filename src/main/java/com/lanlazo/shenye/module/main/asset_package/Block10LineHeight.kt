/*
 * Constraint block making an element span vertically from the parent's top down to line's bottom.
 */
package com.lanlazo.shenye.module.main.asset_package

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 顶部对齐父布局顶部，底部对齐line底部，
 * 高度填充约束
 */
class Block10LineHeight(
    private val line: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(line.bottom)
        // Without fillToConstraints, height would wrap content and be centered in that span.
        it.height = Dimension.fillToConstraints
    }
}
