/*
 * Each call reads detail.introduction from the activity's view model and hands it, with the
 * WebView, to loadHtmlContent.
 */
package com.lanlazo.shenye.module.main.card

import android.webkit.WebView
import com.lanlazo.shenye.ui.page.loadHtmlContent

class IntroductionWebViewUpdate(
    private val activity: OneGameDetailsActivity
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        loadHtmlContent(webView, activity.viewModel.detail.introduction)
    }
}
