/*
 * A full-width dropdown PopupWindow that lets the user pick one of three filter types. The layout
 * is inflated in init. Each choice row dismisses the window and reports a fixed type code: "-1"
 * for all, "1" for NFR and "-2" for Candie. highlightType uses the same codes to colour the
 * matching label. showAt hides the soft keyboard before dropping down under the anchor.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.keyboard.KeyboardUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R

class EquityTypePopup(
    context: Context,
    private val layoutId: Int = R.layout.pop_equity_type
) : PopupWindow(context), View.OnClickListener {

    private var allText: TextView? = null
    private var nfrText: TextView? = null
    private var candieText: TextView? = null

    interface OnTypeSelectListener {
        fun onTypeSelected(type: String)
    }

    private var listener: OnTypeSelectListener? = null

    init {
        initView(context)
    }

    fun setListener(l: OnTypeSelectListener?) { this.listener = l }

    @SuppressLint("InflateParams")
    fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        contentView = view

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Clipping is off so the window may extend past the screen edges. It is focusable so it
        // takes key input such as back, and a transparent background is set on the window.
        isClippingEnabled = false
        isFocusable = true
        animationStyle = me.share.R.style.animAlpha
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        bindViews(view)
    }

    fun bindViews(view: View) {
        view.findViewById<View>(R.id.viewRoot).setOnClickListener(this)
        // Like the root, the content view gets a listener, but onClick has no branch for it, so
        // taps inside the panel are consumed instead of reaching the root, which dismisses.
        view.findViewById<View>(R.id.viewContent).setOnClickListener(this)
        view.findViewById<View>(R.id.viewAll).setOnClickListener(this)
        view.findViewById<View>(R.id.viewNFR).setOnClickListener(this)
        view.findViewById<View>(R.id.viewCandie).setOnClickListener(this)

        allText = view.findViewById(R.id.tvAll)
        nfrText = view.findViewById(R.id.tvNFR)
        candieText = view.findViewById(R.id.tvCandie)
    }

    /**
     * Every label is reset to the default colour first, so only the matching code stays
     * highlighted. An unknown code leaves all three in the default colour.
     */
    fun highlightType(type: String) {
        allText?.setTextColor(ResUtils.getColor(me.share.R.color.textDefault222))
        nfrText?.setTextColor(ResUtils.getColor(me.share.R.color.textDefault222))
        candieText?.setTextColor(ResUtils.getColor(me.share.R.color.textDefault222))

        if (type == "-1") allText?.setTextColor(ResUtils.getColor(R.color.color_0C5EFD))
        if (type == "1") nfrText?.setTextColor(ResUtils.getColor(R.color.color_0C5EFD))
        if (type == "-2") candieText?.setTextColor(ResUtils.getColor(R.color.color_0C5EFD))
    }

    fun showAt(anchor: View, xOffset: Int) {
        KeyboardUtils.hideSoftInput(anchor.context, anchor)
        showAsDropDown(anchor)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The window is dismissed before the listener is called, so the listener runs with the
            // popup already closing.
            R.id.viewAll -> { dismiss(); listener?.onTypeSelected("-1") }
            R.id.viewNFR -> { dismiss(); listener?.onTypeSelected("1") }
            R.id.viewCandie -> { dismiss(); listener?.onTypeSelected("-2") }
            R.id.viewRoot -> dismiss()
            else -> {}
        }
    }
}
