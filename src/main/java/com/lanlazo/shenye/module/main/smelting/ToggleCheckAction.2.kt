package com.lanlazo.shenye.module.main.smelting

internal class ToggleCheckAction(private val owner: SmeltingDetailsActivity, private val index: Int) :
    () -> Unit {
    /**
     * Flips the check flag of the card at index, which must be within holdEquityCardList.
     */
    override fun invoke() {
        owner.viewModel.getDetailState().holdEquityCardList[index].check =
            !owner.viewModel.getDetailState().holdEquityCardList[index].check
        // Selection is updated before refresh so the refreshed state includes the flip.
        owner.viewModel.updateSelection()
        owner.viewModel.refresh()
    }
}
