/*
 * Places the constrained element 8dp below the icon's bottom and centres it horizontally in the
 * parent, independent of the icon's horizontal position.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OneGameDKJDActivityInitView212113131(val icon: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(icon.bottom, 8.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
