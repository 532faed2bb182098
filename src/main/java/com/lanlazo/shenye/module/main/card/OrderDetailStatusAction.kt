/*
 * Acts on the order's status: status "3" opens the buy popup for the activity, and every other
 * status does nothing.
 */
package com.lanlazo.shenye.module.main.card

@JvmSuppressWildcards
class OrderDetailStatusAction(
    private val activity: OneGameOrderDetailActivity
) {
    operator fun invoke() {
        when (activity.viewModel.gameDetail.status) {
            "3" -> OneGameOrderDetailActivity.showBuyPopupStatic(activity)
            else -> {}
        }
    }
}
