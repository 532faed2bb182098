/*
 * Retries by calling the same view model reload that ReloadAction uses.
 */
package com.lanlazo.shenye.module.main.smelting

internal class RetryAction(private val activity: SmeltingActivity) : () -> Unit {

    override fun invoke() {
        activity.actionViewModel.reload()
    }
}
