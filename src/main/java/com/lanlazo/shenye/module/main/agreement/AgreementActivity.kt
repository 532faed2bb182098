/*
 * Shows an agreement page: a native action bar titled from the launch extras, above a web view
 * filled with the view model's agreement HTML. The companion start function puts title and type
 * into a params map for Router.navigate, and initView reads them back as intent extras. initView
 * sets up the Compose content before it asks the view model to load the agreement for the type.
 * The view model is created with the activity and shared by the web view's update block and the
 * load call.
 */
package com.lanlazo.shenye.module.main.agreement

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.agreement.AgreementViewModel
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.ui.page.loadHtmlContent
import me.share.utils.ActionBar
import router.Router
import java.util.HashMap

class AgreementActivity : BaseActivity<ActivityComposeBinding>() {
    val viewModel = AgreementViewModel()

    companion object launcher{
        fun start(title : String, type : String)
        {
            // The keys "title" and "type" must match the getStringExtra keys read in initView, or
            // the page gets no title or never loads.
            val params : HashMap<String,Any> = hashMapOf()
            params["title"] = title
            params["type"] = type
            Router.navigate(AgreementActivity::class.java,params)
        }
    }

    override fun initView() {
        binding.composeView.setContent {
            Column(
                modifier = Modifier.fillMaxWidth().background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                AndroidView(
                    factory = { context ->
                        ActionBar(context).apply {
                            // The factory runs once when the view is created, so the title is set
                            // a single time from the "title" extra.
                            setTitleText(intent.getStringExtra("title"), true)
                            applyStatusBarPadding()
                        }
                    }
                )

                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The single item holds the whole web view, so the LazyColumn scrolls only
                    // that one element.
                    item{
                        // The update block reads viewModel.agreement and runs again on
                        // recomposition, so content that arrives after loadAgreement replaces the
                        // first load.
                        AndroidView(
                            factory = { context -> WebView(context) },
                            modifier = Modifier.fillMaxWidth().padding(10.dp),
                            update = { webView ->
                                loadHtmlContent(webView,viewModel.agreement.agreement)
                            }
                        )
                    }
                }
            }
        }

        // Only load when the launcher supplied an agreement type
        intent.getStringExtra("type")?.let { viewModel.loadAgreement(it) }
    }


}
