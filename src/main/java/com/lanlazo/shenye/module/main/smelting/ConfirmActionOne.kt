/*
 * Click handler that forwards to the owning activity's view model confirm call.
 */
package com.lanlazo.shenye.module.main.smelting

internal class ConfirmActionOne(private val owner: SmeltingDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        owner.viewModel.confirm()
    }
}
