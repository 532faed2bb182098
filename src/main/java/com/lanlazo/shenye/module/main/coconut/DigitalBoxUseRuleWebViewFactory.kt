/*
 * Creates a WebView bound to the given context, with no settings changed.
 */
package com.lanlazo.shenye.module.main.coconut

import android.content.Context
import android.webkit.WebView

private fun DigitalBoxUseRuleWebViewFactory(context: Context): WebView = WebView(context)
