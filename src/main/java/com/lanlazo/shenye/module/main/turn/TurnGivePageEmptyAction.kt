/*
 * Callback that does nothing when invoked and simply returns Unit.
 */
package com.lanlazo.shenye.module.main.turn

private object TurnGivePageEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
