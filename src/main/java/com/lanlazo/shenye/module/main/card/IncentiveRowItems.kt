package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import com.lanlazo.shenye.utils.http.bean.ProgressListBean

// 奖励行项
class IncentiveRowItems(private val item: ProgressListBean) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        val incentiveList = item.incentiveList
        lazyRow.items(
            count = incentiveList.size,
            key = null,
            contentType = { index ->
                incentiveList[index]
                null
            },
        ) { index ->
            val bean = incentiveList[index]
            // Measurer and scope are remembered per item so constraint state survives
            // recomposition of this cell.
            val measurer = remember { Measurer() }
            val layoutScope = remember { ConstraintLayoutScope() }
            // Returns the policy plus a callback that IncentiveRowContent invokes when its helpers
            // change, so both must share this same scope.
            val (measurePolicy, onHelpersChanged) = rememberConstraintLayoutMeasurePolicy(
                // optimization level
                257,
                layoutScope,
                remember { mutableStateOf(false) },
                measurer
            )
            MultiMeasureLayout(
                Modifier.semantics {
                    // Exposes the measurer as design info through semantics; it does not affect
                    // layout.
                    designInfoProvider = measurer
                },
                { IncentiveRowContent(layoutScope, onHelpersChanged, bean, index, item)() },
                measurePolicy
            )
        }
    }
}
