/*
 * Switches the transfer into Coco mode and clears the entered amount and its hint; it does nothing
 * if already in Coco mode.
 */
package com.lanlazo.shenye.module.main.give

import app.transfer.TransferViewModel

internal class SwitchToCocoMode(vm: TransferViewModel) : () -> Unit {
    private val vm = vm
    override fun invoke() {
        if (!vm.isCocoMode) {
            vm.isCocoMode = !vm.isCocoMode
            vm.money=""
            vm.amountHint=""
        }
    }
}
