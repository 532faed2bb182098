/*
 * Constraint object that links only an element's top to the parent's top, leaving its horizontal
 * and bottom placement unconstrained.
 */
package com.lanlazo.shenye.module.main.card

import androidx.constraintlayout.compose.ConstrainScope

internal object AuthenticationInformationTopConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
        }
    }
}
