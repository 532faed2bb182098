/*
 * Handles a click according to bean.type. Type 1 passes businessId and 1 to
 * CardNFRDetailsActivity.launcher, and types 2, 3 and 4 call onMyMedal, onFH and onAssetTime. Any
 * other type does nothing.
 */
package com.lanlazo.shenye.module.main.card

import com.lanlazo.shenye.utils.http.bean.EquityActivityBean

class CardTGNFREquityClick(
    private val bean: EquityActivityBean,
    private val onMyMedal: () -> Unit,
    private val onFH: () -> Unit,
    private val onAssetTime: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (bean.type == 1) {
            CardNFRDetailsActivity.launcher.launch(bean.businessId, 1)
        }

        if (bean.type == 2) {
            onMyMedal()
        }

        if (bean.type == 3) {
            onFH()
        }

        if (bean.type == 4) {
            onAssetTime()
        }
    }
}
