/*
 * Opens the integral give screen with the view model's bonusCount, read at click time.
 */
package com.lanlazo.shenye.module.main.wallet

import com.lanlazo.shenye.module.main.give.IntegralGiveActivity
import app.wallet.WalletViewModel

internal class IntegralGiveClick(private val vm: WalletViewModel) : () -> Unit {
    override fun invoke() { IntegralGiveActivity.start(vm.bonusCount) }
}
