/*
 * Shows a user's box orders in one of two forms, picked by type. Type 0 shows order number, time,
 * price name, coupon use and one inflated sub-row per prize. Type 1 shows a purchase summary with
 * box count, order price, coupons, integral, discount and paid amount. Both forms live in the
 * single item_box_my_prize2 layout, and binding toggles viewContent1 and viewContent2. Empty rows
 * get the item_empty placeholder and footer rows are left to BaseListAdapter. Because type is read
 * on every bind, a change reaches only rows bound afterwards.
 */
package app.box

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder
import app.listener.ItemClickListener
import app.format.BoxUtils
import app.format.PriceFormatter
import com.bumptech.glide.Glide
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.BoxMyPrizeBean

class BoxMyPrizeAdapter(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    showEmpty: Boolean
) : BaseListAdapter<BoxMyPrizeBean>(context, layoutManager, false) {

    var activity: Activity? = null

    /**
     * Only 0 and 1 are handled in onBindViewHolder; any other value leaves a row's fields and
     * section visibility as they were.
     */
    var type: Int = 0

    var listener: ItemClickListener<BoxMyPrizeBean>? = null

    /**
     * The base constructor always receives false, and the caller's showEmpty value is assigned to
     * the property here.
     */
    init {
        this.showEmpty = showEmpty
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is EmptyViewHolder) return
        // Footer rows are bound by the base class, and empty rows carry no order data.
        if (viewHolder is BaseListAdapter.FooterViewHolder) return super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as MyPrizeViewHolder
        // The adapter position indexes data directly, so item rows are expected to occupy
        // positions starting at 0.
        val bean = data[position]
        if (type == 0) {
            holder.viewContent1.visibility = View.VISIBLE
            holder.viewContent2.visibility = View.GONE

            holder.orderNo.text = "订单号：" + bean.orderNo
            holder.time.text = bean.createTime
            holder.value.text = "价格名称：" + bean.priceName + "（¥" + PriceFormatter.formatMoney(bean.payMoney) + "）"
            // A couponAmount of 2 shows "x2"; zero or a negative amount shows "未使用".
            holder.useCoupon.text = "使用盲盒券：" + if(bean.couponAmount>0) "x${bean.couponAmount}" else "未使用"
            // Holders are reused, so prize sub-rows from an earlier bind are removed first;
            // without this they would pile up on every rebind.
            holder.viewContent.removeAllViews()
            // With no prizes, the row shows only the order fields. This return ends the bind,
            // which is harmless because the type 1 block cannot apply when type is 0.
            if (bean.prizeList.isEmpty()) return
            // The loop variable shadows the order bean, so inside the loop bean refers to one
            // prize item.
            for (bean in bean.prizeList) {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_box_my_prize, null, false)
                val title = view.findViewById<TextView>(R.id.title)
                val content = view.findViewById<TextView>(R.id.content)
                val icon = view.findViewById<ImageView>(R.id.icon)
                val level = view.findViewById<ImageView>(R.id.level)
                val service = view.findViewById<ImageView>(R.id.service)
                title.text = bean.name
                // Prizes of type "1" show their validity text in parentheses, while every other
                // type shows the fixed wallet delivery note.
                if (bean.type != "1") {
                    content.text = "价值" + PriceFormatter.formatPrice(bean.worth) + "元(24小时内发送至钱包账户)"
                } else {
                    content.text = "价值" + PriceFormatter.formatPrice(bean.worth) + "元(" + bean.validity + ")"
                }
                Glide.with(context).load(bean.img).into(icon)
                BoxUtils.setBoxLevelImage(level, bean.level)
                // This uses the same "1" test as the content text above, so the icon and the
                // description always agree.
                service.setImageResource(if (bean.type == "1") R.drawable.ic_bazaar_tab_physical
                else R.drawable.ic_bazaar_tab_nfr)

                holder.viewContent.addView(view)
            }

        }
        if (type == 1) {
            holder.viewContent1.visibility = View.GONE
            holder.viewContent2.visibility = View.VISIBLE
            holder.orderNo2.text = "订单号：" + bean.orderNo
            holder.time2.text = bean.createTime
            holder.buyNumber.text = "x" + bean.boxAmount
            holder.orderPrice.text = "¥" + PriceFormatter.formatMoney(bean.orderMoney)
            holder.couponNum.text = if (bean.couponAmount <= 0) "-" else "x" + bean.couponAmount
            // Integral of 0 or less shows "-" with no unit. Otherwise the formatted amount gets
            // "CoCo" for payType "3", "椰分" for payType "4", and no unit for anything else.
            holder.useIntegral.text = if (bean.integralAmount <= 0) "-" else PriceFormatter.formatPrice(bean.integralAmount) +
                    if (bean.payType == "3") "CoCo" else if (bean.payType == "4") "椰分" else ""
            // A zero or negative discount shows "-" rather than "¥0".
            holder.discountMoney.text = if (bean.discountMoney <= 0) "-" else "¥" + PriceFormatter.formatMoney(bean.discountMoney)
            holder.payMoney.text = "¥" + PriceFormatter.formatMoney(bean.payMoney)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This view type belongs to the base class, which creates that holder itself.
        if (viewType == ITEM_TYPE_MAXED) return super.onCreateViewHolder(parent, viewType)
        val holder: RecyclerView.ViewHolder
        if (viewType == emptyViewType) {
            val view = inflater.inflate(R.layout.item_empty, parent, false)
            holder = EmptyViewHolder(view, -1, R.string.no_data)
        } else {
            // Both type forms share this layout, so the form is chosen at bind time and not by
            // view type.
            val view = inflater.inflate(R.layout.item_box_my_prize2, parent, false)
            holder = MyPrizeViewHolder(view)
        }
        return holder
    }

    /**
     * Holds the views of both sections, so switching type only changes visibility and needs no new
     * inflation.
     */
    internal inner class MyPrizeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val orderNo: TextView = view.findViewById(R.id.orderNo)
        val time: TextView = view.findViewById(R.id.time)
        val value: TextView = view.findViewById(R.id.value)
        val useCoupon: TextView = view.findViewById(R.id.useCoupon)

        val viewContent: LinearLayout = view.findViewById(R.id.viewContent)
        val viewContent1: View = view.findViewById(R.id.viewContent1)
        val viewContent2: View = view.findViewById(R.id.viewContent2)

        val orderNo2: TextView = view.findViewById(R.id.orderNo2)
        val time2: TextView = view.findViewById(R.id.time2)
        val buyNumber: TextView = view.findViewById(R.id.buyNumber)
        val orderPrice: TextView = view.findViewById(R.id.orderPrice)
        val couponNum: TextView = view.findViewById(R.id.couponNum)
        val useIntegral: TextView = view.findViewById(R.id.useIntegral)
        val discountMoney: TextView = view.findViewById(R.id.discountMoney)
        val payMoney: TextView = view.findViewById(R.id.payMoney)
    }

}
