/*
 * Stacks an element 4 dp below name and centers it horizontally between itemBg's start and end
 * edges.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SubscribeNameConstraints(
    private val name: ConstrainedLayoutReference,
    private val itemBg: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val top = constrainAs.top
        val start = constrainAs.start
        val end = constrainAs.end
        top.linkTo(name.bottom, margin = 4.dp)
        // Horizontal links use itemBg rather than name, so the element centers on the background
        // even where name is placed differently.
        start.linkTo(itemBg.start)
        end.linkTo(itemBg.end)
    }
}
