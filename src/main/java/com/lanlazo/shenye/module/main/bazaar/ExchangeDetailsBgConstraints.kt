/*
 * Constrains an element's top and bottom to those of bg, so it spans bg's height and is centred
 * vertically on it.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ExchangeDetailsBgConstraints(
    private val bg: ConstrainedLayoutReference
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(bg.top)
        scope.bottom.linkTo(bg.bottom)
    }
}
