/*
 * Only for detail status "3": logged-out users go to login, logged-in users get the buy popup;
 * other statuses do nothing.
 */
package com.lanlazo.shenye.module.main.card

class StatusButtonAction(private val activity: OneGameDetailsActivity) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.detail.status == "3") {
            if (!activity.viewModel.isLoggedIn()) {
                activity.navigateToLogin(false)
            } else {
                OneGameDetailsActivity.openBuyPopup(activity)
            }
        }
    }
}
