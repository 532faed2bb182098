package com.lanlazo.shenye.module.main.about

import log.Logger
import u9.d_2

/**
 * Writes download progress, errors and lifecycle events to the log; it does not change any UI.
 */
class DownloadLogger : d_2 {
    /**
     * i is the progress value, logged as is.
     */
    override fun a(i: Int) {
        Logger.log("onDownload:$i")
    }

    override fun b(e: Throwable) {
        Logger.log("onError$e")
    }

    override fun onFinish() {
        Logger.log("onFinish")
    }

    override fun onStart() {
        Logger.log("onStart")
    }

}
