/*
 * A private DisposableEffectResult whose dispose body is empty, so disposing it releases nothing.
 */
package com.lanlazo.shenye.module.main.home

import androidx.compose.runtime.DisposableEffectResult

private class HomeNotifyDisposer : DisposableEffectResult {
    override fun dispose() {}
}
