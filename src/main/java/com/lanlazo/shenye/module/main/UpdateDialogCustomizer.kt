/*
 * Sets up the custom update dialog when the updater initialises its UI. It fills in the version
 * name and release notes and gives the progress bar a single colour. It also stores the submit
 * button, divider, progress container, progress bar and percentage text into Ref holders shared
 * with UpdateDownloadCallback, which toggles them during the download. For a forced update the
 * divider starts hidden.
 */
package com.lanlazo.shenye.module.main

import android.view.View
import android.widget.TextView
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.LinearProgressView
import com.lanlazo.shenye.utils.http.bean.AppVersionBean
import kotlin.jvm.internal.Ref
import listener.OnInitUiListener
import model.UiConfig
import model.UpdateConfig

class UpdateDialogCustomizer(private val submitButton: Ref.ObjectRef<View?>,private val lineView :Ref.ObjectRef<View?>,
                             private val progressView :Ref.ObjectRef<View?>,private val progressBar :Ref.ObjectRef<LinearProgressView?>,
                             private val progressText:Ref.ObjectRef<TextView?>,private val appVersion : AppVersionBean
):OnInitUiListener{

    override fun onInitUpdateUi(
        v: View?,
        updateConfig: UpdateConfig,
        uiConfig: UiConfig
    ) {
        val contentView: TextView? = v?.findViewById(R.id.content)
        val version: TextView? = v?.findViewById(R.id.version)

        // If v is null, every holder is set to null, and later download callbacks then change
        // nothing.
        submitButton.element = v?.findViewById(R.id.tvSubmit)
        lineView.element = v?.findViewById(R.id.viewLine)
        progressView.element = v?.findViewById(R.id.viewProgress)
        progressBar.element = v?.findViewById(R.id.progress)
        progressText.element = v?.findViewById(R.id.tvProgress)

        version?.setText(appVersion.name)
        contentView?.setText(appVersion.content)
        // Start, centre and end get the same colour, so the bar is drawn in one solid colour.
        progressBar.element?.setStartColor(ResUtils.getColor(R.color.color_6F00FC))
        progressBar.element?.setCenterColor(ResUtils.getColor(R.color.color_6F00FC))
        progressBar.element?.setEndColor(ResUtils.getColor(R.color.color_6F00FC))

        //配置更新
        if (updateConfig.force) {
            lineView.element?.setVisibility(View.GONE)
        }
    }
}
