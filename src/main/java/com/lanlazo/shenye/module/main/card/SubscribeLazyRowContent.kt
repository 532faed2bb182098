/*
 * Lays out each SubscribeBean of the list as one ConstraintLayout item in a lazy list, handing
 * SubscribeConstraintContent the item, its position, the shared IntRef, the card and the onWhite
 * callback.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.lazy.LazyListScope
import androidx.constraintlayout.compose.ConstraintLayout

import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.SubscribeBean

import java.util.ArrayList

import kotlin.jvm.internal.Ref

internal class SubscribeLazyRowContent(
	private val list: ArrayList<SubscribeBean>,
	private val ref: Ref.IntRef,
	private val card: CardBean,
	private val onWhite: () -> Unit,
) : (LazyListScope) -> Unit {

	override fun invoke(lazyRow: LazyListScope) {
		// With a null key, items are keyed by their position.
		lazyRow.items(
			count = list.size,
			key = null,
			contentType = { null },
			itemContent = { index ->
				val item = list[index] // index is the block-LOCAL index from items()
				ConstraintLayout { SubscribeConstraintContent(this, item, index, ref, list, card, onWhite) }
			}
		)
	}
}
