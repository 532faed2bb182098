/*
 * Shows a full-screen overlay with two panels: a main panel, and a detail panel showing a code, a
 * name and a QR image. The constructor inflates the given layout, sets the window to fill the
 * screen, and looks up the views. showEquity fills and opens the detail panel. The collapse button
 * or a tap outside returns to the main panel, and a further tap outside dismisses the overlay. The
 * submit button dismisses it and then calls the OnSubmitListener, if one is set.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import app.format.BoxUtils
import app.format.ToastUtils

import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.MaxRecyclerView
import com.lanlazo.shenye.utils.http.bean.EquityBean

import qrcode.QrCodeUtils
import app.keyboard.KeyboardUtils

class EquityPopup(context: Context, private val layoutRes: Int) :
    PopupWindow(context), View.OnClickListener {
    var titleView: TextView? = null
        private set
    var descriptionView: TextView? = null
        private set
    private var submitButton: TextView? = null
    private var mainView: View? = null
    var recyclerView: MaxRecyclerView? = null
        private set
    private var copyButton: ImageView? = null
    private var codeView: TextView? = null
    private var descView: TextView? = null
    private var nameView: TextView? = null
    private var qrImageView: ImageView? = null
    private var timeView: TextView? = null
    private var hintDescView: TextView? = null
    private var hintShopView: TextView? = null
    private var useShopView: TextView? = null
    /**
     * Read-only view of the button that showEquity labels "收起" and wires to return to the main
     * panel.
     */
    val collapseButton: TextView? get() = backButton
    private var backButton: TextView? = null  // 收起按钮
    var subtitleView: TextView? = null
        private set
    private var detailView: View? = null
    /**
     * Optional callback run after dismissal when the submit button is tapped.
     */
    var listener: OnSubmitListener? = null

    interface OnSubmitListener {
        fun onSubmit()
    }

    init { initView(context) }

    /**
     * Hides the optional hint, shop, time and description views on every call. The QR image is
     * shown again only when bean is non-null. With a null bean the detail panel still opens, but
     * the code and name keep whatever they held before.
     */
    @SuppressLint("SetTextI18n")
    fun showEquity(bean: EquityBean?, qrCode: String) {
        mainView!!.visibility = View.GONE
        detailView!!.visibility = View.VISIBLE
        hintShopView!!.visibility = View.GONE
        qrImageView!!.visibility = View.GONE
        useShopView!!.visibility = View.GONE
        timeView!!.visibility = View.GONE
        hintDescView!!.visibility = View.GONE
        descView!!.visibility = View.GONE
        backButton!!.text = "收起"
        if (bean != null) {
            codeView!!.text = bean.code
            // Both listeners are replaced on every call, so copying always uses the latest bean's
            // code.
            copyButton!!.setOnClickListener { copyCode(bean) }
            collapseButton!!.setOnClickListener { showDetails() }
            nameView!!.text = bean.name
            qrImageView!!.visibility = View.VISIBLE
            // The QR image is built from the qrCode argument, not from the bean.
            qrImageView!!.setImageBitmap(QrCodeUtils.createQrBitmap(qrCode))
        }
    }

    private fun copyCode(bean: EquityBean) {
        BoxUtils.copyToClipboard(bean.code)
        ToastUtils.showToast("复制成功")
    }

    private fun showDetails() {
        mainView!!.visibility = View.VISIBLE
        detailView!!.visibility = View.GONE
    }

    fun bindViews(view: View) {
        titleView = view.findViewById(R.id.tvTitle)
        descriptionView = view.findViewById(R.id.tvContent)
        mainView = view.findViewById(R.id.viewContent)
        detailView = view.findViewById(R.id.viewContent2)

        view.findViewById<View>(R.id.viewRoot).setOnClickListener(this)
        // These two listeners have no branch in onClick. They make the panels clickable, so taps
        // on them do not reach viewRoot and close the overlay.
        mainView?.setOnClickListener(this)
        detailView?.setOnClickListener(this)

        recyclerView = view.findViewById(R.id.recyclerView)
        submitButton = view.findViewById(R.id.btnSubmit)

        codeView = view.findViewById(R.id.tvContent2)
        copyButton = view.findViewById(R.id.ivCopy)
        descView = view.findViewById(R.id.tvDesc)
        nameView = view.findViewById(R.id.tvName)
        subtitleView = view.findViewById(R.id.tvTitle2)
        qrImageView = view.findViewById(R.id.ivCode)
        timeView = view.findViewById(R.id.tvTime)
        hintDescView = view.findViewById(R.id.tvHintDesc)
        hintShopView = view.findViewById(R.id.tvHintUseShop)
        useShopView = view.findViewById(R.id.tvUseShop)
        backButton = view.findViewById(R.id.submit)

        submitButton?.setOnClickListener(this)
    }

    /**
     * Hides the soft keyboard before showing, then places the window with zero offsets using the
     * given gravity.
     */
    fun showAt(parent: View, gravity: Int) {
        KeyboardUtils.hideKeyboard(parent.context, parent)
        super.showAtLocation(parent, gravity, 0, 0)
    }

    @SuppressLint("InflateParams")
    fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(layoutRes, null)
        setContentView(view)
        // -1 is MATCH_PARENT, so the window covers the whole screen in both directions.
        width = -1
        height = -1
        // Disabling clipping lets the window extend past the normal screen bounds, for example
        // under the status bar.
        isClippingEnabled = false
        isFocusable = true
        animationStyle = me.share.R.style.animAlpha
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0))
        bindViews(view)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id != R.id.btnSubmit) {
            // A tap outside dismisses the overlay unless the detail panel is open, in which case
            // it only switches back to the main panel.
            if (id == R.id.viewRoot) {
                if (detailView == null) {
                    dismiss()
                    return
                }
                if (detailView!!.visibility != View.VISIBLE) {
                    dismiss()
                    return
                }
                mainView!!.visibility = View.VISIBLE
                detailView!!.visibility = View.GONE
            }
        } else {
            // Dismisses first, so the listener runs after the window has closed.
            dismiss()
            if (listener != null) {
                listener!!.onSubmit()
            }
        }
    }
}
