package com.lanlazo.shenye.module.main.card

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Centres the reward icon at the top of its cell.
 */
internal object BoxConstraints : (ConstrainScope) -> Unit {
    /**
     * Only the top and horizontal centre are linked, so the icon keeps its own height at the top
     * of the cell.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.centerHorizontallyTo(scope.parent)
    }
}
