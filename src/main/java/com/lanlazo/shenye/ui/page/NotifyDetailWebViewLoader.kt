/*
 * AndroidView update callback that reads the view model's content and passes it to loadHtmlContent
 * on the WebView.
 */
package com.lanlazo.shenye.ui.page

import android.webkit.WebView
import app.viewmodel.EquityNoticeViewModel

internal class NotifyDetailWebViewLoader(private val viewModel: EquityNoticeViewModel) :
    Function1<WebView, Unit> {
    override fun invoke(view: WebView) {
        view.loadHtmlContent(viewModel.content)
    }
}
