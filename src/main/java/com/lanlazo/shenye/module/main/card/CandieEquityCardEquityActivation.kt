/*
 * Adapts a callback to a Function0, so each invoke runs it once.
 */
package com.lanlazo.shenye.module.main.card

internal class CandieEquityCardEquityActivation(private val onActivation: () -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        onActivation()
    }
}
