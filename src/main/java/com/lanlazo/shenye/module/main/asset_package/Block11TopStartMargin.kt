/*
 * Stateless constraint object anchoring an element to the parent's top-start corner, shared as a
 * single instance by every caller.
 */
package com.lanlazo.shenye.module.main.asset_package

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * 左上定位，距父布局顶部和左边均为20dp
 */
object Block11TopStartMargin : (ConstrainScope) -> Unit{
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top,margin = 20.dp)
        it.start.linkTo(it.parent.start,margin = 20.dp)
    }
}
