/*
 * Renders a lazy-list item that passes the view model and both callbacks, each wrapped in a call
 * object, to TurnGiveFriend2.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.viewmodel.CardTransferViewModel

class TurnGiveActionItem(
    private val vm: CardTransferViewModel,
    private val onGetUser: () -> Unit,
    private val onScan: () -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        TurnGiveFriend2(
            vm = vm,
            onGetUser = remember(onGetUser) { OnGetUserCall(onGetUser) },
            onScan = remember(onScan) { OnScanCall(onScan) }
        )
    }
}
