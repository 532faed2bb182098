/*
 * Places an element 20 dp below time and centers it horizontally between itemBg's edges.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SubscribeTimeConstraints(
    private val time: ConstrainedLayoutReference,
    private val itemBg: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val top = constrainAs.top
        val start = constrainAs.start
        val end = constrainAs.end
        top.linkTo(time.bottom, margin = 20.dp)
        // Centering on itemBg keeps this element aligned with the other item elements placed
        // against itemBg's edges, such as those from SubscribeNameConstraints.
        start.linkTo(itemBg.start)
        end.linkTo(itemBg.end)
    }
}
