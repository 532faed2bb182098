/*
 * Shows a purchase sheet for a blind-box price item. bindViews looks up the views once from the
 * inflated layout, and bind then fills them from a PriceBean and decides whether a coupon row
 * appears. When the bean has couponStatus "1" and a nonzero couponAmount, the coupon starts
 * selected and the total shows discountPrice. Taps on the icon or the coupon text then call
 * toggleCheck, which switches the total between price and discountPrice. The selection is stored
 * in bean.check on the caller's own PriceBean object, so it changes with each toggle.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.BasePopup
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.PriceBean
import app.format.PriceFormatter

class BoxBuyPopup(context: Context, layoutId: Int = R.layout.pop_box_buy2) : BasePopup(context, layoutId) {
    var checkIcon: ImageView? = null
    var couponView: TextView? = null
    var couponHintView: TextView? = null
    var priceView: TextView? = null
    var submitView: TextView? = null
    var nameView: TextView? = null
    var countView: TextView? = null
    var totalPriceView: TextView? = null

    override fun bindViews(item: View) {
        // The bottom padding equals the navigation bar height, so the sheet's content sits above
        // that bar rather than under it.
        item.findViewById<View>(R.id.view_content).setPadding(0, 0, 0, StatusBarUtils.getNavigationBarHeight(context))
        item.findViewById<View>(R.id.close).setOnClickListener { dismiss() }
        checkIcon = item.findViewById(R.id.ivCoupon)
        couponView = item.findViewById(R.id.coupon)
        couponHintView = item.findViewById(R.id.couponHint)
        priceView = item.findViewById(R.id.price)
        submitView = item.findViewById(R.id.submit)
        nameView = item.findViewById(R.id.name)
        countView = item.findViewById(R.id.count)
        totalPriceView = item.findViewById(R.id.totalPrice)
    }

    /**
     * Reads check before flipping it. True means the coupon is applied, so a tap removes it.
     * Trace: bind sets check true and shows discountPrice; the first tap shows ic_box_check_n with
     * the full price and sets check false; the second tap shows ic_box_check_p with discountPrice
     * and sets check true again.
     */
    private fun toggleCheck(bean: PriceBean) {
        if (bean.check) {
            checkIcon?.setImageResource(R.drawable.ic_box_check_n)
            totalPriceView?.setText(SpanUtils().append("合计：").append("¥ ").setFontSize(12, true).setForegroundColor((ResUtils.getColor(R.color.color_FF3A3A))).setBold().append(PriceFormatter.format(bean.price)).setFontSize(22, true).setForegroundColor((ResUtils.getColor(R.color.color_FF3A3A))).setBold().create())
        } else {
            checkIcon?.setImageResource(R.drawable.ic_box_check_p)
            totalPriceView?.setText(SpanUtils().append("合计：").append("¥ ").setFontSize(12, true).setForegroundColor((ResUtils.getColor(R.color.color_FF3A3A))).setBold().append(PriceFormatter.format(bean.discountPrice)).setFontSize(22, true).setForegroundColor((ResUtils.getColor(R.color.color_FF3A3A))).setBold().create())
        }
        bean.check = !bean.check
    }

    @SuppressLint("SetTextI18n")
    fun bind(bean: PriceBean) {
        nameView?.setText(bean.name)
        countView?.setText("" + bean.boxAmount + "个")
        priceView?.setText("¥" + PriceFormatter.format(bean.price))
        // All three coupon views are hidden first, so when useCoupon is "1" no coupon row from an
        // earlier bind stays visible.
        checkIcon?.setVisibility(View.GONE)
        couponView?.setVisibility(View.GONE)
        couponHintView?.setVisibility(View.GONE)
        // The total defaults to the full price. Only the branch with coupons available replaces it
        // with discountPrice.
        var price = PriceFormatter.format(bean.price)
        // Any useCoupon other than "1", including null, shows the coupon row.
        if (!("1" == bean.useCoupon)) {
            couponView?.setTextColor(ResUtils.getColor(me.share.R.color.textDefault222))
            // Cleared here so that zero coupons and statuses "2" to "4" all leave the coupon
            // unselected.
            bean.check = false
            couponView?.setVisibility(View.VISIBLE)
            couponHintView?.setVisibility(View.VISIBLE)
            if ("1" == bean.couponStatus) {
                // With no coupons, only the message is shown: the icon stays hidden, no click
                // listeners are set and the total keeps the full price.
                if (bean.couponAmount == 0) {
                    couponView?.setText("盲盒券数量不足")
                    couponView?.setTextColor(ResUtils.getColor(me.share.R.color.textDefault222))
                } else {
                    couponView?.setText("使用盲盒券*" + bean.couponAmount + "(抵扣¥" + PriceFormatter.format(bean.deductMoney) + ")")
                    couponView?.setTextColor(ResUtils.getColor(R.color.color_FF2121))
                    checkIcon?.setVisibility(View.VISIBLE)
                    checkIcon?.setImageResource(R.drawable.ic_box_check_p)
                    bean.check = true
                    price = PriceFormatter.format(bean.discountPrice)
                    // Listeners are attached only in this branch, so the coupon can be toggled
                    // only when it was offered.
                    checkIcon?.setOnClickListener { bean?.let { toggleCheck(it) } }
                    couponView?.setOnClickListener { bean?.let { toggleCheck(it) } }
                }
            }
            // Statuses "2", "3" and "4" change only the message. The icon stays hidden and the
            // total stays at full price. Any other status leaves the coupon text as it was.
            if ("2" == bean.couponStatus) {
                couponView?.setText("盲盒券抵扣券不够")
            }
            if ("3" == bean.couponStatus) {
                couponView?.setText("今日盲盒券次数已用完")
            }
            if ("4" == bean.couponStatus) {
                couponView?.setText("本次活动盲盒券次数已用完")
            }
        }
        // Built from the price chosen above, so the first total matches the initial check state.
        totalPriceView?.setText(SpanUtils().append("合计：").append("¥ ").setFontSize(12, true).setForegroundColor((ResUtils.getColor(R.color.color_FF3A3A))).setBold().append(price).setFontSize(22, true).setForegroundColor((ResUtils.getColor(R.color.color_FF3A3A))).setBold().create())
        submitView?.setBackgroundResource(R.mipmap.ic_box_pop_submit)
    }
}
