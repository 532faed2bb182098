/*
 * Places an element 15dp below coco's bottom edge. It sets no horizontal link, so its horizontal
 * position depends on the layout's defaults.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ExchangeDetailsCocoBottomConstraints(
    private val coco: ConstrainedLayoutReference
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor = coco.bottom, margin = 15.dp)
    }
}
