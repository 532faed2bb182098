/*
 * Stateless helpers that turn raw codes and numbers into display values: level codes into drawable
 * IDs, currency type codes into labels, distances into text and progress into percentages. They
 * also copy text to the clipboard and encrypt text with an RSA public key. The functions do not
 * share state, and pointsForament and getIntegralName simply delegate to getCurrencyName.
 */
package app.format

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.ImageView
import cn.hutool.crypto.asymmetric.KeyType
import cn.hutool.crypto.asymmetric.RSA
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.MyApp

object BoxUtils {
    val instance get() = this

    /***************复制内容 */
    @JvmStatic
    fun copyToClipboard(content: String) {
        // This uses the application context, so it can run without an Activity, and the clip label
        // is "url" whatever the content is.
        val clipboard =
            MyApp.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("url", content)
        clipboard.setPrimaryClip(clip)
    }

    /** 设置星级图标
     */
    fun levelToDrawable(level: String): Int {
        // The codes "5" down to "1" map to five drawables. Any other string, such as "5.0",
        // returns 0.
        if (level == "5") return R.drawable.ic_box_b
        if (level == "4") return R.drawable.ic_box_a
        if (level == "3") return R.drawable.ic_box_r
        if (level == "2") return R.drawable.ic_box_sr
        return if (level == "1") R.drawable.ic_box_ssr else 0
    }

    /** 设置星级图标
     */
    fun setBoxLevelImage(imageView: ImageView, level: String) {
        // Each check runs on its own, so an unmatched level leaves the ImageView's current image
        // unchanged.
        if (level == "5") imageView.setImageResource(R.drawable.ic_box_b)
        if (level == "4") imageView.setImageResource(R.drawable.ic_box_a)
        if (level == "3") imageView.setImageResource(R.drawable.ic_box_r)
        if (level == "2") imageView.setImageResource(R.drawable.ic_box_sr)
        if (level == "1") imageView.setImageResource(R.drawable.ic_box_ssr)
    }

    fun rsaEncrypt(text: String): String {
        // A new RSA instance is built on each call with no private key, so it can only encrypt
        // with the public key. The ciphertext is returned as Base64.
        val rsa = RSA(
            null,
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/yQrLWQTYZaQyTt/CVTmf+4di+Ge4tItryNoICVnTo2CIfxMCnwEgE0/Fz3RXvk05VxMSwxVI/NDUBpbbZT7RsMVIZmzkbyHftKheUvdQnLrTAHrrg4nAQK+bXnuv/am9RgGQnDueNLOqc/fVMm5CHirf5b6eemBldQyOUXFsrwIDAQAB"
        )
        return rsa.encryptBase64(text, KeyType.PublicKey)
    }

    /**
     * Only "1" and "1.0" have a label, and every other code gives an empty string.
     */
    fun getScoreUnit(type: String): String {
        when (type) {
            "1", "1.0" -> return "椰分"
        }
        return ""
    }

    /**
     * The distance is treated as kilometres. For example, 0.35 gives PriceFormatter.format(350.0)
     * + "m" and 2.5 gives PriceFormatter.format(2.5) + "km". Mode 0 adds a fixed prefix and
     * returns an empty string for 9999999999.0, while any other mode returns "999km" for that
     * value.
     */
    fun formatDistance(distance: Double, mode: Int = 0): String {
        if (mode == 0) {
            return if (distance != 9999999999.0) {
                if (distance < 1) {
                    "距您" + PriceFormatter.format(distance * 1000) + "m"
                } else "距您" + PriceFormatter.format(
                    distance
                ) + "km"
            } else ""
        } else {
            return if (distance != 9999999999.0) {
                if (distance < 1) {
                    PriceFormatter.format(distance * 1000) + "m"
                } else PriceFormatter.format(
                    distance
                ) + "km"
            } else "999km"
        }
    }


    /**
     * Both the integer and float spellings of each code are matched, and unknown codes give an
     * empty string.
     */
    fun getCurrencyName(type: String): String {
        when (type) {
            "1", "1.0" -> return "CoCo"
            "2", "2.0" -> return "椰分"
        }
        return ""
    }

    fun pointsForament(type: String) = getCurrencyName(type)
    fun getIntegralName(type: String) = getCurrencyName(type)

    /** 百分比
     */
    fun percentOf(current: Float, total: Float): Float {
        // The result is capped at 100 once current reaches total. Below that, a current of 3 and a
        // total of 4 gives 75.
        if (current >= total) return 100f
        return current.div(total) * 100
    }
}
