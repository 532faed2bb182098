/*
 * A shared constrainAs block that pins only the item's top to the parent's top and leaves its
 * horizontal position unconstrained.
 */
package com.lanlazo.shenye.module.main.card

import androidx.constraintlayout.compose.ConstrainScope

private object TGCardEquityTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constraintAs: ConstrainScope) {
        constraintAs.top.linkTo(constraintAs.parent.top)
    }
}
