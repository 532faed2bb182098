/*
 * Animates a lazy list to its flagged subscriptions, waiting for each scroll to finish.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.lazy.LazyListState

import com.lanlazo.shenye.utils.http.bean.SubscribeBean

import java.util.ArrayList

internal class SubscribeScrollEffect(
	private val items: ArrayList<SubscribeBean>,
	private val state: LazyListState,
) {

	suspend fun scrollToFlagged() {
		// With several flagged items, the scrolls run in turn and end at the last one.
		items.forEachIndexed { index, item ->
			if (item.flag) state.animateScrollToItem(index)
		}
	}
}
