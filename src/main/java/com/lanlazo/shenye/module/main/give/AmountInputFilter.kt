/*
 * Forwards input of at most 11 characters to the view model with all non-digits stripped.
 */
package com.lanlazo.shenye.module.main.give

import app.transfer.TransferViewModel

/**
 * 手机号输入过滤器
 */
class AmountInputFilter(
    private val vm: TransferViewModel
) : (String) -> Unit {
    override fun invoke(input: String) {
        if (input.length <= 11) {
            val filtered = input.filter { it.isDigit() }
            vm.updateInputPhone(filtered)

            // Below 11 raw characters, any stale recipientPhone and errorMessage are cleared.
            if (input.length < 11) {
                vm.recipientPhone = ""
                vm.errorMessage = ""
            }
        }
    }
}
