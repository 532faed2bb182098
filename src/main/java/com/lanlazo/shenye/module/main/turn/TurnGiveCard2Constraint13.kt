/*
 * Anchors a child at the cover reference's top-end corner: its end lines up with cover's end and
 * its top sits 10 dp below cover's top.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TurnGiveCard2Constraint13(private val cover: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(cover.end)
        constrainAs.top.linkTo(cover.top, margin = 10.dp)
    }
}
