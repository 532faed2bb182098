/*
 * Resets the phone input to empty and clears recipientPhone and errorMessage on the view model.
 */
package com.lanlazo.shenye.module.main.give

import app.transfer.TransferViewModel

/**
 * 清除手机号输入
 */
class ClearAmountAction(private val vm: TransferViewModel) : () -> Unit {
    override fun invoke() {
        vm.updateInputPhone("")
        vm.recipientPhone = ""
        vm.errorMessage = ""
    }
}
