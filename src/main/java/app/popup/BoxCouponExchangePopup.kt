/*
 * Shows a centred popup where the user picks how many coupon bundles to exchange and sees the
 * total coupon count that costs, and reports confirmation through ExchangeSubmitListener. bindView
 * wires the views. setData then loads a BoxCouponDetailsBean and a type string, where "5" selects
 * the alternate drawables and colours. number1 is the shared count: the +/- buttons and typed text
 * both update it, and setIvNumber redraws icons, the "x" total and the submit state from it.
 * Callers read getNumberValue or getCouponAmount from onSubmit.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseCenterPopup
import app.format.ToastUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.box.BoxTaskActivity
import com.lanlazo.shenye.utils.http.bean.BoxCouponDetailsBean

/**
 * Registered with viewRoot and viewContent in bindView; the other buttons set their own lambdas
 * instead.
 */
class BoxCouponExchangePopup(
    context: Context,
    layoutId: Int = R.layout.pop_box_coupon_exchange
) : BaseCenterPopup(context, layoutId),
    View.OnClickListener, TextWatcher {
    private var coupon: TextView? = null
    private var tvTitle: TextView? = null
    private var ivAdd: ImageView? = null
    private var ivSubtract: ImageView? = null
    private var number: EditText? = null
    private var couponNum: TextView? = null
    private var btnCancel: TextView? = null
    private var btnSubmit: TextView? = null
    private var listener: ExchangeSubmitListener? = null

    /**
     * Selected quantity; the buttons keep it within 1..100, and typed input is capped at 100.
     */
    private var number1 = 1
    /**
     * Coupons consumed per unit of number1, taken from the bean in setData.
     */
    private var couponAmount = 1
    private var couponType = ""
    /**
     * Coupons the user holds; a total above this disables submit.
     */
    private var customerCouponNum = 0
    override fun bindView(view: View) {
        view.findViewById<View>(R.id.viewRoot).setOnClickListener(this)
        // viewContent's id matches no branch in onClick, so taps on the content are consumed here
        // and do not reach viewRoot, which dismisses.
        view.findViewById<View>(R.id.viewContent).setOnClickListener(this)
        coupon = view.findViewById(R.id.coupon)
        tvTitle = view.findViewById(R.id.tvTitle)
        ivAdd = view.findViewById(R.id.ivAdd)
        ivSubtract = view.findViewById(R.id.ivSubtract)
        number = view.findViewById(R.id.number)
        couponNum = view.findViewById(R.id.couponNum)
        btnCancel = view.findViewById(R.id.btnCancel)
        btnSubmit = view.findViewById(R.id.btnSubmit)
        btnCancel?.setOnClickListener {
            BoxTaskActivity.start()
            dismiss()
        }
        ivAdd?.setOnClickListener {
            // Upper bound 100 matches the cap applied to typed input.
            if (number1 == 100) return@setOnClickListener
            number1++
            syncNumber()
        }
        ivSubtract?.setOnClickListener {
            if (number1 <= 1) return@setOnClickListener
            number1--
            syncNumber()
        }
        btnSubmit?.setOnClickListener {
            // An empty field leaves number1 at its last value, so the toast stops a submit the
            // user cannot see.
            if (number?.text.toString().isEmpty()) {
                ToastUtils.show("兑换数量不能为空")
                return@setOnClickListener
            }
            // toInt() throws on non-numeric input. Here the value is capped at 100 again,
            // as in onTextChanged.
            number1 = number?.text.toString().toInt().coerceAtMost(100)
            setIvNumber()
            dismiss()
            // number1 is updated before the callback, so the getters return the final value inside
            // onSubmit.
            listener?.onSubmit()
        }
        number?.addTextChangedListener(this)
    }

    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when(msg.what){
                1 ->{
                    syncNumber()
                }
            }
        }
    }

    /**
     * setText fires onTextChanged, which re-parses the same value. The cursor is then moved to the
     * end so further typing appends.
     */
    private fun syncNumber() {
        number?.setText("$number1")
        number?.setSelection(number?.text!!.length)
        setIvNumber()
    }

    fun getNumberValue(): Int {
        return number1
    }

    /**
     * Example: number1 = 3 and couponAmount = 5 give 15.
     */
    fun getCouponAmount(): Int {
        return number1 * couponAmount
    }

    /**
     * Each view is reached through ?., so before bindView has bound them these updates do nothing.
     */
    fun setData(bean: BoxCouponDetailsBean, type: String) {
        couponType = type
        tvTitle?.text = bean.activityName
        couponAmount = bean.couponAmount
        customerCouponNum = bean.customerCouponNum
        // Only "2" enables exchange; any other value disables submit and both steppers and shows
        // "x0".
        if (bean.useCoupon == "2") {//2可用
            btnSubmit?.isEnabled = true
            btnSubmit?.setBackgroundResource(if (type=="5") R.drawable.sp_r100_ffcf5e_ff532d else R.drawable.sp_r100_2720de_6f00fc)
            syncNumber()
        } else {
            btnSubmit?.isEnabled = false
            btnSubmit?.setBackgroundResource(R.drawable.sp_r100_d1d1d1)
            ivAdd?.isEnabled = false
            ivSubtract?.isEnabled = false
            ivAdd?.setImageResource(R.drawable.ic_box_num_add_n)
            ivSubtract?.setImageResource(R.drawable.ic_box_num_jian_n)
            couponNum?.text = "x0"
        }
        btnCancel?.setBackgroundResource(if (type=="5") R.drawable.sp_r100_ffcf5e_stroke else R.drawable.sp_r100_2720de_stroke)
        btnCancel?.setTextColor(if (type=="5") ResUtils.getColor(R.color.color_FFCF5E) else ResUtils.getColor(R.color.color_2720DE))
    }
    @SuppressLint("SetTextI18n", "NonConstantResourceId")
    private fun setIvNumber() {
        couponNum?.text = "x${getCouponAmount()}"
        // At 1 subtract gets the "_n" icon and at 100 add does, marking the end that cannot move
        // further; otherwise both use the active icon for the type.
        if (number1 == 1) {
            ivSubtract?.setImageResource(R.drawable.ic_box_num_jian_n)
            ivAdd?.setImageResource(if (couponType=="5") R.drawable.ic_box_num_add_p_red else R.drawable.ic_box_num_add_p)
        } else if (number1 == 100) {
            ivSubtract?.setImageResource(if (couponType=="5") R.drawable.ic_box_num_jian_p_red else R.drawable.ic_box_num_jian_p)
            ivAdd?.setImageResource(R.drawable.ic_box_num_add_n)
        } else {
            ivSubtract?.setImageResource(if (couponType=="5") R.drawable.ic_box_num_jian_p_red else R.drawable.ic_box_num_jian_p)
            ivAdd?.setImageResource(if (couponType=="5") R.drawable.ic_box_num_add_p_red else R.drawable.ic_box_num_add_p)
        }
        // Example: a total of 15 with customerCouponNum 12 disables submit, and 12 or less enables
        // it. This runs on every change, so it can enable submit again after setData disabled it.
        if (getCouponAmount() > customerCouponNum) {
            btnSubmit?.isEnabled = false
            btnSubmit?.setBackgroundResource(R.drawable.sp_r100_d1d1d1)
        } else {
            btnSubmit?.isEnabled = true
            btnSubmit?.setBackgroundResource(if (couponType=="5") R.drawable.sp_r100_ffcf5e_ff532d else R.drawable.sp_r100_2720de_6f00fc)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSubmit -> {
                dismiss()
                listener?.onSubmit()
            }
            R.id.viewRoot -> {
                dismiss()
            }
        }
    }

    /**
     * A value above 100 sets number1 to 100, but the field keeps the typed text; an empty field
     * leaves number1 unchanged.
     */
    override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (number?.text.toString().isNotEmpty()) {
            number1 = number?.text.toString().toInt()
            if (number1 > 100) {
                number1 = 100
            }
            setIvNumber()
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {

    }

    fun setListener(listener: ExchangeSubmitListener?) {
        this.listener = listener
    }

    interface ExchangeSubmitListener {
        fun onSubmit()
    }
}
