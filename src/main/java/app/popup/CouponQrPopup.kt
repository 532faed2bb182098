/*
 * Builds a popup whose content is padded above the navigation bar and keeps the QR-code image and
 * number text views found in bindViews. Callers read these views through the properties or the
 * getters and fill them in. Both stay null until bindViews has assigned them.
 */
package app.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.BasePopup
import com.xuexiang.xui.utils.StatusBarUtils
import com.lanlazo.shenye.R

class CouponQrPopup(context: Context, layoutId: Int = R.layout.pop_cocount_use): BasePopup(context, layoutId) {

    private var qrCodeView: ImageView? = null
    private var numberView: TextView? = null

    /**
     * The bottom padding equals the navigation bar height, so the content sits above the system
     * buttons.
     */
    override fun bindViews(contentView: View) {
        contentView.findViewById<View>(R.id.viewContent).setPadding(
            0, 0, 0, StatusBarUtils.getNavigationBarHeight(
                context
            )
        )
        numberView = contentView.findViewById<TextView>(R.id.number)
        qrCodeView = contentView.findViewById<ImageView?>(R.id.ivCode)
    }

    // The names the coupon detail screen reads the views by
    val qrImage: ImageView? get() = qrCodeView
    val couponNoText: TextView? get() = numberView

    /**
     * Returns the same field as qrImage, and numberView likewise backs couponNoText, so either
     * accessor form sees what bindViews stored.
     */
    fun getQrCodeView(): ImageView? {
        return qrCodeView
    }

    fun getNumberView(): TextView? {
        return numberView
    }

}
