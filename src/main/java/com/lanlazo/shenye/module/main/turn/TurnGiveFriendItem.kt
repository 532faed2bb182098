/*
 * Renders a lazy-list item that passes the view model's current card and the selection callback,
 * without a wrapper, to TurnGiveCard2.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.viewmodel.CardTransferViewModel

class TurnGiveFriendItem(
    private val vm: CardTransferViewModel,
    private val onSelectorAsset: () -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        TurnGiveCard2(
            bean = vm.card,
            onSelectorAsset = onSelectorAsset
        )
    }
}
