/*
 * Calls the static openLocationRationale on OneGameDetailsActivity, passing the activity this
 * action was built with.
 */
package com.lanlazo.shenye.module.main.card

internal class OpenLocationRationaleAction(private val activity: OneGameDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        OneGameDetailsActivity.openLocationRationale(activity)
    }
}
