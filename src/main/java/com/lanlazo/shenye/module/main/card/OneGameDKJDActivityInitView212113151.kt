package com.lanlazo.shenye.module.main.card

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Centres the element vertically on the title by linking both top and bottom to it, and ends it at
 * the title's start, so it sits beside the title.
 */
internal class OneGameDKJDActivityInitView212113151(val title: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(title.top)
            bottom.linkTo(title.bottom)
            end.linkTo(title.start)
        }
    }
}
