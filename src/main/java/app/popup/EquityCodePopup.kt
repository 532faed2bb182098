/*
 * Shows a full-screen PopupWindow with two panels. One is a main panel with a title, text and a
 * list, and the other is a detail panel for a single equity code. setDiagramData fills the detail
 * panel and switches to it. The "收起" button or a backdrop tap switches back to the main panel. A
 * backdrop tap while the main panel is showing dismisses the popup.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.format.BoxUtils
import app.format.ToastUtils
import app.keyboard.KeyboardUtils
import qrcode.QrCodeUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.MaxRecyclerView
import com.lanlazo.shenye.utils.http.bean.EquityInventoryCodeBean

class EquityCodePopup(context: Context, private val layoutId: Int) :
    PopupWindow(context), View.OnClickListener {
    /**
     * These fields are declared above the init block on purpose: initialisers run in source order,
     * so a null initialiser placed after init would wipe the views bindViews just set.
     */
    var tvTitle: TextView? = null
    var tvContent: TextView? = null
    private var btnSubmit: TextView? = null
    private var mainContent: View? = null
    var recyclerView: MaxRecyclerView? = null

    private var ivCopy: ImageView? = null
    private var tvContent2: TextView? = null
    private var tvDesc: TextView? = null
    private var tvName: TextView? = null
    private var ivCode: ImageView? = null
    private var tvTime: TextView? = null
    private var tvHintDesc: TextView? = null
    private var tvHintUseShop: TextView? = null
    private var tvUseShop: TextView? = null
    var tvTitle2: TextView? = null
    var submit: TextView? = null
    private var diagramContent: View? = null

    private var listener: CodeSubmitListener? = null

    init {
        initPopup(context)
    }

    /**
     * Each view is looked up in the inflated layout; a layout missing an id leaves that field
     * null, and btnSubmit is only wired when found.
     */
    fun bindViews(view: View) {
        tvTitle = view.findViewById(R.id.tvTitle)
        tvContent = view.findViewById(R.id.tvContent)
        mainContent = view.findViewById(R.id.viewContent)
        diagramContent = view.findViewById(R.id.viewContent2)
        view.findViewById<View>(R.id.viewRoot).setOnClickListener(this)
        mainContent?.setOnClickListener(this)
        diagramContent?.setOnClickListener(this)
        recyclerView = view.findViewById(R.id.recyclerView)
        btnSubmit = view.findViewById(R.id.btnSubmit)

        tvContent2 = view.findViewById(R.id.tvContent2)
        ivCopy = view.findViewById(R.id.ivCopy)
        tvDesc = view.findViewById(R.id.tvDesc)
        tvName = view.findViewById(R.id.tvName)
        tvTitle2 = view.findViewById(R.id.tvTitle2)
        ivCode = view.findViewById(R.id.ivCode)
        tvTime = view.findViewById(R.id.tvTime)
        tvHintDesc = view.findViewById(R.id.tvHintDesc)
        tvHintUseShop = view.findViewById(R.id.tvHintUseShop)
        tvUseShop = view.findViewById(R.id.tvUseShop)
        submit = view.findViewById(R.id.submit)
        if (btnSubmit != null) {
            btnSubmit!!.setOnClickListener(this)
        }
    }

    fun showAt(parent: View, gravity: Int) {
        // Hides the soft keyboard before showing, so the full-screen window does not open under
        // it.
        KeyboardUtils.hideSoftInput(parent.context, parent)
        showAtLocation(parent, gravity, 0, 0)
    }

    @SuppressLint("InflateParams")
    private fun initPopup(context: Context) {
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        this.contentView = view
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Disabling clipping lets the MATCH_PARENT window extend over the screen edges, such as
        // the status bar area.
        this.isClippingEnabled = false
        // Focusable so the window takes key events, such as back, while shown.
        this.isFocusable = true
        this.animationStyle = me.share.R.style.animAlpha
        // Colour 0 is fully transparent, so only the layout's own backdrop is drawn.
        val colorDrawable = ColorDrawable(0)
        setBackgroundDrawable(colorDrawable)

        bindViews(view)
    }

    @SuppressLint("SetTextI18n")
    fun setDiagramData(bean: EquityInventoryCodeBean?) {
        mainContent!!.visibility = View.GONE
        diagramContent!!.visibility = View.VISIBLE
        tvHintUseShop!!.visibility = View.GONE
        ivCode!!.visibility = View.GONE
        tvUseShop!!.visibility = View.GONE
        tvTime!!.visibility = View.GONE
        tvHintDesc!!.visibility = View.GONE
        tvDesc!!.visibility = View.GONE

        submit!!.text = "收起"
        if (bean != null) {
            tvHintDesc!!.visibility = View.VISIBLE
            tvDesc!!.visibility = View.VISIBLE
            tvContent2!!.text = bean.code
            // Replaced on each call, so the copy button always copies the code of the latest bean.
            ivCopy!!.setOnClickListener {
                //复制
                BoxUtils.copyToClipboard(bean.code)
                ToastUtils.show("复制成功")
            }

            submit!!.setOnClickListener {
                mainContent!!.visibility = View.VISIBLE
                diagramContent!!.visibility = View.GONE
            }
            tvDesc!!.text = bean.notes
            tvName!!.text = bean.name
            // Type "1" shows only code, name and notes. Any other type adds the QR image, validity
            // line and shop list.
            if (bean.type=="1"){
                tvHintUseShop!!.visibility=View.GONE
                ivCode!!.visibility=View.GONE
                tvUseShop!!.visibility=View.GONE
                tvTime!!.visibility=View.GONE
            }else{
                tvHintUseShop!!.visibility=View.VISIBLE
                ivCode!!.visibility=View.VISIBLE
                tvUseShop!!.visibility=View.VISIBLE
                tvTime!!.visibility=View.VISIBLE
                // The QR image is built from bean.qrCode, which can differ from the copied
                // bean.code.
                ivCode!!.setImageBitmap(QrCodeUtils.createQrCode(bean.qrCode))
                if (bean.validityType=="1"){
                    //1不限制
                    tvTime!!.text = "有效期：不限使用时间"
                }else{
                    tvTime!!.text = "有效期：${bean.validityStartTime}至${bean.validityEndTime}"
                }
                tvUseShop!!.text =
                    bean.canVerificationShopNameList.joinToString()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSubmit -> {
                dismiss()
                listener?.onSubmit()
            }

            R.id.viewRoot -> {
                // A backdrop tap first closes the detail panel if it is showing, so two taps are
                // needed to dismiss from the detail view.
                if (diagramContent != null) {
                    if (diagramContent!!.visibility == View.VISIBLE) {
                        mainContent!!.visibility = View.VISIBLE
                        diagramContent!!.visibility = View.GONE
                    } else {
                        dismiss()
                    }
                } else {//直接关闭
                    dismiss()
                }
            }
        }
    }

    interface CodeSubmitListener {
        fun onSubmit()
    }
}
