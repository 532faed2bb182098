/*
 * Shows an HTML fragment in a WebView. It rewrites img tags, wraps the content in a justified div
 * and loads it with a null base URL, then sets the scrollbar, image-loading and mixed-content
 * options.
 */
package app.format

import android.app.Activity
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * webView 加载
 */
object WebViewHelper {
    fun loadRichText(
        context: Activity,
        webView: WebView,
        content: String,
        list: ArrayList<String>? = null
    ) {
        var data = Regex("<img").replace(
            content,
            "<img  width='100%' style=/\"word-wrap:break-word; font-family:Arial "
        )
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        data = "<div style=\"text-align:justify;text-justify:auto\">$data"
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
        webView.isHorizontalScrollBarEnabled = false//水平不显示
        webView.settings.loadsImagesAutomatically = true
        webView.isVerticalScrollBarEnabled = false //垂直不显示
        webView.settings.blockNetworkImage = false

        // http与https混合问题
        if (Build.VERSION.SDK_INT >= 21) {
            // This runs only on API 21 and above, where mixedContentMode exists, and lets the page
            // load both http and https resources.
            webView.settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
    }
}
