/*
 * Links only the element's top to the parent's top, with no margin; its start, end and bottom
 * edges stay unconstrained.
 */
package com.lanlazo.shenye.module.main.card

import androidx.constraintlayout.compose.ConstrainScope

internal object AuthenticationInformationTopConstraintAlt : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
        }
    }
}
