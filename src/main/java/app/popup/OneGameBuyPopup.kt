/*
 * Purchase popup for one item with a quantity stepper. onContentViewCreated looks up the views and
 * wires the minus and plus buttons. bindGame (also reachable as setData) fills the images, title,
 * price and submit-button state. refreshQuantity redraws the stepper and the total. The cached
 * unit price and the quantity field are shared state, and both totals are computed as price times
 * quantity. bindGame must run after the content view exists, since it dereferences the image views
 * with !!.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.BasePopup
import app.format.PriceFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xui.utils.StatusBarUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.OneGameDetailBean
import app.transform.BlurTransformation

/**
 * 购买弹窗，可选择购买数量
 */
class OneGameBuyPopup(
    context: Context,
    layoutVal: Int = R.layout.pop_one_game_buy
) : BasePopup(context, layoutVal) {

    override fun onContentViewCreated(rootView: View) {
        rootView.findViewById<View>(R.id.view_content).setPadding(0, 0, 0, StatusBarUtils.getNavigationBarHeight(context))
        rootView.findViewById<View>(R.id.close)
            .setOnClickListener { dismiss() }
        priceView=rootView.findViewById(R.id.price)
        submitView=rootView.findViewById(R.id.submit)
        totalPriceView=rootView.findViewById(R.id.totalPrice)
        mainIcon=rootView.findViewById(R.id.iconM)
        icon=rootView.findViewById(com.lanlazo.shenye.R.id.icon)
        titleView=rootView.findViewById(R.id.tvTitle)
        minusButton=rootView.findViewById(R.id.ivJian)
        plusButton=rootView.findViewById(R.id.ivAdd)
        quantityView=rootView.findViewById(R.id.number)

        minusButton?.setOnClickListener {
            // Quantity never drops below 1; pressing minus at 1 leaves it unchanged but still
            // refreshes the view.
            if (quantity > 1) {
                quantity--
            }
            refreshQuantity()
        }
        plusButton?.setOnClickListener {
            // This handler applies no cap: from 3, one press gives 4 and the total becomes price ×
            // 4.
            quantity+=1
            refreshQuantity()
        }

    }
    @SuppressLint("SetTextI18n")
    fun bindGame(bean: OneGameDetailBean){

        // The same image is loaded twice, once with the BlurTransformation(20, 3) transform for the large view and
        // once plain.
        Glide.with(context).load(bean.activityImg).apply(
            RequestOptions.bitmapTransform(
                BlurTransformation(20, 3)
            )
        ).into(mainIcon!!)
        Glide.with(context).load(bean.activityImg).into(icon!!)
        titleView?.text=bean.name
        priceView?.text="¥"+ PriceFormatter.format(bean.price)
        // Cached so refreshQuantity can recompute the total without the bean; before bindGame runs
        // it is 0.0, so any total reads as zero.
        price=bean.price
        // Uses the current quantity, which survives a rebind: with quantity 2 and price 9.5, the
        // number passed to PriceFormatter is 19.0.
        totalPriceView?.text = SpanUtils()
            .append("合计：").append("¥ ")
            .setFontSize(20, true).setForegroundColor(ResUtils.getColor(R.color.color_FF3A3A))
            .setBold()
            .append(PriceFormatter.format(price*quantity))
            .setFontSize(25, true).setForegroundColor(ResUtils.getColor(R.color.color_FF3A3A))
            .setBold()
            .create()
        // Status 4 or 5 greys out and disables the button with a sold-out or ended label. Status 2
        // enables it with a pay-now label. Any other status leaves the button as it was.
        if(bean.status=="4"||bean.status=="5"){
            if(bean.status=="4"){
                submitView?.text="已售罄"
            }
            if(bean.status=="5"){
                submitView?.text="已结束"
            }
            submitView?.setBackgroundResource(R.drawable.sp_r100_adadad)
            submitView?.isEnabled=false
        }
        if (bean.status=="2"){
            submitView?.text="立即支付"
            submitView?.setBackgroundResource(R.drawable.sp_r100_2720de_6f00fc)
            submitView?.isEnabled=true
        }


    }

    /**
     * 刷新数量与合计
     */
    fun refreshQuantity() {
        // At quantity 1 the minus button is drawn greyed out to show it cannot go lower, though it
        // stays clickable.
        if (quantity <= 1) {
            minusButton?.setBackgroundResource(me.share.R.drawable.sp_r2_fafafa)
            minusButton?.setColorFilter(ResUtils.getColor(R.color.color_D9D9D9))
        } else {
            minusButton?.setBackgroundResource(me.share.R.drawable.sp_r2_f6f6f6)
            minusButton?.setColorFilter(ResUtils.getColor(me.share.R.color.textDefault555))
        }
        quantityView?.text = quantity.toString()
        totalPriceView?.text = SpanUtils()
            .append("合计：").append("¥ ")
            .setFontSize(20, true).setForegroundColor(ResUtils.getColor(R.color.color_FF3A3A))
            .setBold()
            .append(PriceFormatter.format(price*quantity))
            .setFontSize(25, true).setForegroundColor(ResUtils.getColor(R.color.color_FF3A3A))
            .setBold()
            .create()
    }
    private var mainIcon: ImageView?=null
    private var icon: ImageView?=null
    private var priceView: TextView?=null
    var submitView: TextView?=null
        private set
    private var totalPriceView: TextView?=null
    private var titleView: TextView?=null
    private var minusButton:ImageView?=null
    private var plusButton: ImageView?=null
    private var quantityView: TextView?=null
    var quantity:Int=1
        private set
    /**
     * These four functions are plain aliases over bindGame and the view and quantity fields.
     */
    fun setData(bean: OneGameDetailBean) = bindGame(bean)
    fun getBuyView(): TextView? = submitView
    fun getCount(): Int = quantity
    fun getTitleView(): TextView? = titleView
    private var price:Double=0.0


}
