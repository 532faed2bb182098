/*
 * Function object whose invocation does nothing, usable wherever a () -> Unit is required but no
 * action should run.
 */
package com.lanlazo.shenye.module.main.card

internal object SubscribeNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
