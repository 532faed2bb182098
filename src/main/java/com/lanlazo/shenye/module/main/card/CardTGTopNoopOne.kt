/*
 * Callback that does nothing and returns Unit on every call.
 */
package com.lanlazo.shenye.module.main.card

private object CardTGTopNoopOne : Function0<Unit> {
    override fun invoke() = Unit
}
