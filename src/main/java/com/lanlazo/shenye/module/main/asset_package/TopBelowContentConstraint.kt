/*
 * Sets only the top edge, 20dp below the content's bottom, and makes no horizontal or bottom link.
 */
package com.lanlazo.shenye.module.main.asset_package

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TopBelowContentConstraint(
    private val content: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(content.bottom, margin = 20.dp)
    }
}
