package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the condition pill 4dp below the reward icon, centred on it.
 */
internal class IncentiveCondConstraints(private val icon: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Only top and horizontal centre are linked, so a pill wider than the icon spreads evenly
        // past both of its sides.
        scope.top.linkTo(icon.bottom, 4.dp)
        scope.centerHorizontallyTo(icon)
    }
}
