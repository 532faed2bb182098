/*
 * Creates a fresh, unconfigured WebView from the supplied context on every invocation.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.webkit.WebView

object ActivityDetailWebViewFactory : (Context) -> WebView {
    override fun invoke(context: Context): WebView = WebView(context)
}
