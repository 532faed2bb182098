/*
 * Acts only once a phone number has been entered, calling onGetUser first and then vm.transfer().
 */
package com.lanlazo.shenye.module.main.give

import app.transfer.TransferViewModel

internal class QueryFriendAction(
    private val vm: TransferViewModel,
    private val onGetUser: () -> Unit,
) : (() -> Unit) {
    override fun invoke() {
        if (vm.inputPhone.length > 0) {
            onGetUser()
            vm.transfer()
        }
    }
}
