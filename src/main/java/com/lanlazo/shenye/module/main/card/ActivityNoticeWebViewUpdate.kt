/*
 * Passes the given WebView and detail.activityNotice, read from the view model at call time, to
 * loadHtmlContent on every invocation.
 */
package com.lanlazo.shenye.module.main.card

import android.webkit.WebView
import com.lanlazo.shenye.ui.page.loadHtmlContent

class ActivityNoticeWebViewUpdate(
    private val activity: OneGameDetailsActivity
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        loadHtmlContent(webView, activity.viewModel.detail.activityNotice)
    }
}
