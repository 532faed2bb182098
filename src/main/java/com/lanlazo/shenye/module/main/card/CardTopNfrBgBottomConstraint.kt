/*
 * Pins an element's bottom edge 80dp above the referenced background's bottom; its start, end and
 * top are left unconstrained here.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CardTopNfrBgBottomConstraint(
    private val bg: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(bg.bottom, 80.dp)
    }
}
