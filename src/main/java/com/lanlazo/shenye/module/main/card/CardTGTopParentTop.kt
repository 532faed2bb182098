/*
 * Singleton constraint block with no state, so one instance can be shared by every element that
 * uses it.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * 顶部与父布局顶部对齐
 */
private object CardTGTopParentTop : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) = p1.top.linkTo(
        anchor = p1.parent.top,
        margin = 0.dp,
    )
}
