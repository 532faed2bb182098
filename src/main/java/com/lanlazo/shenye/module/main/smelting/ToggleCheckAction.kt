/*
 * Flips the check flag of the item at index in the held list, then recalculates the selection and
 * publishes the change.
 */
package com.lanlazo.shenye.module.main.smelting

import com.lanlazo.shenye.utils.http.bean.CastingSelectBean

internal class ToggleCheckAction(private val activity: SmeltingActivity, private val index: Int) :
    () -> Unit {

    override fun invoke() {
        (activity.actionViewModel.currentState().holdEquityCardList[index] as CastingSelectBean).run {
            check = !check
        }
        // Runs before the notify call so that the published state includes the flip.
        activity.actionViewModel.recalculateSelection()
        activity.actionViewModel.notifyStateChanged()
    }
}
