/*
 * Passes each invocation straight through to the onScan callback.
 */
package com.lanlazo.shenye.module.main.give

internal class ScanFriendAction(
    private val onScan: () -> Unit,
) : (() -> Unit) {
    override fun invoke() {
        onScan()
    }
}
