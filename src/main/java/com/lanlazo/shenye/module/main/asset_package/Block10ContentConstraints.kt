/*
 * Constraint block that holds a content reference and, when applied to a ConstrainScope, ties the
 * scope's top edge beneath it.
 */
package com.lanlazo.shenye.module.main.asset_package

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 位于content下方20dp
 */
class Block10ContentConstraints(
    private val content: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // Only the top edge is linked; horizontal placement and size are left unset.
        it.top.linkTo(content.bottom,margin = 20.dp)
    }
}
