package com.lanlazo.shenye.module.main.turn

// Default callback that does nothing.
object TurnGivePage2Empty : Function0<Unit> {

    override fun invoke() {
    }
}
