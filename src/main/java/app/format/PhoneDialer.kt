package app.format

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 快速拨打电话
 */
object PhoneDialer {
    val instance get() = this

    /**
     *
     * 拨号：
     * Action：ACTION_DIAL；
     * Category：CATEGORY_DEFAULT；
     * Data：tel:（URL 形式，后面跟电话号码）
     * 不需要权限。
     * @param context   context
     * @param phoneNum  电话号码
     */
    fun dial(context: Context, phoneNum: String) {
        //用intent启动拨打电话
        val uri = Uri.parse("tel:$phoneNum")
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = uri
        // Throws ActivityNotFoundException when no installed app handles ACTION_DIAL, so callers
        // must be ready for that.
        context.startActivity(intent)
    }
}
