/*
 * Fills a LazyRow with one cell per incentive, each in its own ConstraintLayout whose scope
 * IncentiveRowContent draws into.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.lanlazo.shenye.utils.http.bean.ProgressListBean

// 奖励行项
class IncentiveRowItems(private val item: ProgressListBean) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        val incentiveList = item.incentiveList
        // Keys are null, so items are tracked by position, and every content type is null.
        lazyRow.items(
            count = incentiveList.size,
            key = null,
            contentType = { index ->
                incentiveList[index]
                null
            },
        ) { index ->
            val bean = incentiveList[index]
            ConstraintLayout(Modifier) {
                // The empty callback ignores helper changes.
                IncentiveRowContent(this, {}, bean, index, item)()
            }
        }
    }
}
