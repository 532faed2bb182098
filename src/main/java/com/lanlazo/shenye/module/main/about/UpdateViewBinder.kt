/*
 * Fills the custom update layout with the fetched version's name and content text when the update
 * library sets up its UI. If the view or either TextView is missing, the safe calls skip that step
 * without failing.
 */
package com.lanlazo.shenye.module.main.about

import android.view.View
import android.widget.TextView
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.AppVersionBean
import listener.OnInitUiListener
import model.UiConfig
import model.UpdateConfig

class UpdateViewBinder(private val bean: AppVersionBean) : OnInitUiListener {
    override fun onInitUpdateUi(
        view: View?,
        updateConfig: UpdateConfig,
        uiConfig: UiConfig
    ) {
        val tvContent = view?.findViewById<TextView>(R.id.content)
        view?.findViewById<TextView?>(R.id.version)?.run {
            text = bean.name
        }
        tvContent?.text = bean.content
    }

}
