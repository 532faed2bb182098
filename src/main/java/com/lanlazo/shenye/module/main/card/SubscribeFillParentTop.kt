/*
 * Applies the same top and start links to the parent as SubscribeFillParent, placing the element
 * at the parent's top-start corner.
 */
package com.lanlazo.shenye.module.main.card

import androidx.constraintlayout.compose.ConstrainScope

internal object SubscribeFillParentTop : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
