/*
 * Wraps a callback as a Function0, so each invoke runs it once.
 */
package com.lanlazo.shenye.module.main.card

internal class EquityCardEquityActivation(private val onActivation: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onActivation()
    }
}
