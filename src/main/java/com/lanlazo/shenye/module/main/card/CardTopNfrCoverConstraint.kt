/*
 * Sets an element 10dp in from the referenced cover's top and start edges, so it overlays the
 * cover near that corner.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CardTopNfrCoverConstraint(
    private val cover: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(cover.top, 10.dp)
        scope.start.linkTo(cover.start, 10.dp)
    }
}
