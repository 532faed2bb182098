package com.lanlazo.shenye.module.main.card

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

/**
 * Centres the constrained element horizontally in the parent and pins its top 7dp below the
 * parent's top.
 */
internal object OneGameDKJDActivityInitView212113111 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top, 7.dp)
        }
    }
}
