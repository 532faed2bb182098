/*
 * Returns a newly constructed WebView for the supplied context, with no settings applied.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.webkit.WebView

object IntroductionWebViewFactory : (Context) -> WebView {
    override fun invoke(context: Context): WebView = WebView(context)
}
