/*
 * Function object that forwards each invoke to the wrapped asset-selection callback, unchanged.
 */
package com.lanlazo.shenye.module.main.turn

class OnSelectorAssetCall(
    private val onSelectorAsset: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onSelectorAsset()
    }
}
