/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.lanlazo.shenye.module.main.turn

private object TurnGiveFriendEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
