/*
 * Callback that flips the shared Boolean MutableState on each call, so composables that read it
 * recompose.
 */
package com.lanlazo.shenye.module.main.bazaar

import androidx.compose.runtime.MutableState

class ToggleExpandedAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        flag.value = !flag.value
    }
}
