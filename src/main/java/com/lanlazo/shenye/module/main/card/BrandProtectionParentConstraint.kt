package com.lanlazo.shenye.module.main.card

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint object that pins an element's top and start edges to the parent with no margins,
 * placing it at the top-start corner.
 */
internal object BrandProtectionParentConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
