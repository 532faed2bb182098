/*
 * Binds ThirdlyCouponBean order rows into item_exchange_coconut items through
 * ThirdlyCouponViewHolder, with an EmptyViewHolder for the base adapter's empty view type. It
 * fills the order number, status, cover image, coupon name, account and verification time. It
 * shows the payment with a small currency sign and keeps the reward line hidden. Unlike
 * CardCouponAdapter, which shares its bean type and layout, it reads no card detail.
 */
package app.coupon2

import app.adapter2.BaseListAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.PriceFormatter
import com.bumptech.glide.Glide
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.ThirdlyCouponBean
import holder.EmptyViewHolder

class ThirdlyCouponAdapter constructor(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    isRefresh: Boolean
) : BaseListAdapter<ThirdlyCouponBean>(context, layoutManager, false) {

    var activity: Activity? = null

    init {
        // isRefresh only sets hasLoadMoreFooter on the base adapter.
        this.hasLoadMoreFooter = isRefresh
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyViewHolder) return

        with(holder as ThirdlyCouponViewHolder) {
            val data = getDataList()[position]


            orderNo.text ="订单编号：" + data.orderNo
            state.text = data.statusDict

            Glide
                .with(mContext)
                .load(data.activityImg)
                .centerCrop()
                .into(cover)

            title.text =  data.couponName
            phone.text = data.account
            time.text = data.verificationTime

            // The value view is always hidden here, whatever awardAmount holds.
            value.visibility = View.GONE

            // SpanUtils sizes only the just-appended "¥ " (with its trailing space) at 13 dp; the
            // formatted payMoney follows at the default size.
            money.text = SpanUtils()
                .append("¥ ")
                .setFontSize(13, true)
                .append(PriceFormatter.formatPrice(data.payMoney))
                .create()

        }
    }




    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_ITEM_EMPTY) {
            val view =mInflater
                .inflate(R.layout.item_empty, parent, false)
            holder = EmptyViewHolder(view, R.drawable.ic_bg_empty_order, R.string.no_data_order)
        } else {
            val view = mInflater
                .inflate(R.layout.item_exchange_coconut, parent, false)
            holder = ThirdlyCouponViewHolder(view)
        }

        return holder
    }
}
