/*
 * Anchors an element 9dp in from the parent's end edge, with its bottom 1dp above the bottom of
 * the given status reference.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StatusBottomEndConstraint(
    private val status: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end, 9.dp)
        scope.bottom.linkTo(status.bottom, 1.dp)
    }
}
