/*
 * Lays out the casting page inside a given ConstraintLayout scope, with a stretched shadow image,
 * a 0.5dp spacer used as a divider, and the material RecyclerView. The recycler is pinned to the
 * parent top and the divider sits 15dp below it. The shadow spans from the parent top to the
 * divider's bottom, so it backs the whole list area.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package com.lanlazo.shenye.module.main.casting

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Content of the casting page's ConstraintLayout: a shadow background,
 * the casting material list and a divider below it.
 */
class CastingContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val activity: CastingActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The hash is read before reset() and before this pass declares its children, so a change
        // made by this pass can be detected at the end.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            val (shadow, recycler, view) = createRefs()
            AndroidView(
                factory = ShadowImageViewFactory,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(shadow, remember(view) { ImageViewConstraints(view) })
            )
            Spacer(
                Modifier
                    .height(0.5.dp)
                    .constrainAs(view, remember(recycler) { DividerConstraints(recycler) })
            )
            AndroidView(
                factory = RecyclerViewFactory(activity),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 15.dp, end = 10.dp)
                    .constrainAs(recycler, TopToParentConstraints),
                update = RecyclerViewUpdater(activity)
            )
        }
        // A hash that differs from the saved one means the helpers changed during this pass, and
        // onHelpersChanged lets the owner of the scope react.
        if (scope.helpersHashCode != helpersHashCode) onHelpersChanged()
    }
}
