/*
 * Clears the transfer form kept in the view model by setting the transfer target, phone and
 * message to empty strings.
 */
package com.lanlazo.shenye.module.main.turn

import app.viewmodel.CardTransferViewModel

class TurnGiveFriendReset(private val vm: CardTransferViewModel) : Function0<Unit> {

    override fun invoke() {
        vm.updateTransferTarget("")
        vm.phone = ""
        vm.message = ""
    }
}
