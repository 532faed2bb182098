/*
 * Shows a titled page whose body is a single image loaded from a URL. start hands the title and
 * URL to Router.open under the same keys that initView reads back with getStringExtra. initView
 * builds a Compose column with the ActionBar view on top and the image stretched to full width
 * below it.
 */
package com.lanlazo.shenye.module.main.coin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import me.share.utils.ActionBar
import router.Router
import java.util.HashMap

class RuleActivity : BaseActivity<ActivityComposeBinding>() {
    override fun initView() {
        binding.composeView.setContent {
            Column(
                modifier = Modifier.background(Color(0xFFF8FBFF)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The factory runs once, when the view is created, so the title is taken from the
                // intent only at that point.
                AndroidView(factory = { context ->
                    ActionBar(context).apply {
                        this.applyStatusBarPadding()
                        setTitleText(intent.getStringExtra("title"), true)
                    }
                })
                AsyncImage(
                    model = intent.getStringExtra("url"),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    companion object {
        fun start(title: String, url: String) {
            val map = HashMap<String, Any>()
            map["title"] = title
            map["url"] = url
            Router.open(RuleActivity::class.java, map)
        }
    }
}
