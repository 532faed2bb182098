/*
 * Singleton no-argument function whose invoke body is empty and has no effect.
 */
package com.lanlazo.shenye.ui.page

internal object ExchangeSuccessPageAction: () -> Unit {
    override operator fun invoke() {
    }
}
