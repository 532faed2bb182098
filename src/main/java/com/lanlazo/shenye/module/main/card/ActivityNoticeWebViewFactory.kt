/*
 * Builds a new, unconfigured WebView from the supplied context every time it is invoked.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.webkit.WebView

object ActivityNoticeWebViewFactory : (Context) -> WebView {
    override fun invoke(context: Context): WebView = WebView(context)
}
