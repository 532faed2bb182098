/*
 * Puts an element 9 dp under cardName and lines its start edge up with cardName's start; its width
 * stays the content's own.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CardTopNfrNameConstraints(
    private val cardName: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val top = constrainAs.top
        val start = constrainAs.start
        top.linkTo(cardName.bottom, margin = 9.dp)
        start.linkTo(cardName.start)
    }
}
