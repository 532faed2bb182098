/*
 * Binds coupon order rows from ThirdlyCouponBean into RecyclerView items on top of
 * BaseListAdapter, which supplies the data list, inflater, context and view-type codes.
 * onCreateHolder picks an EmptyViewHolder for the empty view type and a CardCouponViewHolder
 * otherwise. onBindHolder then fills that holder from the row at the same position. Besides the
 * order fields, a row may carry a card detail object. That object is converted through Gson and,
 * for card type "0", shown as card number, password and expiry.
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
import com.google.gson.Gson
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.BeeShenYeCardDetailBean
import com.lanlazo.shenye.utils.http.bean.ThirdlyCouponBean
import holder.EmptyViewHolder

class CardCouponAdapter constructor(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    isRefresh: Boolean
) : BaseListAdapter<ThirdlyCouponBean>(context, layoutManager, false) {


    var activity: Activity? = null



    init {
        // The constructor's isRefresh only decides whether the base adapter adds its load-more
        // footer; the third argument passed to the base constructor is always false.
        this.hasLoadMoreFooter = isRefresh
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyViewHolder) return

        with(holder as CardCouponViewHolder) {
            val data = getDataList()[position]


            orderNo.text = "订单编号：" + data.orderNo
            state.text = data.statusDict

            Glide
                .with(mContext)
                .load(data.activityImg)
                .centerCrop()
                .into(cover)

            title.text = data.couponName
            phone.text = data.account
            time.text = data.verificationTime


            // Recycled holders keep their old visibility, so each optional row is hidden first and
            // shown again only when its data calls for it; an awardAmount of 0 or less leaves
            // value hidden.
            value.visibility = View.GONE
            if (data.awardAmount > 0) {
                value.visibility = View.VISIBLE
                value.text ="+" + PriceFormatter.formatAmount(data.awardAmount) + " " + data.awardTypeDict
            }
            // SpanUtils applies setFontSize to the span just appended, so only the "¥" sign is set
            // to 13 dp and the formatted payMoney keeps the view's own text size.
            money.text = SpanUtils()
                .append("¥")
                .setFontSize(13, true)
                .append(PriceFormatter.formatPrice(data.payMoney))
                .create()


            code.visibility = View.GONE
            copy.visibility = View.GONE

            cardNo.visibility = View.GONE
            cardPsw.visibility = View.GONE
            cardTime.visibility = View.GONE

            if (data.beeShenyeCardDetailDTO != null) {
                // A String detail ends binding here, leaving the three card rows hidden.
                if (data.beeShenyeCardDetailDTO is String) return
                // Serialising the untyped detail object to JSON and parsing it back gives a typed
                // BeeShenYeCardDetailBean to read the card fields from.
                val s = Gson().toJson(data.beeShenyeCardDetailDTO)
                val beeShenyeCardDetailDTO = Gson().fromJson(s, BeeShenYeCardDetailBean::class.java)
                // Only cardType "0" shows the card rows; any other type, or a null cardType, keeps
                // them hidden.
                if (beeShenyeCardDetailDTO.cardType == "0") {
                    cardNo.visibility = View.VISIBLE
                    cardPsw.visibility = View.VISIBLE
                    cardTime.visibility = View.VISIBLE
                    cardNo.text ="卡号：" + beeShenyeCardDetailDTO.cardNumber
                    cardPsw.text ="密码：" + beeShenyeCardDetailDTO.cardPwd
                    cardTime.text ="卡密有效期：" + beeShenyeCardDetailDTO.cardDeadline
                }
            }

        }
    }


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // The empty view type gets the shared empty layout with the order image and text; every
        // other view type gets an item_exchange_coconut row.
        if (viewType == VIEW_TYPE_ITEM_EMPTY) {
            val view = mInflater
                .inflate(R.layout.item_empty, parent, false)
            holder = EmptyViewHolder(view, R.drawable.ic_bg_empty_order, R.string.no_data_order)
        } else {
            val view = mInflater
                .inflate(R.layout.item_exchange_coconut, parent, false)
            holder = CardCouponViewHolder(view)
        }

        return holder
    }
}
