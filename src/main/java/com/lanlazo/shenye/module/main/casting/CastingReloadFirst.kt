/*
 * A callback that asks the activity's view model to refresh when it is invoked.
 */
package com.lanlazo.shenye.module.main.casting

internal class CastingReloadFirst(
    private val activity: CastingActivity
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.refresh()
    }
}
