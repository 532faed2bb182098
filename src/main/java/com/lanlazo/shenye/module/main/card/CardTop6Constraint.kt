/*
 * Places an item 5dp below bg's bottom and 25dp inside the parent's end edge; its start and width
 * are left unconstrained.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CardTop6Constraint(val bg: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(bg.bottom, 5.dp)
        ref.end.linkTo(ref.parent.end, 25.dp)
    }

}
