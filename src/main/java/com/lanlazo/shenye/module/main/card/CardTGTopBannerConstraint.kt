/*
 * Constraint block that sits an element directly on top of viewCardTop and matches its width minus
 * side insets.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class CardTGTopBannerConstraint(
    private val viewCardTop: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            // The banner's bottom meets viewCardTop's top, so the banner grows upward from that
            // edge.
            bottom.linkTo(anchor = viewCardTop.top, margin = 0.dp)
            start.linkTo(anchor = viewCardTop.start, margin = 10.dp)
            end.linkTo(anchor = viewCardTop.end, margin = 10.dp)
            // fillToConstraints stretches the width between the inset start and end links: a 300dp
            // viewCardTop gives a 280dp banner.
            width = Dimension.fillToConstraints
        }
    }
}
