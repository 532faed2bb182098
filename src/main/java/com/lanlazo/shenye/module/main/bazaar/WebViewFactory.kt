/*
 * Singleton factory that builds a new WebView from the given Context on each call and applies no
 * settings.
 */
package com.lanlazo.shenye.module.main.bazaar

import android.content.Context
import android.webkit.WebView

object WebViewFactory : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        return WebView(context)
    }
}
