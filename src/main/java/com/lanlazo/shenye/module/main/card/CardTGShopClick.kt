/*
 * Click callback that calls BlockChainCertificateActivity.launch with the view model's card id and
 * the fixed string "1".
 */
package com.lanlazo.shenye.module.main.card

import app.viewmodel.CardDetailViewModel

private class CardTGShopClick(private val vm: CardDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        // vm.card is read at click time, not at construction, so a card replaced in the view model
        // is picked up by later clicks.
        BlockChainCertificateActivity.launch(
            vm.card.id,
            "1"
        )
    }
}
