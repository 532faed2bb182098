/*
 * Shows one announcement. The page draws a native action bar, then a scrolling list with the
 * title, the time, a divider and the HTML body in a WebView, all read from the view model. A
 * LaunchedEffect keyed on id asks the view model to load that announcement. The page therefore
 * composes first with whatever the view model already holds, and the WebView appears only once
 * content is non-empty. loadHtmlContent rewrites img tags, configures the WebView and cookies,
 * unescapes five HTML entities, and passes the result through wrapHtml before loading it.
 */
package com.lanlazo.shenye.ui.page

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppColors
import app.viewmodel.AnnouncementViewModel
import me.share.utils.ActionBar

@Composable
fun AnnouncementDetailPage(
    viewModel: AnnouncementViewModel = viewModel(),
    id: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ActionBar
        AndroidView(
            factory = { ctx ->
                ActionBar(ctx).apply {
                    setTitleText("公告详情", true)
                    applyStatusBarPadding()
                }
            }
        )

        LazyColumn {
            item {
                Text(
                    text = viewModel.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 17.dp, top = 20.dp, bottom = 10.dp),
                    fontSize = 20.sp,
                    lineHeight = 30.sp,
                    fontWeight = FontWeight.Bold,
                    color = AppColors.titleColor()
                )

                Text(
                    text = viewModel.time,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, bottom = 20.dp),
                    fontSize = 13.sp,
                    color = AppColors.timeColor()
                )

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(0xFFEEEEEE))
                )

                // No WebView is created while content is empty. Once it exists, update reruns
                // loadHtmlContent whenever it is invoked, reapplying every setting and reloading
                // the whole document.
                if (viewModel.content.isNotEmpty()) {
                    AndroidView(
                        factory = { ctx ->
                            WebView(ctx)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 17.dp, top = 20.dp, bottom = 10.dp),
                        update = { webView ->
                            loadHtmlContent(webView, viewModel.content)
                        }
                    )
                }
            }
        }
    }

    // Runs once for the id when this page enters composition
    LaunchedEffect(id) {
        viewModel.loadAnnouncement(id)
    }
}

/**
 * Places the body inside a fixed page whose viewport matches the device width and whose CSS scales
 * every image to full width and removes all default margins.
 */
fun wrapHtml(bodyHTML: String): String {
    return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
            "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>$bodyHTML</body></html>"
}

/**
 * JvmName is needed because this extension and the top-level function below would both compile to
 * a static method taking (WebView, String).
 */
@JvmName("loadHtmlContentInto") fun WebView.loadHtmlContent(content: String) = loadHtmlContent(this, content)

@SuppressLint("SetJavaScriptEnabled")
fun loadHtmlContent(webView: WebView, content: String) {
    // Every "<img" occurrence gets the same prefix, including those inside text, because the
    // pattern has no word boundary.
    val newContent = content.replace(Regex("<img"), "<img  width='100%' style=/\"word-wrap:break-word; font-family:Arial ")

    webView.settings.apply {
        javaScriptEnabled = true
        useWideViewPort = true
        loadWithOverviewMode = true
        setSupportZoom(true)
        builtInZoomControls = true
        // Network images stay blocked while the settings and clients are applied, and are
        // unblocked further down just before loading.
        blockNetworkImage = true
        allowFileAccess = true
        saveFormData = true
        setGeolocationEnabled(true)
        domStorageEnabled = true
        setJavaScriptCanOpenWindowsAutomatically(true)
        layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
    }

    webView.webViewClient = object : WebViewClient() {
        // Returning false lets the WebView itself follow every link inside the page.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return false
        }
    }

    webView.webChromeClient = WebChromeClient()

    // Only API 22 and above enter this branch, so API 21 keeps the default mixed-content mode.
    if (Build.VERSION.SDK_INT > 21) {
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    }

    webView.settings.blockNetworkImage = false

    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptCookie(true)
    cookieManager.setAcceptThirdPartyCookies(webView, true)

    // "&amp;" is replaced last, so "&amp;lt;" becomes "&lt;" rather than "<". The check only skips
    // the work when no "&" is present at all.
    val decodedContent = if (newContent.contains("&")) {
        newContent
            .replace("&#039;", "'")
            .replace("&quot;", "\"")
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&amp;", "&")
    } else newContent

    // With a null base URL, the document has no origin, so relative links and image paths have
    // nothing to resolve against.
    webView.loadDataWithBaseURL(null, wrapHtml(decodedContent), "text/html", "utf-8", null)
}
