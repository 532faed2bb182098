/*
 * Zero-argument callback that asks the owner activity's view model to confirm.
 */
package com.lanlazo.shenye.module.main.smelting

internal class ConfirmActionTwo(private val owner: SmeltingDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        owner.viewModel.confirm()
    }
}
