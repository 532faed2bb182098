/*
 * Links an element's top 8dp below the parent's top and its bottom to the parent's bottom with a
 * -30dp margin, with its height filling that span.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object EquityCardEquityBottomSpacing : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top, 8.dp)
        it.bottom.linkTo(it.parent.bottom, (-30).dp)
        it.height = Dimension.fillToConstraints
    }
}
