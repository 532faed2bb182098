/*
 * Function object that calls the wrapped no-argument scan callback once per invoke.
 */
package com.lanlazo.shenye.module.main.turn

class OnScanCall(
    private val onScan: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onScan()
    }
}
