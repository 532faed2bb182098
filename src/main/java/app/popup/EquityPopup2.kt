/*
 * Shows a full-screen, focusable popup for one equity or inventory code: its name, code text, QR
 * image, validity, usable shops, usage notes and used or expired label. Construction inflates the
 * layout given by layoutId and looks up the child views once. The bind methods first reset those
 * views to hidden, then reveal only the ones that the bean's type and status strings select.
 * toggleDetail opens or closes the detail block based on the toggle button's current text, and
 * dismissing the popup forces it back to collapsed. Cancel or a tap on the root area only
 * dismisses; submit dismisses and then notifies listener.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.format.BoxUtils
import app.format.ToastUtils
import com.xuexiang.xui.utils.DensityUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.EquityBean
import com.lanlazo.shenye.utils.http.bean.EquityInventoryCodeBean
import app.keyboard.KeyboardUtils
import qrcode.QrCodeUtils

/**
 * The popup is also the click listener for its own views. layoutId must name a layout that has the
 * ids looked up in bindViews, or the !! accesses in the bind methods throw.
 */
class EquityPopup2(context: Context, private val layoutId: Int) : PopupWindow(context), View.OnClickListener {

    /**
     * Every view field is null until bindViews fills it from the inflated layout, and most methods
     * dereference these fields with !!.
     */
    private var name: TextView? = null
    private var qrCode: ImageView? = null
    private var time: TextView? = null
    private var hintDesc: TextView? = null
    /**
     * desc is the one view that outside code can read; setDesc writes its text.
     */
    var desc: TextView? = null
        private set
    private var hintUseShop: TextView? = null
    private var useShop: TextView? = null
    private var titleText: TextView? = null
    private var content: TextView? = null
    private var copyIcon: ImageView? = null

    /**
     * The status label is only shown for the used and expired cases; elsewhere it stays hidden.
     */
    private var status: TextView? = null

    /**
     * The toggle button's text also holds the expanded or collapsed state that toggleDetail reads.
     * It is found by the id submit, which is a different view from submitButton (btnSubmit).
     */
    private var toggleButton: TextView? = null

    private var submitButton: TextView? = null
    /**
     * The code container switches between a shadowed card with 24/22dp padding and a flat style
     * with no background and 10/15dp padding.
     */
    private var codeView: View? = null

    // 初始化PopupWindow
    init {
        // Kotlin runs property initializers and init blocks in declaration order, so the view
        // fields above are set to null before this call fills them. A field declared below this
        // block with = null would overwrite what bindViews assigned.
        initPopup(context)
    }

    /**
     * Called after the popup closes when btnSubmit is tapped; if it is null, the tap only closes
     * the popup.
     */
    var listener: SubmitListener? = null

    fun interface SubmitListener {
        fun onSubmit()
    }

    @SuppressLint("SetTextI18n")
    fun toggleDetail(bean: EquityInventoryCodeBean?) {
        // The text "收起" means the details are currently expanded, so this press collapses them;
        // any other text expands them. A null bean still flips the text to "收起" but fills nothing.
        if (toggleButton!!.text.toString() == "收起") {
            toggleButton!!.text = "查看详情"
            hintUseShop!!.visibility = View.GONE
            qrCode!!.visibility = View.GONE
            useShop!!.visibility = View.GONE
            time!!.visibility = View.GONE
            hintDesc!!.visibility = View.GONE
            desc!!.visibility = View.GONE
            status!!.visibility = View.GONE
        } else {
            toggleButton!!.text = "收起"
            // 填充详情
            bean?.let {
                // 固定显示
                hintDesc!!.visibility = View.VISIBLE
                hintDesc!!.text = "使用说明："
                desc!!.visibility = View.VISIBLE
                status!!.visibility = View.GONE
                content!!.text = it.code
                desc!!.text = it.notes
                name!!.text = it.name

                // Type "1" keeps the QR, shop and validity views hidden, so only the name, code
                // and notes appear.
                if (it.type == "1") {
                    hintUseShop!!.visibility = View.GONE
                    qrCode!!.visibility = View.GONE
                    useShop!!.visibility = View.GONE
                    time!!.visibility = View.GONE
                } else {
                    when {
                        // 已使用
                        it.verificationTime.isNotEmpty() -> {
                            qrCode!!.visibility = View.GONE
                            status!!.visibility = View.VISIBLE
                            status!!.text = "已使用"
                            hintDesc!!.visibility = View.VISIBLE
                            desc!!.visibility = View.VISIBLE
                            hintDesc!!.text = "核销店铺：" + it.verificationShopName
                            desc!!.text = "核销时间：" + it.verificationTime
                        }
                        // 已失效
                        it.status == "3" -> {
                            qrCode!!.visibility = View.GONE
                            status!!.visibility = View.VISIBLE
                            status!!.text = "已失效"
                            hintDesc!!.visibility = View.VISIBLE
                            hintDesc!!.text = "失效时间：" + it.loseEfficacyTime
                            desc!!.visibility = View.GONE
                        }
                        it.status == "2" -> {
                            hintUseShop!!.visibility = View.VISIBLE
                            qrCode!!.visibility = View.VISIBLE
                            useShop!!.visibility = View.VISIBLE
                            time!!.visibility = View.VISIBLE
                            qrCode!!.setImageBitmap(QrCodeUtils.createQrCode(it.qrCode))
                            // 显示有效期
                            if (it.validityType == "1") {
                                time!!.text = "有效期：不限使用时间"
                            } else {
                                time!!.text = "有效期：" + it.validityStartTime + "至" + it.validityEndTime
                            }
                            // 可使用店铺
                            useShop!!.text = it.canVerificationShopNameList.joinToString()
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the listed views to the collapsed card style and then shows the state that
     * equityInventoryType "2" calls for. Status "2" only reveals the toggle here; the QR and shop
     * details wait until toggleDetail expands them.
     */
    fun bindEquity(bean: EquityBean?) {
        // 默认隐藏所有信息
        toggleButton!!.visibility = View.GONE
        hintUseShop!!.visibility = View.GONE
        qrCode!!.visibility = View.GONE
        useShop!!.visibility = View.GONE
        time!!.visibility = View.GONE
        hintDesc!!.visibility = View.GONE
        desc!!.visibility = View.GONE
        codeView!!.setBackgroundResource(R.drawable.shadow_8_r10)
        codeView!!.setPadding(DensityUtils.dp2px(24f), DensityUtils.dp2px(22f), DensityUtils.dp2px(24f), 0)
        bean?.let {
            name!!.text = it.name
            if (it.equityInventoryType == "2") {
            // The verification check and the status check are independent. When verificationTime
            // is set and status is "3", the expired block runs second and its hintDesc text and
            // hidden desc replace the used texts.
            if (it.verificationTime.isNotEmpty()) {
                qrCode!!.visibility = View.GONE
                status!!.visibility = View.VISIBLE
                status!!.text = "已使用"
                hintDesc!!.visibility = View.VISIBLE
                desc!!.visibility = View.VISIBLE
                hintDesc!!.text = "核销店铺：" + it.verificationShopName
                desc!!.text = "核销时间：" + it.verificationTime
                codeView!!.setBackgroundResource(0)
                codeView!!.setPadding(DensityUtils.dp2px(10f), DensityUtils.dp2px(15f), DensityUtils.dp2px(10f), 0)
            }
                if (it.status == "3") {
                    qrCode!!.visibility = View.GONE
                    status!!.visibility = View.VISIBLE
                    status!!.text = "已失效"
                    hintDesc!!.visibility = View.VISIBLE
                    hintDesc!!.text = "失效时间：" + it.loseEfficacyTime
                    desc!!.visibility = View.GONE
                    codeView!!.setBackgroundResource(0)
                    codeView!!.setPadding(DensityUtils.dp2px(10f), DensityUtils.dp2px(15f), DensityUtils.dp2px(10f), 0)
                } else if (it.status == "2") {
                    getToggleButton()!!.visibility = View.VISIBLE
                }
        }
    }
    }

    /**
     * Same flow as bindEquity, but it is keyed on the inventory-code bean's type "2", the same
     * bean type that toggleDetail takes.
     */
    fun bindInventoryCode(bean: EquityInventoryCodeBean?) {
        // 默认隐藏所有信息
        toggleButton!!.visibility = View.GONE
        hintUseShop!!.visibility = View.GONE
        qrCode!!.visibility = View.GONE
        useShop!!.visibility = View.GONE
        time!!.visibility = View.GONE
        hintDesc!!.visibility = View.GONE
        desc!!.visibility = View.GONE
        codeView!!.setBackgroundResource(R.drawable.shadow_8_r10)
        codeView!!.setPadding(DensityUtils.dp2px(24f), DensityUtils.dp2px(22f), DensityUtils.dp2px(24f), 0)
        bean?.let {
            name!!.text = it.name
            if (it.type == "2") {
                if (it.verificationTime.isNotEmpty()) {
                    qrCode!!.visibility = View.GONE
                    status!!.visibility = View.VISIBLE
                    status!!.text = "已使用"
                    hintDesc!!.visibility = View.VISIBLE
                    desc!!.visibility = View.VISIBLE
                    hintDesc!!.text = "核销店铺：" + it.verificationShopName
                    desc!!.text = "核销时间：" + it.verificationTime
                    codeView!!.setBackgroundResource(0)
                    codeView!!.setPadding(DensityUtils.dp2px(10f), DensityUtils.dp2px(15f), DensityUtils.dp2px(10f), 0)
                }
                if (it.status == "3") {
                    qrCode!!.visibility = View.GONE
                    status!!.visibility = View.VISIBLE
                    status!!.text = "已失效"
                    hintDesc!!.visibility = View.VISIBLE
                    hintDesc!!.text = "失效时间：" + it.loseEfficacyTime
                    desc!!.visibility = View.GONE
                    codeView!!.setBackgroundResource(0)
                    codeView!!.setPadding(DensityUtils.dp2px(10f), DensityUtils.dp2px(15f), DensityUtils.dp2px(10f), 0)
                } else if (it.status == "2") {
                    getToggleButton()!!.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Also hides the name and the whole code container. It then shows the code, QR and notes for
     * equityUseStatus "2", or the shop and time used for "3". These views are accessed with ?.
     * instead of !!.
     */
    fun bindUseStatus(bean: EquityBean?) {
        // 默认隐藏所有信息
        toggleButton!!.visibility = View.GONE
        hintUseShop!!.visibility = View.GONE
        qrCode!!.visibility = View.GONE
        useShop!!.visibility = View.GONE
        time!!.visibility = View.GONE
        hintDesc!!.visibility = View.GONE
        desc!!.visibility = View.GONE
        name!!.visibility = View.GONE
        codeView?.visibility = View.GONE

        bean?.let {
            if (it.equityUseStatus == "2") {
                codeView?.visibility = View.VISIBLE
                codeView?.setBackgroundResource(R.drawable.shadow_8_r10_h68)
                titleText?.text = "您的权益码"
                content?.text = it.code
                // The lambda captures this bean, so a later bindUseStatus call replaces the
                // listener and copies the new code.
                getCopyIcon()?.setOnClickListener { v -> copyCode(it, v) }
                qrCode?.visibility = View.VISIBLE
                qrCode?.setImageBitmap(QrCodeUtils.createQrCode(it.qrCode))
                hintDesc?.visibility = View.VISIBLE
                desc?.visibility = View.VISIBLE
                hintDesc?.text = "使用说明："
                desc?.text = it.notes
            }
            // "2" and "3" are distinct string values, so at most one of these two blocks runs for
            // a bean.
            if (it.equityUseStatus == "3") {
                titleText?.text = "权益已使用"
                hintUseShop?.visibility = View.VISIBLE
                useShop?.visibility = View.VISIBLE
                hintUseShop?.text = "使用店铺：" + it.verificationShopName
                useShop?.text = "使用时间：" + it.verificationTime
            }
        }
    }

    // 复制权益码到剪贴板
    private fun copyCode(bean: EquityBean, view: View?) {
        // Copies the bean's code text to the clipboard and shows a confirmation toast.
        BoxUtils.copyToClipboard(bean.code)
        ToastUtils.show("已复制成功")
    }

    /**
     * Called from initPopup on the freshly inflated layout. viewContent gets this listener too but
     * has no branch in onClick, so a tap inside the content lands there and does nothing instead
     * of reaching viewRoot and closing. The dismiss listener registered at the end resets the
     * toggle state each time the popup closes.
     */
    fun bindViews(view: View) {
        view.findViewById<View>(R.id.viewContent).setOnClickListener(this)
        view.findViewById<View>(R.id.viewRoot).setOnClickListener(this)
        titleText = view.findViewById(R.id.tvTitle)
        content = view.findViewById(R.id.tvContent)
        copyIcon = view.findViewById(R.id.ivCopy)
        desc = view.findViewById(R.id.tvDesc)
        submitButton = view.findViewById(R.id.btnSubmit)
        name = view.findViewById(R.id.tvName)
        qrCode = view.findViewById(R.id.ivCode)
        time = view.findViewById(R.id.tvTime)
        hintDesc = view.findViewById(R.id.tvHintDesc)
        hintUseShop = view.findViewById(R.id.tvHintUseShop)
        useShop = view.findViewById(R.id.tvUseShop)
        toggleButton = view.findViewById(R.id.submit)
        status = view.findViewById(R.id.tvStatus)
        codeView = view.findViewById(R.id.viewCode)
        submitButton?.setOnClickListener(this)
        // btnCancel is optional in the layout; viewContent and viewRoot are required.
        view.findViewById<View>(R.id.btnCancel)?.setOnClickListener(this)
        // 设置Popup消失时恢复状态
        setOnDismissListener { onPopupDismissed(this) }
    }

    // Popup消失时恢复UI状态
    private fun onPopupDismissed(popup: EquityPopup2) {
        // Setting the text to "收起" first makes toggleDetail take its collapse branch, which sets
        // "查看详情" and hides the detail views whatever state they were in.
        popup.toggleButton!!.text = "收起"
        popup.toggleDetail(null)
    }

    fun getCopyIcon(): ImageView? {
        return copyIcon
    }

    fun getToggleButton(): TextView? {
        return toggleButton
    }

    fun setContent(text: CharSequence?) {
        content?.text = text
    }

    fun setDesc(text: CharSequence?) {
        desc?.text = text
    }

    // 在指定父View位置显示PopupWindow
    fun showAt(parent: View, gravity: Int) {
        // Hides the soft keyboard for the parent before showing the popup with zero offsets, so
        // the popup is placed by gravity alone.
        KeyboardUtils.hideSoftInput(parent.context, parent)
        showAtLocation(parent, gravity, 0, 0)
    }

    // 初始化并绑定布局
    @SuppressLint("InflateParams")
    fun initPopup(context: Context) {
        // With a null root the layout's own root params are ignored, so the size is set to
        // MATCH_PARENT below.
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        setContentView(view)
        width = FrameLayout.LayoutParams.MATCH_PARENT
        height = FrameLayout.LayoutParams.MATCH_PARENT
        // Clipping is disabled so the popup may extend past the screen bounds. Focusable lets it
        // take key input such as back. The transparent background drawable leaves the layout's own
        // background visible.
        isClippingEnabled = false
        isFocusable = true
        animationStyle = me.share.R.style.animAlpha
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bindViews(view)
    }

    // 处理点击事件
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel, R.id.viewRoot -> dismiss()
            R.id.btnSubmit -> {
                // Closes the popup first, then notifies the listener.
                dismiss()
                listener?.onSubmit()
            }
        }
    }
}
