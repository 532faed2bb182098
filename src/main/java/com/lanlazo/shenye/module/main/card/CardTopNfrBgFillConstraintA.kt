/*
 * Stretches an element across the parent with 30dp insets on both sides and raises its bottom 92dp
 * above the background's bottom.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CardTopNfrBgFillConstraintA(
    private val bg: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(bg.bottom, 92.dp)
        scope.start.linkTo(scope.parent.start, 30.dp)
        scope.end.linkTo(scope.parent.end, 30.dp)
        // Width spans between the inset links, so a 360dp parent gives 300dp.
        scope.width = Dimension.fillToConstraints
    }
}
