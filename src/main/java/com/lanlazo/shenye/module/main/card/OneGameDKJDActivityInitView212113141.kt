package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Pins the element's top to the parent's top and offsets its start 36dp from the icon's start. No
 * end or bottom link is set here.
 */
internal class OneGameDKJDActivityInitView212113141(val icon: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)
            start.linkTo(icon.start, 36.dp)
        }
    }
}
