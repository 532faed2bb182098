/*
 * Constraint block that anchors an element vertically between two references and against the
 * parent's end edge. Both references come from the caller's ConstraintLayout.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 从商家图标顶部到营业执照底部，靠父布局右侧21dp
 */
private class CardTGShopLicenseConstraint(
    private val shopIcon: ConstrainedLayoutReference,
    private val shopBusinessLicense: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            top.linkTo(anchor = shopIcon.top, margin = 0.dp)
            // The margin is passed by position here and has the same effect as margin = 21.dp.
            end.linkTo(anchor = parent.end, 21.dp)
            // Height is not set in this block, so the element keeps its own height and is centred
            // in the span between the two anchors.
            bottom.linkTo(anchor = shopBusinessLicense.bottom, margin = 0.dp)
        }
    }
}
