/*
 * Places a composable's top 15 dp below the bottom of the given list reference; no other edge or
 * size is set here.
 */
package com.lanlazo.shenye.module.main.smelting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ListBottomConstraint(private val list: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(list.bottom, margin = 15.dp)
    }
}
