/*
 * Stateless () -> Unit singleton; invoking it returns at once with no effect.
 */
package com.lanlazo.shenye.ui.page

internal object PaySuccessOrFailurePageAction3: () -> Unit {
    override operator fun invoke() {
    }
}
