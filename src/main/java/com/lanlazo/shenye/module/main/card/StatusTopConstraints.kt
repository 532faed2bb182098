/*
 * Constraint lambda that places an element's top 5 dp below the parent's top, the same as
 * ContentTopConstraints.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object StatusTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            top.linkTo(parent.top, 5.dp)
        }
    }
}
