package com.lanlazo.shenye.module.main.card

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Puts the connector line just after the condition pill, at its vertical centre.
 */
internal class SpacerBeforeEnd(private val title: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Linking both top and bottom to the pill centres the line vertically on it. Its start
        // touches the pill's end with no gap.
        scope.start.linkTo(title.end)
        scope.top.linkTo(title.top)
        scope.bottom.linkTo(title.bottom)
    }
}
