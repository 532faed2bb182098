/*
 * Receives the update library's download callbacks for start, progress value, error and finish,
 * and writes each one as a single Logger line.
 */
package com.lanlazo.shenye.module.main.about

import log.Logger
import listener.UpdateDownloadListener

class DownloadLogger : UpdateDownloadListener {
    override fun onDownload(i: Int) {
        Logger.log("onDownload:$i")
    }

    override fun onError(e: Throwable) {
        Logger.log("onError$e")
    }

    override fun onFinish() {
        Logger.log("onFinish")
    }

    override fun onStart() {
        Logger.log("onStart")
    }

}
