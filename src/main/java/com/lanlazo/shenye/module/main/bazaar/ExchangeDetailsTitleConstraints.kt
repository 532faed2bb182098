/*
 * Places an element 30dp below the bottom of title and 15dp in from bg's start edge. Its end and
 * bottom are left unconstrained.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ExchangeDetailsTitleConstraints(
    private val title: ConstrainedLayoutReference,
    private val bg: ConstrainedLayoutReference
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor = title.bottom, margin = 30.dp)
        scope.start.linkTo(anchor = bg.start, margin = 15.dp)
    }
}
