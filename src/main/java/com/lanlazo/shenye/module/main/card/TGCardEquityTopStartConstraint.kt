package com.lanlazo.shenye.module.main.card

import androidx.constraintlayout.compose.ConstrainScope

/**
 * A shared constrainAs block that pins the item's top and start edges to the parent's top-start
 * corner, with no margins.
 */
private object TGCardEquityTopStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constraintAs: ConstrainScope) {
        constraintAs.top.linkTo(constraintAs.parent.top)
        constraintAs.start.linkTo(constraintAs.parent.start)
    }
}
