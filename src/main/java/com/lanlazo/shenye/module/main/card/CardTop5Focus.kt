/*
 * Wraps onFocus as a Function0 that forwards each invocation unchanged.
 */
package com.lanlazo.shenye.module.main.card

internal class CardTop5Focus(val onFocus: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onFocus()
    }
}
