/*
 * Stateless constraint lambda that links an element's start and end to the parent's, centering it
 * horizontally.
 */
package com.lanlazo.shenye.module.main.wallet

import androidx.constraintlayout.compose.ConstrainScope

private object WalletAssetsTabStartEnd : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
