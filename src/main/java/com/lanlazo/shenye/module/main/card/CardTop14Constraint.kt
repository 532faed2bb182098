/*
 * Anchors an item 21dp below count's bottom and 25dp inside the parent's end edge, so it hugs the
 * end side of the parent.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CardTop14Constraint(val count: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(count.bottom, 21.dp)
        ref.end.linkTo(ref.parent.end, 25.dp)
    }
}
