/*
 * Wraps an onStore callback as a plain () -> Unit object; invoking it just calls onStore.
 */
package com.lanlazo.shenye.module.main.card

private class TGCardEquityStoreAction(private val onStore: () -> Unit) : () -> Unit {
    override fun invoke() {
        onStore()
    }
}
