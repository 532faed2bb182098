package com.lanlazo.shenye.module.main.card

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Pins the amount badge to the reward icon's top-end corner.
 */
internal class IncentiveAmountConstraints(private val icon: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * Top and end are matched with the icon's own, so the badge lies over the icon's corner rather
     * than outside it.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(icon.top)
        scope.end.linkTo(icon.end)
    }
}
