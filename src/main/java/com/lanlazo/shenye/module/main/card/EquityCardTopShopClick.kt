/*
 * On invoke, starts BlockChainCertificateActivity with the id of the view model's current card and
 * the literal "2".
 */
package com.lanlazo.shenye.module.main.card

import app.viewmodel.CardDetailViewModel

internal class EquityCardTopShopClick(private val vm: CardDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        BlockChainCertificateActivity.start(vm.getCard().id, "2")
    }
}
