/*
 * Opens a screen with a title bar above a vertical stack of remote images, each scaled to full
 * width. The companion launchers pass a title and a URL list through Router under the keys "title"
 * and "url", which initView reads back from the intent extras. The Compose content hosts the
 * classic ActionBar view above a LazyColumn of images.
 */
package com.lanlazo.shenye.module.main.imgs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import me.share.utils.ActionBar
import router.Router

class ImageListPage : BaseActivity<ActivityComposeBinding>() {
    companion object {
        /**
         * Wraps the single URL in an ArrayList so the page reads it through the same list extra
         * the multi-image launchers use.
         */
        fun start(title: String, url: String) {
            Router.start(ImageListPage::class.java, hashMapOf<String, Any>(
                "title" to title,
                "url" to arrayListOf(url),
            ))
        }

        fun startWithList(title: String, url: List<String>) {
            Router.start(ImageListPage::class.java, hashMapOf<String, Any>(
                "title" to title,
                "url" to url,
            ))
        }

        /**
         * Same as startWithList; the List parameter makes this an overload of the single-URL
         * start.
         */
        fun start(title: String, url: List<String>) = startWithList(title, url)

        fun startList(title: String, url: List<String>) = startWithList(title, url)
    }

    override fun initView() {
        binding.composeView.setContent {
            Column(
                modifier = Modifier
                    .background(Color(0xFFF8FBFF)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AndroidView(factory = { context ->
                    ActionBar(context).apply {
                        applyStatusBarPadding()
                        // The title is null when the launcher put no "title" extra.
                        setTitleText(intent.getStringExtra("title"), true)
                    }
                })
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    item {
                        // All images are emitted inside one lazy item, so they are laid out as one
                        // block; if the "url" extra is absent, nothing is drawn below the bar.
                        intent.getStringArrayListExtra("url")?.forEach { url ->
                            AsyncImage(
                                model = url,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                contentScale = ContentScale.FillWidth,
                            )
                        }
                    }
                }
            }
        }
    }

}
