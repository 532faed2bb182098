/*
 * Click handler for a shop row that calls the activity's static fetchShopInfoStatic with the view
 * model's bean id and this item's shopId.
 */
package com.lanlazo.shenye.module.main.card

import com.lanlazo.shenye.utils.http.bean.ShopVOBean

class ShopItemClick(
    private val activity: OneGameOrderDetailActivity,
    private val item: ShopVOBean,
) : () -> Unit {
    override fun invoke() {
        OneGameOrderDetailActivity.fetchShopInfoStatic(activity, activity.vm.bean.id, item.shopId)
    }
}
