/*
 * Hands the given WebView and the view model's current detail.activityDetail to loadHtmlContent,
 * reading it afresh on each call.
 */
package com.lanlazo.shenye.module.main.card

import android.webkit.WebView
import com.lanlazo.shenye.ui.page.loadHtmlContent

class ActivityDetailWebViewUpdate(
    private val activity: OneGameDetailsActivity
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        loadHtmlContent(webView, activity.viewModel.detail.activityDetail)
    }
}
