/*
 * Constraint block for Compose ConstraintLayout that places a composable's top edge 15dp below the
 * bottom of the coco reference. It sets no horizontal or size constraints.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BazaarDetailsPageTopConstraint(
    private val coco: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(coco.bottom, margin = 15.dp)
        }
    }
}
