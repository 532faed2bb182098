/*
 * Singleton (String) -> Unit callback; the passed string is ignored and nothing happens.
 */
package com.lanlazo.shenye.ui.page

internal object ParadisePaySuccessOrFailurePageCallback : (String) -> Unit {
    override operator fun invoke(it: String) = Unit
}
