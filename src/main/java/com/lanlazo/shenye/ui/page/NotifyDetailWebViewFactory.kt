/*
 * Factory object that creates a plain WebView for an AndroidView, changing no settings.
 */
package com.lanlazo.shenye.ui.page

import android.content.Context
import android.webkit.WebView

internal object NotifyDetailWebViewFactory : Function1<Context, WebView> {
    override fun invoke(ctx: Context): WebView = WebView(ctx)
}
