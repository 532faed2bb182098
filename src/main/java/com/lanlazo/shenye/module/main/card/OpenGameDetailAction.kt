/*
 * Opens the game details screen using the id of the order held by the activity's view model when
 * invoked.
 */
package com.lanlazo.shenye.module.main.card

/** 持有Activity的引用,按订单的id打开游戏详情 */
internal class OpenGameDetailAction(
    private val activity: OneGameOrderDetailActivity
) : () -> Unit {

    override fun invoke() {
        OneGameDetailsActivity.startOneGameDetailsActivity(
            activity.viewModel.orderDetail().id
        )
    }
}
