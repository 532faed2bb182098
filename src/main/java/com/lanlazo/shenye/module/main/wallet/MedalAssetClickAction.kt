/*
 * Opens the blockchain certificate screen for one medal asset item when invoked.
 */
package com.lanlazo.shenye.module.main.wallet

import com.lanlazo.shenye.module.main.card.BlockChainCertificateActivity
import com.lanlazo.shenye.utils.http.bean.MedalAssetChildBean

internal class MedalAssetClickAction(
    private val item: MedalAssetChildBean,
) : () -> Unit {
    override fun invoke() {
        // The constant "4" is passed as the second argument for every medal item.
        BlockChainCertificateActivity.start(item.id, "4")
    }
}
