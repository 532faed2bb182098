/*
 * Places the divider's top 15dp below the recycler's bottom. Because the shadow is bound to this
 * divider's bottom, the gap also lengthens the shadow.
 */
package com.lanlazo.shenye.module.main.casting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DividerConstraints(
    private val recycler: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(recycler.bottom, margin = 15.dp)
    }
}
