/*
 * Starts the screen using the id of the detail that the activity's view model currently holds.
 */
package com.lanlazo.shenye.module.main.card

/**
 * 跳转到 OneGameDKJD 页面
 *
 */
internal class OpenOneGameDKJDAction(private val activity: OneGameDetailsActivity) : () -> Unit {
    override fun invoke() {
        OneGameDKJDActivity.start(activity.viewModel.detail.id)
    }
}
