/*
 * Shows the page, image or PDF named by the "url" extra in a WebView, with the "title" extra in
 * the action bar. When a title is given, image URLs are wrapped in an img tag and rendered as rich
 * text without calling setupWebView. Every other URL goes through setupWebView, which adds the JS
 * bridge and the clients that keep same-host links inside the WebView and resize images. PDFs open
 * through the bundled show_pdf.html page. The back key and the action bar back button step through
 * WebView history before closing, and EventBus events can close the screen or notify the page.
 */
package com.lanlazo.shenye.module.main.web

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityWebBinding
import com.lanlazo.shenye.utils.http.bean.EventBean
import app.format.WebViewHelper
import router.Router
import log.Logger
import app.bridge.WebBridge
import app.keyboard.KeyboardUtils

class WebActivity : BaseActivity<ActivityWebBinding>() {
    /**
     * The "title" extra picks the branch. Without a title, a url such as "/doc/a.pdf" has no
     * "http", so it gets the fixed site prefix and becomes the query string of show_pdf.html.
     */
    private fun loadContent() {
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        Logger.log("url:$url")
        if (!title.isNullOrEmpty()) {
            binding.actionBar.setTitleText(intent.getStringExtra("title"), true)
            if (url != null) {
                // This branch never calls setupWebView, so images get no bridge, no link
                // interception and no title updates from the page.
                if (url.contains(".png") || url.contains(".jpg")) {
                    val body = StringBuffer().append("<img src=\"" + url + "\">\n")
                    val format = WebViewHelper
                    format.loadRichText(this, binding.webView, body.toString())
                } else {
                    setupWebView()
                    binding.webView.loadUrl(url)
                }
            }
        } else {
            setupWebView()
            if (url != null) {
                // These are plain substring checks, so ".pdf" or "http" anywhere in the url
                // counts, not only in the extension or scheme.
                if (url.contains(".pdf")) {
                    if (url.contains("http")) {
                        binding.webView.loadUrl("file:///android_asset/show_pdf.html?$url")
                    } else {
                        binding.webView.loadUrl("file:///android_asset/show_pdf.html?https://www.app.example/$url")
                    }
                } else {
                    if (url.contains("http")) {
                        binding.webView.loadUrl(url)
                    } else {
                        binding.webView.loadUrl("https://www.app.example$url")
                    }
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.isVerticalScrollBarEnabled = false
        // Exposes WebBridge to page scripts as window.Android.
        binding.webView.addJavascriptInterface(WebBridge(this, binding.webView), "Android")
        val setting = binding.webView.settings
        setting.allowUniversalAccessFromFileURLs = true
        //开启Js 支持
        setting.javaScriptEnabled = true
        // 重要：加载网络图片
        setting.loadsImagesAutomatically = true
        setting.blockNetworkImage = false
        setting.builtInZoomControls = true
        setting.displayZoomControls = true
        //支持使用本地存储
        setting.domStorageEnabled = true
        if (Build.VERSION.SDK_INT >= 21) {
            setting.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // fitImages runs after every finished page load, including navigations that start inside
        // the page.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                fitImages()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Always returns true. Same-host links are loaded explicitly here, and all others
                // go to an external app through ACTION_VIEW; if no app handles one, it is only
                // logged.
                if (isStartHost(url)) {
                    view.loadUrl(url) //在当前的webview中跳转到新的url
                } else {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        Logger.log("no handler:$url")
                    }
                }
                return true
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(
                view: WebView,
                title: String
            ) {
                super.onReceivedTitle(view, title)
                Logger.log("title:$title")
                // Titles containing "http" or ".png" are skipped, so the bar keeps its previous
                // text instead of showing a raw URL or file name.
                if (!title.contains("http") && !title.contains(".png")) {
                    binding.actionBar.setTitleText(title, true)
                }
            }
        }
    }

    override fun onEvent(bean: EventBean?) {
        super.onEvent(bean)
        if (bean != null) {
            // "finish_web" closes the screen, and "wechat_pay" calls onPayFinish() in the current
            // page's JavaScript.
            if (bean.event == "finish_web") {
                finish()
            }
            if (bean.event == "wechat_pay") {
                binding.webView.loadUrl("javascript:onPayFinish()")
            }
        }
    }

    /**
     * Back hides the keyboard first and consumes the key while history exists. At the first page
     * it calls finish() and still passes the key to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KeyboardUtils.hideKeyboard(this, binding.webView)
            if (binding.webView.canGoBack()) {
                binding.webView.goBack() //返回上一页面
                return true
            } else {
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun isStartHost(url: String): Boolean {
        // A url with no host, such as a relative path or a tel: link, counts as foreign. The start
        // extra is resolved with the same prefix rule as loadContent before the hosts are
        // compared.
        val host = Uri.parse(url).host ?: return false
        val start = intent.getStringExtra("url") ?: return false
        val full = if (start.contains("http")) start else "https://www.app.example$start"
        return host == Uri.parse(full).host
    }

    override fun initView() {
        // Mirrors the back key: first history, then finish.
        binding.actionBar.ivBack.setOnClickListener { v ->
            KeyboardUtils.hideKeyboard(this, binding.webView)
            if (binding.webView.canGoBack()) {
                binding.webView.goBack() //返回上一页面
            } else {
                finish()
            }
        }
        binding.webView.canGoBack()
        loadContent()
    }

    private fun fitImages() {
        // Caps every img at the page width and scales its height to keep the aspect ratio.
        binding.webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{" +
                "var img = objs[i];  " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()")
    }

    companion object {
        /**
         * Puts title and url into the bundle for Router, under the keys loadContent reads.
         */
        fun start(title: String, url: String) {
            val bundle = HashMap<String, Any>()
            bundle["title"] = title
            bundle["url"] = url
            Router.startActivity(WebActivity::class.java, bundle)
        }
    }
}
