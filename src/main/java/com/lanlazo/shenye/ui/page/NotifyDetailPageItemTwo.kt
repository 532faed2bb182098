/*
 * Draws a lazy-list item that lists entries from the view model: an Android ImageView background
 * stretched behind a column that holds the name, a thin divider and one row per code. As in
 * NotifyDetailPageItemOne, invoke remembers a Measurer, a ConstraintLayoutScope and a remeasure
 * flag, builds a measure policy, and passes MultiMeasureLayout an inline content lambda. That
 * lambda resets the scope and creates two references. It constrains the image to span from the
 * parent's top to the column's bottom. It then fills the column, choosing codeSplitList or
 * codeList by equityType.
 */
package com.lanlazo.shenye.ui.page

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import com.lanlazo.shenye.R
import app.theme.AppColors
import app.viewmodel.EquityNoticeViewModel

internal class NotifyDetailPageItemTwo(
    private val viewModel: EquityNoticeViewModel,
) : (LazyItemScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changedFlags: Int) {
        // Same skip rule as NotifyDetailPageItemOne: the item is rebuilt unless the masked flags
        // give zero and the composer is skipping.
        if (changedFlags and 81 xor 16 != 0 || !composer.skipping) {
            val modifier = Modifier.fillMaxWidth()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
            val notifyDetailPageHeaderItem = viewModel
            // Expanded ConstraintLayout: the measurer, the scope and the remeasure flag are remembered
            composer.startReplaceableGroup(-270267587)
            // These three remember blocks create the measurer, scope and flag once and reuse them
            // on recomposition, so constraint state persists between passes; their order must not
            // change.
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
            // The semantics block exposes the measurer through designInfoProvider, and
            // mergeDescendants = false keeps the children's semantics separate from this node.
            MultiMeasureLayout(
                modifier.semantics(
                    mergeDescendants = false,
                    properties = {
                        designInfoProvider = measurer
                    }
                ),
                composableLambda(
                    composer,
                    -819894182,
                    true,
                ) { innerComposer: Composer, innerChanged: Int ->
                    if (innerChanged and 11 xor 2 != 0 || !innerComposer.skipping) {
                        val constraintLayoutScope = constraintSet
                        // The helper hash is taken before reset and compared after the content is
                        // built, so a change made during this pass can be detected.
                        val changed = constraintLayoutScope.helpersHashCode
                        // Clearing the scope here makes createRefs below start from an empty scope
                        // on every pass instead of adding to the previous pass's references.
                        constraintLayoutScope.reset()
                        val contentComposable = notifyDetailPageHeaderItem
                        // Evaluates to ((0 shr 3) and 112) or 8 = 8; since 8 and 14 is nonzero the
                        // changed() check is not taken, and (8 and 91) xor 18 = 26 is nonzero, so
                        // this block runs.
                        val scopeFlags: Int = 0 shr 3 and 112 or 8
                        if ((if (scopeFlags and 14 == 0) scopeFlags or
                                (if (innerComposer.changed(constraintLayoutScope)) 4
                                else 2) else scopeFlags) and 91 xor 18 != 0 || !innerComposer.skipping) {
                            // The holder is destructured into two references: image for the
                            // background view and content for the column.
                            val constrainedLayoutReference = constraintLayoutScope.createRefs()
                            val image = constrainedLayoutReference.component1()
                            val content = constrainedLayoutReference.component2()
                            val modifierA = Modifier.fillMaxWidth()
                            // The constraint lambda is remembered and rebuilt only when the
                            // content reference changes or nothing is stored yet, because it
                            // captures content.
                            innerComposer.startReplaceableGroup(1157296644)
                            val contentChanged = innerComposer.changed(content)
                            var constrainBlock: Any? = innerComposer.rememberedValue()
                            if (contentChanged || constrainBlock == Composer.Empty) {
                                // Pins the image's top to the parent and its bottom to the
                                // column's bottom with fillToConstraints height, so the background
                                // grows with the column's height.
                                constrainBlock =
                                    { createdRef: ConstrainScope ->
                                        createdRef.top.linkTo(createdRef.parent.top)
                                        createdRef.bottom.linkTo(content.bottom)
                                        createdRef.height = Dimension.fillToConstraints
                                        Unit
                                    }
                                innerComposer.updateRememberedValue(constrainBlock)
                            }
                            innerComposer.endReplaceableGroup()
                            // The factory runs when the ImageView is created and update is null,
                            // so the background resource is set once and never refreshed;
                            // constrainAs is a scope member, hence the with block.
                            AndroidView(
                                factory = { context: Context ->
                                    ImageView(context).apply {
                                        setBackgroundResource(R.drawable.bg_equity_code)
                                    }
                                },
                                modifier = with(constraintLayoutScope) {
                                    modifierA.constrainAs(image,
                                        constrainBlock as ConstrainScope.() -> Unit
                                    )
                                },
                                update = null,
                                innerComposer,
                                6,
                                4
                            )
                            // The column is tied to the parent's top, start and end; its 20dp
                            // bottom padding sits inside its bounds, so the image ending at
                            // content.bottom also covers that padding.
                            val modifier3 = with(constraintLayoutScope) {
                                Modifier.fillMaxWidth()
                                    .padding(bottom = 20.dp).constrainAs(content) {
                                        top.linkTo(parent.top)
                                        start.linkTo(parent.start)
                                        end.linkTo(parent.end)
                                    }
                            }
                            Column(modifier = modifier3,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The name is centred horizontally even though the column aligns
                                // children to the start.
                                Text(
                                    text = contentComposable.name,
                                    modifier = Modifier.padding(top = 20.dp)
                                        .align(Alignment.CenterHorizontally),
                                    color = AppColors.titleColor(),
                                    fontSize = 18.sp
                                )
                                // A 0.5dp-high spacer with a grey background, inset 14dp on each
                                // side, serves as the divider line under the name.
                                Spacer(
                                    modifier = Modifier.fillMaxWidth()
                                        .padding(
                                            start = 14.dp,
                                            top = 12.dp,
                                            end = 14.dp,
                                            bottom = 8.dp
                                        ).height(0.5.dp)
                                        .background(Color(0xFFD9D9D9))
                                )
                                // Exactly equal to "2" selects the split string list; any other
                                // value, including null, takes the codeList branch. Separate group
                                // keys keep the two branches distinct to the composer.
                                if (contentComposable.equityType == "2") {
                                    innerComposer.startReplaceableGroup(-625788103)
                                    // Each string becomes one NotifyDetailText; the index is
                                    // ignored.
                                    contentComposable.codeSplitList.forEachIndexed { _, str ->
                                        NotifyDetailText(str, innerComposer, 0)
                                    }
                                    innerComposer.endReplaceableGroup()
                                } else {
                                    innerComposer.startReplaceableGroup(-625787834)
                                    // Each entry receives its bean, the whole view model and its
                                    // position, so the row can use list-wide data as well as its
                                    // own.
                                    contentComposable.codeList.forEachIndexed { index, bean ->
                                        NotifyDetailCodeItem(bean, contentComposable, index, innerComposer, 72)
                                    }
                                    innerComposer.endReplaceableGroup()
                                }
                            }
                        } else {
                            innerComposer.skipToGroupEnd()
                        }
                        // If building the content changed the helpers, the function from the
                        // measure policy pair is called so the layout can respond.
                        if (constraintLayoutScope.helpersHashCode != changed) {
                            noArgFunction()
                        }
                    } else {
                        innerComposer.skipToGroupEnd()
                    }
                },
                measuredPolicy,
                composer,
                48,
                0
            )
            // Closes the outer group opened before the remembered values; without it the
            // composer's groups would be unbalanced.
            composer.endReplaceableGroup()
            return
        }
        composer.skipToGroupEnd()
    }
}
