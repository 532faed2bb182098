package app.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.BasePopup
import com.xuexiang.xui.utils.g_2
import com.lanlazo.shenye.R

/**
 * Holds only view references. Callers fill the number text and QR image through the getters, which
 * return null until bindViews has run.
 */
class CouponQrPopup(context: Context, layoutId: Int = R.layout.pop_cocount_use): BasePopup(context, layoutId) {

    private var qrCodeView: ImageView? = null
    private var numberView: TextView? = null

    override fun bindViews(contentView: View) {
        contentView.findViewById<View>(R.id.view_content).setPadding(
            0, 0, 0, g_2.a(
                context
            )
        )
        numberView = contentView.findViewById<TextView>(R.id.number)
        qrCodeView = contentView.findViewById<ImageView?>(R.id.ivCode)
    }

    fun getQrCodeView(): ImageView? {
        return qrCodeView
    }

    fun getNumberView(): TextView? {
        return numberView
    }

}
