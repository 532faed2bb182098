/*
 * Links only the element's top to the parent top with no margin, leaving its horizontal position
 * and size unset.
 */
package com.lanlazo.shenye.module.main.card

import androidx.constraintlayout.compose.ConstrainScope

object CardTGNFRParentTop : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top)
        }
    }
}
