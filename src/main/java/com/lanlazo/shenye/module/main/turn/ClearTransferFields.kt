/*
 * Resets the transfer form by passing an empty target to the view model and blanking its phone and
 * message fields.
 */
package com.lanlazo.shenye.module.main.turn

import app.viewmodel.CardTransferViewModel

private class ClearTransferFields(private val vm: CardTransferViewModel) : () -> Unit {
    override fun invoke() {
        vm.updateTransferTarget("")
        vm.phone = ""
        vm.message = ""
    }
}
