/*
 * Asks the activity to fetch one shop's details, passing the current detail id from its view model
 * together with the item's shop id.
 */
package com.lanlazo.shenye.module.main.card

import com.lanlazo.shenye.utils.http.bean.ShopVOBean

internal class ShopDetailAction(
    private val activity: OneGameDetailsActivity,
    private val item: ShopVOBean
) : () -> Unit {
    override fun invoke() {
        activity.fetchShopDetail(
            activity.viewModel.detail.id,
            item.shopId
        )
    }
}
