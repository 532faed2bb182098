/*
 * Switches the transfer out of Coco mode and clears the entered amount and its hint; it does
 * nothing if already out of it.
 */
package com.lanlazo.shenye.module.main.give

import app.transfer.TransferViewModel

internal class SwitchToYfMode(vm: TransferViewModel) : () -> Unit {
    private val vm = vm
    override fun invoke() {
        if (vm.isCocoMode) {
            vm.isCocoMode = !vm.isCocoMode
            vm.money=""
            vm.amountHint=""
        }
    }
}
