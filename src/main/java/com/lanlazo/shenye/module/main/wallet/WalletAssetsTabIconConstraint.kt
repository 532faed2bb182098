/*
 * Constraint lambda that places an element over the img reference, inset from its top-start
 * corner.
 */
package com.lanlazo.shenye.module.main.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class WalletAssetsTabIconConstraint(
    private val img: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Margins: 1 dp below img's top, 23 dp in from its start.
            top.linkTo(img.top, 1.dp)
            start.linkTo(img.start, 23.dp)
        }
    }

}
