/*
 * Shows one help item's HTML content. launch passes a title and an id through Router.navigate, and
 * initView requests the content for that id and loads the returned HTML into the web view on the
 * main thread.
 */
package com.lanlazo.shenye.module.main.help

import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityHelpDetailsBinding
import com.lanlazo.shenye.ui.page.loadHtmlContent
import com.lanlazo.shenye.utils.http.bean.ContentDTOListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import router.Router
import app.api.equitycard.UserRepository

class HelpDetailsActivity : BaseActivity<ActivityHelpDetailsBinding>() {

    companion object {
        /**
         * These map keys must match the extra names that initView and loadDetail read.
         */
        fun launch(title: String, id: String) {
            val params = HashMap<String, Any>()
            params["title"] = title
            params["id"] = id
            Router.navigate(HelpDetailsActivity::class.java, params)
        }
    }

    override fun initView() {
        val title = intent.getStringExtra("title")

        loadDetail()
    }

    private fun loadDetail() {
        // The id extra is required, because the !! throws if it is absent before any request is
        // made. A null result leaves the web view empty.
        UserRepository().fetchQuestionTypeContent(object :
            OnHttpResponseListener<ContentDTOListBean?> {
            override fun onSuccess(data: ResponseDataBean<ContentDTOListBean?>?) {
                ThreadUtils.runOnMainThread {
                    data?.result?.let { contentDTOList ->
                        binding.webView.loadHtmlContent(contentDTOList.content)
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<ContentDTOListBean?>?) {
                ThreadUtils.runOnMainThread { }
            }
        }, intent.getStringExtra("id")!!)
    }
}
