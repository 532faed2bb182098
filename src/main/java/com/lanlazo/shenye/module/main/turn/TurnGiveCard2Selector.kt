/*
 * Wraps the onSelectorAsset callback, so invoking this object simply forwards the call to it.
 */
package com.lanlazo.shenye.module.main.turn

class TurnGiveCard2Selector(private val onSelectorAsset: Function0<Unit>) : Function0<Unit> {

    override fun invoke() = onSelectorAsset()
}
