/*
 * A shared no-op () -> Unit, for callbacks that must do nothing.
 */
package com.lanlazo.shenye.module.main.card

object CardTopNfrEmptyAction : () -> Unit {
    override fun invoke() {}
}
