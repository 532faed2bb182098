/*
 * Function object that forwards a click to CastingDetailsActivity.onActionClick for its activity.
 */
package com.lanlazo.shenye.module.main.casting

internal class CastingAction2(private val activity: CastingDetailsActivity) : () -> Unit {
    override fun invoke() {
        CastingDetailsActivity.onActionClick(this.activity)
    }
}
