/*
 * Asks the view model to select held cards; a holdTotal of zero or below makes the click do
 * nothing.
 */
package com.lanlazo.shenye.module.main.smelting

internal class HoldTotalPositiveAction(private val owner: SmeltingDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        if (owner.viewModel.getDetailState().holdTotal > 0L) {
            owner.viewModel.selectHoldCards()
        }
    }
}
