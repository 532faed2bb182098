/*
 * Confirms through the activity's view model only when the current state holds a positive total.
 */
package com.lanlazo.shenye.module.main.smelting

internal class ConfirmClickAction(private val activity: SmeltingActivity) : () -> Unit {

    override fun invoke() {
        if (activity.actionViewModel.currentState().holdTotal > 0) {
            activity.actionViewModel.confirm()
        }
    }
}
