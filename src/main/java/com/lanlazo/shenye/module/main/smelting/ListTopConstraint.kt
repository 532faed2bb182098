/*
 * Places a composable 15 dp below the bottom edge of the given list reference, constraining only
 * its top.
 */
package com.lanlazo.shenye.module.main.smelting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ListTopConstraint(private val list: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(list.bottom, 15.dp)
    }
}
