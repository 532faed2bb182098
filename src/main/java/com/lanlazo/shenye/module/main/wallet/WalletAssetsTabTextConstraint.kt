/*
 * Constraint lambda that centers an element horizontally in the parent and places it below the img
 * reference.
 */
package com.lanlazo.shenye.module.main.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class WalletAssetsTabTextConstraint(
    private val img: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Top edge sits 8 dp under img's bottom edge.
            top.linkTo(img.bottom, 8.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
