/*
 * Constraint block that places an element under title and stretches it across the gap between icon
 * and bg's end.
 */
package com.lanlazo.shenye.module.main.asset_package

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 位于title下方7dp，icon右侧10dp，
 * 右边距bg右侧15dp，宽度填充约束
 */
class Block11TitleConstraints(
    private val title: ConstrainedLayoutReference,
    private val icon : ConstrainedLayoutReference,
    private val bg : ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(title.bottom,margin = 7.dp)
        it.start.linkTo(icon.end,margin = 10.dp)
        it.end.linkTo(bg.end, margin = 15.dp)
        // Width is the gap left after margins, e.g. icon end 50dp and bg end 320dp give 320 − 15 −
        // (50 + 10) = 245dp.
        it.width = Dimension.fillToConstraints
    }
}
