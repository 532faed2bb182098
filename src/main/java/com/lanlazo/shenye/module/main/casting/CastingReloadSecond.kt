/*
 * Invoking it calls refresh on the activity's view model, the same action as CastingReloadFirst.
 */
package com.lanlazo.shenye.module.main.casting

internal class CastingReloadSecond(
    private val activity: CastingActivity
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.refresh()
    }
}
