/*
 * Callback that opens BlockChainCertificateActivity for the view model's current card id, passing
 * the fixed argument "1".
 */
package com.lanlazo.shenye.module.main.card

import app.viewmodel.CardDetailViewModel

internal class CardShopCertificateAction(private val vm: CardDetailViewModel) : () -> Unit {

    override fun invoke() {
        BlockChainCertificateActivity.start(vm.card.id, "1")
    }
}
