/*
 * Aligns the child's bottom edge with the cover reference's bottom edge and sets no other
 * constraint, so this leaves its horizontal position open.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TurnGiveCard2Constraint7(private val cover: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(cover.bottom)
    }
}
