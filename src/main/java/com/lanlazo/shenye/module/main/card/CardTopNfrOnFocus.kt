/*
 * Function object that forwards each invocation straight to the given onFocus callback.
 */
package com.lanlazo.shenye.module.main.card

internal class CardTopNfrOnFocus(private val onFocus: () -> Unit) : () -> Unit {
    override fun invoke() = onFocus()
}
