package app.message

import app.format.ToastUtils

/**
 * Shows a server message to the user.
 */
object MessageUtil {

    /**
     * A null message is passed on as is; JvmStatic lets Java callers skip INSTANCE.
     */
    @JvmStatic
    fun show(message: String?) = ToastUtils.show(message)
}
