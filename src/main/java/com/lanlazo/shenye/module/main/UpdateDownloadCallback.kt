/*
 * Mirrors download progress in the custom update dialog through view holders filled by
 * UpdateDialogCustomizer. onStart swaps the submit button and divider for the progress area.
 * onDownload moves the bar and the percentage label. onError and onFinish bring the button back
 * and hide the progress area. The divider returns only for non-forced updates.
 */
package com.lanlazo.shenye.module.main

import android.view.View
import android.widget.TextView
import com.lanlazo.shenye.utils.LinearProgressView
import kotlin.jvm.internal.Ref
import log.Logger
import listener.UpdateDownloadListener
import model.UpdateConfig

class UpdateDownloadCallback(private val progressBar: Ref.ObjectRef<LinearProgressView?>,
                             private val progressText:Ref.ObjectRef<TextView?>,
                             private val submitButton: Ref.ObjectRef<View?>,
                             private val updateConfig: UpdateConfig,
                             private val lineView :Ref.ObjectRef<View?>,
                             private val progressView :Ref.ObjectRef<View?>
)
    :UpdateDownloadListener{
    override fun onDownload(progress: Int) {
        Logger.log("onDownload:" + progress)
        // progress is treated as a percentage out of 100; for example, 37 fills 37 of 100 and the
        // label reads "37%".
        progressBar.element?.setProgress(progress.toFloat(), 100f)
        progressText.element?.setText("$progress%")
    }

    override fun onError(e: Throwable) {
        Logger.log("onError" + e)
        submitButton.element?.setVisibility(View.VISIBLE)
        // The divider line is restored only when force is false, matching its initial state in
        // UpdateDialogCustomizer.
        if (!updateConfig.force) {
            lineView.element?.setVisibility(View.VISIBLE)
        }
        progressView.element?.setVisibility(View.GONE)
    }

    override fun onFinish() {
        Logger.log("onFinish")
        submitButton.element?.setVisibility(View.VISIBLE)
        if (!updateConfig.force) {
            lineView.element?.setVisibility(View.VISIBLE)
        }
        progressView.element?.setVisibility(View.GONE)
    }

    /**
     * The divider is hidden here for every update, forced or not; onError or onFinish shows it
     * again only when force is false.
     */
    override fun onStart() {
        Logger.log("onStart")
        submitButton.element?.setVisibility(View.GONE)
        lineView.element?.setVisibility(View.GONE)
        progressView.element?.setVisibility(View.VISIBLE)
    }
}
