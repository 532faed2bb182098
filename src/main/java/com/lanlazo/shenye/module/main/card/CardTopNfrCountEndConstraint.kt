/*
 * Places an element 21dp below the referenced count and sets its end edge 25dp in from the
 * parent's end.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CardTopNfrCountEndConstraint(
    private val count: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(count.bottom, 21.dp)
        scope.end.linkTo(scope.parent.end, 25.dp)
    }
}
