/*
 * Asks the activity's view model to reload whenever it is invoked.
 */
package com.lanlazo.shenye.module.main.smelting

internal class ReloadAction(private val activity: SmeltingActivity) : () -> Unit {

    override fun invoke() {
        activity.actionViewModel.reload()
    }
}
