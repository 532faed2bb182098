/*
 * Shows a purchase dialog for a box. The buyer picks a quantity from 1 to 100, the dialog shows
 * the money total, and points can optionally cover the whole price. bind copies price, points and
 * flags from a BoxInfoDetailsBean into mutable fields and then calls updateViews. Each later
 * change (plus or minus, the points toggle, a typed quantity) also changes those fields first and
 * then calls updateViews, which recomputes payMoney and restyles every view. The view fields stay
 * null until bindViews runs, and until then the ?. calls on them do nothing.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import app.base.BaseCenterPopup

import app.format.PriceFormatter
import app.format.ToastUtils

import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xui.utils.StatusBarUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.BoxInfoDetailsBean

import app.keyboard.KeyboardUtils

class BoxBuyPopup2(context: Context, layoutId: Int = R.layout.pop_box_buy) :
    BaseCenterPopup(context, layoutId),
    View.OnClickListener {
    /**
     * Second panel holding the typed-quantity input. The code switches between it and mainView so
     * that one is shown while the other is gone.
     */
    private var confirmView: View? = null
    private var mainView: View? = null
    private var couponView: TextView? = null
    private var priceView: TextView? = null
    var submitButton: TextView? = null
        private set
    var nameView: TextView? = null
        private set
    private var addButton: ImageView? = null
    private var subtractButton: ImageView? = null
    var numberView: TextView? = null
        private set
    private var buyNumberInput: EditText? = null
    var orderPriceView: TextView? = null
        private set
    private var coinView: TextView? = null
    private var cancelButton: TextView? = null
    private var buyButton: TextView? = null

    /**
     * Kept within 1..100 by the early returns in onClick and by the checks on the typed quantity.
     * bind resets it to 1.
     */
    var count = 1
    /**
     * The buyer's choice to pay with points. It only takes effect when useIntegral is set and the
     * balance covers totalIntegral. bind starts it as true, so points are preselected.
     */
    var useCoin = false
    var unitPrice = 0.0
    var unitIntegral = 0.0
    var customerIntegral = 0.0
    var integralName = ""
    var useIntegral = false
    /**
     * When set, the money total is hidden and the points toggle is locked.
     */
    var mustUseIntegral = false
    var boxType: String = ""
    /**
     * Amount shown after the currency sign. Exposed through totalText and rebuilt on every
     * updateViews.
     */
    private var payMoney: String = ""

    val totalText: String
        get() = payMoney

    /**
     * Scales with count: unitIntegral 50 and count 3 give 150.0.
     */
    val totalIntegral: Double
        get() = unitIntegral * count

    val totalMoney: Double
        get() = unitPrice * count

    @SuppressLint("SetTextI18n")
    fun updateViews() {
        // Reset at the start because only the insufficient-points branch disables these. Without
        // the reset, a disabled state would survive later calls.
        submitButton?.isEnabled = true
        submitButton?.setBackgroundResource(if (boxType == "5") R.drawable.sp_r100_ffcf5e_ff532d else R.drawable.sp_r100_2720de_6f00fc)
        coinView?.setTextColor(ResUtils.getColor(me.share.R.color.textDefault777))
        priceView?.visibility = View.VISIBLE
        if (mustUseIntegral) {
            priceView?.visibility = View.GONE
        }
        // Starts as the full price. The branches below replace it with "0" when points pay.
        payMoney = PriceFormatter.toMoney(totalMoney)
        if (useIntegral) {
            // With unitIntegral 50, count 3 and customerIntegral 120, the check is 120 >= 150,
            // which is false. The code takes the insufficient branch, and the label asks for 150.
            if (customerIntegral >= totalIntegral) {
                coinView?.text = "使用" + PriceFormatter.formatIntegral(totalIntegral) + integralName + "(抵扣¥" + PriceFormatter.toMoney(totalMoney) + ")"
                coinView?.setTextColor(ResUtils.getColor(R.color.color_FF2121))
                // Forced points: the payment is zero and the toggle cannot be switched, so its
                // check icon is removed.
                if (mustUseIntegral) {
                    payMoney = "0"
                    coinView?.isEnabled = false
                    coinView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    coinView?.isEnabled = true
                    if (useCoin) {
                        payMoney = "0"
                        coinView?.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, if (boxType == "5") R.drawable.ic_box_check_p_red else R.drawable.ic_box_check_p, 0
                        )
                    } else {
                        coinView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_box_check_n, 0)
                    }
                }
            } else {
                coinView?.isEnabled = false
                coinView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                coinView?.text = "积分不足(满" + PriceFormatter.formatIntegral(totalIntegral) + integralName + "可用)"
                // Points are required but too few, so submitting is blocked and the button gets
                // the grey-named drawable.
                if (mustUseIntegral) {
                    submitButton?.isEnabled = false
                    submitButton?.setBackgroundResource(R.drawable.sp_r100_d1d1d1)
                }
            }
        } else {
            coinView?.isEnabled = false
            coinView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            coinView?.text = "无法使用积分抵扣"
        }
        // Builds "合计：¥" plus payMoney, with the amount in a larger font than the currency sign.
        priceView?.text = SpanUtils()
            .append("合计：")
            .append("¥")
            .setFontSize(20, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_FF3A3A))
            .append(payMoney)
            .setFontSize(30, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_FF3A3A))
            .create()

        // Always the full money total, even when payMoney is "0".
        orderPriceView?.text = "¥" + PriceFormatter.toMoney(totalMoney)

        // At count 1 the minus icon uses the _n variant, and at 100 the plus icon does. Every
        // other count shows both in their active variant.
        when (count) {
            1 -> {
                subtractButton?.setImageResource(R.drawable.ic_box_num_jian_n)
                addButton?.setImageResource(if (boxType == "5") R.drawable.ic_box_num_add_p_red else R.drawable.ic_box_num_add_p)
            }

            100 -> {
                subtractButton?.setImageResource(if (boxType == "5") R.drawable.ic_box_num_jian_p_red else R.drawable.ic_box_num_jian_p)
                addButton?.setImageResource(R.drawable.ic_box_num_add_n)
            }

            else -> {
                subtractButton?.setImageResource(if (boxType == "5") R.drawable.ic_box_num_jian_p_red else R.drawable.ic_box_num_jian_p)
                addButton?.setImageResource(if (boxType == "5") R.drawable.ic_box_num_add_p_red else R.drawable.ic_box_num_add_p)
            }
        }
        numberView?.text = count.toString()
        // Keeps the typed field in step with count, so the confirm panel opens showing the current
        // quantity.
        buyNumberInput?.setText(count.toString())

        // boxType "5" picks the alternate drawables and colours here, as it does above.
        buyButton?.setBackgroundResource(if (boxType == "5") R.drawable.sp_r100_ffcf5e_ff532d else R.drawable.sp_r100_2720de_6f00fc)
        cancelButton?.setBackgroundResource(if (boxType == "5") R.drawable.sp_r100_ffcf5e_stroke else R.drawable.sp_r100_2720de_stroke)
        cancelButton?.setTextColor(if (boxType == "5") ResUtils.getColor(R.color.color_FFCF5E) else ResUtils.getColor(R.color.color_2720DE))
    }

    @SuppressLint("SetTextI18n")
    fun bind(bean: BoxInfoDetailsBean?, type: String) {
        // A null bean leaves all state and views unchanged.
        if (bean != null) {
            boxType = type
            unitPrice = bean.price.price
            unitIntegral = bean.price.integralUseAmount
            customerIntegral = bean.customerIntegral
            useCoin = true
            count = 1
            numberView?.text = count.toString()
            // integralType "1" names the points "CoCo". Any other value names them "椰分".
            integralName = if (bean.price.integralType == "1") "CoCo" else "椰分"
            nameView?.text = bean.name
            // Overwritten by updateViews on the next line with the formatted price times count.
            orderPriceView?.text = "¥" + bean.price.price
            // Both flags are true only for the string "2".
            useIntegral = bean.price.useIntegral == "2"
            mustUseIntegral = bean.price.mustUseIntegral == "2"
            updateViews()
        }
    }

    override fun bindViews(view: View) {
        mainView = view.findViewById(R.id.view_content)
        // This listener has no branch in onClick. It marks the content as clickable, so taps
        // inside it do not reach viewRoot and do not dismiss the dialog.
        mainView!!.setOnClickListener(this)
        // Bottom padding keeps the content above the navigation bar.
        mainView!!.setPadding(0, 0, 0, StatusBarUtils.getNavigationBarHeight(context))
        view.findViewById<View>(R.id.close).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.viewRoot).setOnClickListener(this)

        buyButton = view.findViewById(R.id.btnSubmit)
        buyButton!!.setOnClickListener(this)

        confirmView = view.findViewById(R.id.viewContent)
        confirmView!!.setOnClickListener(this)
        cancelButton = view.findViewById(R.id.btnCancel)
        buyNumberInput = view.findViewById(R.id.buyNumber)

        couponView = view.findViewById(R.id.coupon)
        priceView = view.findViewById(R.id.price)
        submitButton = view.findViewById(R.id.submit)
        nameView = view.findViewById(R.id.name)
        addButton = view.findViewById(R.id.ivAdd)
        subtractButton = view.findViewById(R.id.ivSubtract)
        numberView = view.findViewById(R.id.number)
        orderPriceView = view.findViewById(R.id.orderPrice)
        coinView = view.findViewById(R.id.coin)

        addButton?.setOnClickListener(this)
        subtractButton?.setOnClickListener(this)
        coinView?.setOnClickListener(this)
        numberView?.setOnClickListener { showConfirmView() }
        cancelButton?.setOnClickListener { hideConfirmView(it) }
    }

    override fun onClick(v: View) {
        val id = v.id
        // A tap outside the content dismisses the dialog if the confirm panel is hidden. Otherwise
        // it only returns to the main panel.
        if (id == R.id.viewRoot) {
            if (confirmView!!.visibility != View.VISIBLE) {
                dismiss()
                return
            }
            mainView!!.visibility = View.VISIBLE
            confirmView!!.visibility = View.GONE
        } else if (id == R.id.ivSubtract) {
            // Quantity already at the minimum, so nothing changes and nothing is redrawn.
            if (count == 1) return
            count--
            updateViews()
        } else if (id == R.id.ivAdd) {
            if (count == 100) return
            count++
            updateViews()
        } else if (id == R.id.coin) {
            // Same condition updateViews uses to enable the toggle, so taps are ignored while
            // points are unavailable.
            if (useIntegral && customerIntegral >= totalIntegral) {
                if (useCoin) {
                    useCoin = false
                    // updateViews right after redraws the icon, choosing the drawable from
                    // boxType.
                    coinView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_box_check_n, 0)
                } else {
                    useCoin = true
                    coinView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_box_check_p, 0)
                }
                updateViews()
            }
        } else if (id == R.id.btnSubmit) {
            // Reads the typed quantity as an Int. Text that does not parse as an Int is treated as
            // above the maximum.
            if (buyNumberInput?.text.toString().isNotEmpty()) {
                if ((buyNumberInput?.text.toString().toIntOrNull() ?: Int.MAX_VALUE) > 100) {
                    ToastUtils.showToast("购买数量最大是：100")
                    buyNumberInput?.setText("100")
                    buyNumberInput?.setSelection(buyNumberInput?.text!!.length)
                    return
                }
                // Reaching here means the text parsed as an Int no greater than 100. For example,
                // "0" shows the minimum toast and resets the field to "1".
                if (buyNumberInput?.text.toString().toInt() < 1) {
                    ToastUtils.showToast("购买数量最小是：1")
                    buyNumberInput?.setText("1")
                    buyNumberInput?.setSelection(buyNumberInput?.text!!.length)
                    return
                }
                // Typing "150" never gets here. The field is clamped to "100" and the method
                // returns, so the buyer must press the button again.
                count = buyNumberInput?.text.toString().toInt()
                mainView!!.visibility = View.VISIBLE
                confirmView!!.visibility = View.GONE
                KeyboardUtils.hideKeyboard(context, v)
                updateViews()
            } else {
                ToastUtils.showToast("购买数量不能为空")
            }
        }
    }

    private fun showConfirmView() {
        mainView?.visibility = View.GONE
        confirmView?.visibility = View.VISIBLE
    }

    /**
     * Leaves count and the typed field as they were. Only the submit path applies a typed
     * quantity.
     */
    private fun hideConfirmView(view: View) {
        mainView?.visibility = View.VISIBLE
        confirmView?.visibility = View.GONE
        KeyboardUtils.hideKeyboard(context, view)
    }
}
