package app.logging

import log.Logger
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Sends OkHttp's request and response log lines to Logger.
 */
class HttpLogSink : HttpLoggingInterceptor.Logger {
    /**
     * Each call carries one log line, forwarded unchanged to Logger.
     */
    override fun log(message: String) {
        Logger.log(message)
    }
}
