/*
 * Places an element 15 dp below the parent's top and centers it horizontally over itemBg.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SubscribeItemTop(
    private val itemBg: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val top = constrainAs.top
        val start = constrainAs.start
        val end = constrainAs.end
        top.linkTo(constrainAs.parent.top, margin = 15.dp)
        // With start and end tied to itemBg's edges and no width set, the element is centered on
        // itemBg, not stretched across it.
        start.linkTo(itemBg.start)
        end.linkTo(itemBg.end)
    }
}
