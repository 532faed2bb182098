/*
 * Flips the expanded flag in the activity's view model on each call, so false becomes true and the
 * next call sets it back.
 */
package com.lanlazo.shenye.module.main.card

internal class ToggleExpandedAction(private val activity: OneGameDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.expanded = !activity.viewModel.expanded
    }
}
