package com.lanlazo.shenye.module.main.card

/**
 * Shared no-argument callback whose invoke does nothing when called.
 */
internal object CardTopEmptyAction : () -> Unit {

    override fun invoke() {}
}
