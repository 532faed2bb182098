/*
 * Draws one lazy-list item as a full-width ConstraintLayout with 9dp side padding, 15dp top
 * padding and no bottom padding, whose children are built by constraintLayoutContent from the view
 * model. The invoke method remembers a Measurer, a ConstraintLayoutScope and a Boolean remeasure
 * flag in the composition. It builds a measure policy from them and hands that policy, the
 * semantics and the content lambda to MultiMeasureLayout. The caller supplies the composer and
 * change flags directly, because the instance is used as a (LazyItemScope, Composer, Int) -> Unit
 * lambda.
 */
package com.lanlazo.shenye.ui.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import app.viewmodel.EquityNoticeViewModel

internal class NotifyDetailPageItemOne(
    private val viewModel: EquityNoticeViewModel
) : (LazyItemScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changedFlags: Int
    ) {
        // The body runs unless ((changedFlags and 81) xor 16) is zero while the composer is
        // skipping; for example changedFlags 16 gives 16 xor 16 = 0, so a skipping composer goes
        // straight to skipToGroupEnd and keeps the previous output.
        if (changedFlags and 81 xor 16 != 0 || !composer.skipping) {
            val modifier = Modifier.fillMaxWidth().padding(start = 9.dp, top = 15.dp, end = 9.dp,
                bottom = 0.dp)
            val notifyDetailPageHeaderItem = viewModel
            // Expanded ConstraintLayout: the measurer, the scope and the remeasure flag are remembered
            composer.startReplaceableGroup(-270267587)
            // Each remember block stores a new object only when rememberedValue is Composer.Empty,
            // on first composition, and returns the same instance afterwards; the three blocks
            // must keep this order because the composer matches remembered slots by position.
            composer.startReplaceableGroup(-3687241)
            var rememberedValue = composer.rememberedValue()
            if (rememberedValue == Composer.Empty) {
                rememberedValue = Measurer()
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            val measurer = rememberedValue as Measurer
            composer.startReplaceableGroup(-3687241)
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope == Composer.Empty) {
                rememberedScope = ConstraintLayoutScope()
                composer.updateRememberedValue(rememberedScope)
            }
            composer.endReplaceableGroup()
            val constraintSet = rememberedScope as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            var remeasureRequester = composer.rememberedValue()
            if (remeasureRequester == Composer.Empty) {
                remeasureRequester = mutableStateOf(false)
                composer.updateRememberedValue(remeasureRequester)
            }
            composer.endReplaceableGroup()
            // The returned pair holds the measure policy and a no-argument function; the function
            // is passed on into the content lambda together with the scope and view model.
            val constraintLayoutMeasurePolicy =
                rememberConstraintLayoutMeasurePolicy(
                    257,
                    constraintSet,
                    remeasureRequester as MutableState<Boolean>,
                    measurer,
                    composer,
                    4544
                )
            val measuredPolicy = constraintLayoutMeasurePolicy.first
            val noArgFunction = constraintLayoutMeasurePolicy.second
            MultiMeasureLayout(
                modifier.semantics(
                    mergeDescendants = false,
                    properties = constraintLayoutSemantics(measurer)
                ),
                composableLambda(composer, -819894182, true, constraintLayoutContent(
                    constraintSet, 0, noArgFunction, notifyDetailPageHeaderItem)),
                measuredPolicy,
                composer,
                48,
                0
            )
            // Closes the group opened before the remembered values; dropping it would leave the
            // composer's groups unbalanced.
            composer.endReplaceableGroup()
            return
        }
        composer.skipToGroupEnd()
    }
}
