/*
 * Singleton callback with no state that returns Unit and has no side effects.
 */
package com.lanlazo.shenye.module.main.card

/**
 * 不要执行任何事
 */
private object CardTGTopNoopTwo : Function0<Unit> {
    override fun invoke() = Unit
}
