package com.lanlazo.shenye.module.main.card

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint object that links only an element's top to the parent's top, with no margin.
 */
internal object BrandProtectionTopConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
        }
    }
}
