/*
 * Centers an element vertically on coco by linking both its top and bottom to coco's, and sets its
 * end 15 dp inside bg's end.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CocoConstraints(
    private val coco: ConstrainedLayoutReference,
    private val bg: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(coco.top)
        constrainAs.bottom.linkTo(coco.bottom)
        constrainAs.end.linkTo(bg.end, 15.dp)
    }
}
