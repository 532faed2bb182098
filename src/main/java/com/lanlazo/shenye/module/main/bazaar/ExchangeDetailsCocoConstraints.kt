/*
 * Centres an element vertically on coco by linking both its top and bottom to coco. It also pins
 * the element's end 15dp inside bg's end edge.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ExchangeDetailsCocoConstraints(
    private val coco: ConstrainedLayoutReference,
    private val bg: ConstrainedLayoutReference
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(coco.top)
        scope.bottom.linkTo(coco.bottom)
        scope.end.linkTo(anchor = bg.end, margin = 15.dp)
    }
}
