/*
 * Binds PlatformCouponBean records into rows with a cover, a name, a price made of money and/or an
 * asset amount, award and jackpot badges, a prompt for unclaimed items and a nested list of the
 * record's commodities. onCreateItem chooses EmptyViewHolder or DigitalBoxViewHolder by view type.
 * onBindItem first resets the nested container and the status texts, because holders are recycled,
 * and then inflates one child view per commodity. Each commodity's status rewrites the row-level
 * state, time and value, so with several commodities the last one decides what they show. Tapping
 * a child opens DigitalBoxDetailsActivity for that commodity's id.
 */
package coupon.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.PriceFormatter
import com.bumptech.glide.Glide
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.coconut.DigitalBoxDetailsActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.CommodityListDTOBean
import com.lanlazo.shenye.utils.http.bean.PlatformCouponBean
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder

class DigitalBoxAdapter(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    showEmpty: Boolean
) : BaseListAdapter<PlatformCouponBean>(context, layoutManager, false) {

    /**
     * The base constructor always receives false; this overwrites the inherited showEmpty with the
     * caller's value.
     */
    init {
        this.showEmpty = showEmpty
    }

    var activity: Activity? = null

    @SuppressLint("SetTextI18n")
    override fun onBindItem(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is EmptyViewHolder) {
            return
        }
        // The cast holds only because onCreateItem creates nothing but EmptyViewHolder or
        // DigitalBoxViewHolder.
        val holder = viewHolder as DigitalBoxViewHolder
        val item = items[position]

        // 图片
        Glide.with(context)
            .load(item.activityImg)
            .centerCrop()
            .into(holder.cover)

        // 标题
        holder.title.text = item.name
        // Maps platformAssetType codes "1" to "5" to the unit label shown after asset amounts. Any
        // other value gives an empty label, so the amounts then print with no unit.
        val type = if (item.platformAssetType == "1") {
            "通证"
        } else if (item.platformAssetType == "2") {
            "积分"
        } else if (item.platformAssetType == "3") {
            "券"
        } else if (item.platformAssetType == "4") {
            "CoCo"
        } else if (item.platformAssetType == "5") {
            "椰分"
        } else {
            ""
        }

        // There are three price layouts. With useAmount and sellPrice both above zero, money comes
        // first and the amount follows, for example type "2" gives "¥ <price> +<amount>积分". With
        // useAmount above zero and sellPrice zero or below, only the bold amount and its label
        // appear. With useAmount zero or below, only money is shown, even when sellPrice is 0.
        if (item.useAmount > 0) {
            // 里面有积分、卷等
            if (item.sellPrice > 0) {
                // 有里面有积分、卷等，又有钱
                holder.prize.text = SpanUtils()
                    .append("¥ ").setBold().setFontSize(16, true)
                    .append(PriceFormatter.formatPrice(item.sellPrice)).setBold()
                    .append(" +${PriceFormatter.formatAmount(item.useAmount)}${type}").setFontSize(15, true).create()
            } else {
                // 只有里面有积分、卷等，没有钱
                holder.prize.text = SpanUtils()
                    .append("${PriceFormatter.formatAmount(item.useAmount)} $type").setBold().create()
            }
        } else {
            // 没有里面有积分、卷等
            holder.prize.text = SpanUtils()
                .append("¥ ").setFontSize(16, true)
                .append(PriceFormatter.formatPrice(item.sellPrice)).create()
        }
        holder.award.text = item.award
        holder.jackpot.visibility = if (item.isJackpot) View.VISIBLE else View.GONE
        // An empty award hides the badge, so a recycled holder does not keep showing a blank award
        // area.
        holder.award.visibility = if (item.award.isNotEmpty()) View.VISIBLE else View.GONE
        // 待领取的
        holder.nfrCountLayout.visibility =
            if (item.waitCustomerDraw > 0) View.VISIBLE else View.GONE
        // The wording is fixed; waitCustomerDraw only decides whether nfrCountLayout is visible.
        holder.count.text = "您的权益NFR未领取，实名自动发放"
        // Every bind sets a new listener that replaces the old one. It starts MainCompose through
        // the adapter's context, with the extra "page" set to "page_read_name".
        holder.submit.setOnClickListener { v: View ->
            val intent = Bundle()
            intent.putString("page", "page_read_name")

            val type =
                Intent(context, MainCompose::class.java)
            type.putExtras(intent)
            context.startActivity(type)
        }

        // 待领取里面的列表
        holder.contentLayout.visibility = View.GONE
        // Drops the child views added by an earlier bind of this recycled holder; without this,
        // commodities from earlier rows would pile up.
        holder.contentLayout.removeAllViews()
        holder.state.text = ""
        holder.time.text = ""
        holder.value.text = ""
        // Visibility is set back to VISIBLE because a used commodity on an earlier bind may have
        // set these views to GONE.
        holder.time.visibility = View.VISIBLE
        holder.value.visibility = View.VISIBLE
        // Null or empty list leaves the container hidden, and state, time and value on the holder
        // stay cleared.
        if (item.customerCommodityDTOList != null && item.customerCommodityDTOList!!.isNotEmpty()) {
            for (commodity in item.customerCommodityDTOList!!) {
                // Inflated with a null parent, so the layout params of the XML root are ignored,
                // and contentLayout gives its defaults on addView.
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_digital_box_failure_item, null, false)
                // The lambda captures this iteration's commodity, so each child opens the details
                // for its own id.
                view.setOnClickListener { v: View ->
                    // 跳详情
                    openDigitalBoxDetails(commodity, v)
                }
                val title = view.findViewById<TextView>(R.id.title)
                val icon = view.findViewById<ImageView>(R.id.icon)
                val content = view.findViewById<TextView>(R.id.content)
                val value = view.findViewById<TextView>(R.id.value)
                val time = view.findViewById<TextView>(R.id.time)
                icon.setImageResource(commodity.getVerificationTypeIcon())
                title.text = commodity.getVerificationTypeDict()
                content.text = commodity.superValue
                // Status "6" and status "3" hide the child's own time and value and show the
                // row-level ones. Any other status counts as used: the child shows its
                // verification time and shop, while the row-level time and value are hidden.
                if (commodity.status == "6") {
                    // 待退款
                    value.visibility = View.GONE
                    time.visibility = View.GONE
                    holder.value.visibility = View.VISIBLE
                    holder.time.visibility = View.VISIBLE
                    holder.state.text = "退款中"
                    // Only the labels are written; this status fills in no time or amount.
                    holder.time.text = "退款时间："
                    holder.value.text = "退款金额：     退款手续费："
                } else if (commodity.status == "3") {
                    // 已退款
                    value.visibility = View.GONE
                    time.visibility = View.GONE
                    holder.value.visibility = View.VISIBLE
                    holder.time.visibility = View.VISIBLE
                    holder.state.text = "已退款"
                    // The refund time and amounts come from the parent item, not from the
                    // commodity, so every refunded commodity writes the same text.
                    holder.time.text = "退款时间：${item.refundTime}"

                    // Added only when the item also cost an asset amount. For example, useAmount
                    // 100 and integralRefundAmount 10 show formatAmount(90) as returned and
                    // formatAmount(10) as the fee, each followed by the type label.
                    val valueSuffix = if (item.useAmount > 0) {
                        "\n退还积分：${PriceFormatter.formatAmount(item.useAmount - item.integralRefundAmount)} $type" +
                                "     积分手续费：${PriceFormatter.formatAmount(item.integralRefundAmount)} $type"
                    } else {
                        ""
                    }
                    holder.value.text = "退款金额：¥${PriceFormatter.formatPrice(item.refundMoney)}" +
                            "     退款手续费：¥${PriceFormatter.formatPrice(item.refundCommission)}$valueSuffix"
                } else {
                    // 已核销
                    value.visibility = View.VISIBLE
                    time.visibility = View.VISIBLE
                    holder.value.visibility = View.GONE
                    holder.time.visibility = View.GONE
                    holder.state.text = "已使用"
                    time.text = "核销时间：${commodity.verificationTime}"
                    value.text = "使用门店：${commodity.verificationShopName}"
                }
                // The container becomes visible as soon as one child is added; it stays GONE only
                // when the loop adds nothing.
                holder.contentLayout.addView(view)
                holder.contentLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateItem(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than EMPTY_ITEM_VIEW_TYPE gets a row inflated from
        // item_failure_digital.
        return if (viewType == EMPTY_ITEM_VIEW_TYPE) {
            val view = inflater.inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(view, R.drawable.ic_bg_empty_order, R.string.no_data_order)
        } else {
            val view = inflater.inflate(R.layout.item_failure_digital, parent, false)
            DigitalBoxViewHolder(view)
        }
    }

    /**
     * Each view is looked up once at creation; onBindItem rewrites text and visibility on every
     * bind.
     */
    inner class DigitalBoxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var contentLayout: LinearLayout = itemView.findViewById(R.id.viewContent)// 待发放列表
        var nfrCountLayout: LinearLayout = itemView.findViewById(R.id.viewNFRCount)// 待发放
        var cover: ImageView = itemView.findViewById(R.id.cover)// 图片
        var title: TextView = itemView.findViewById(R.id.title)// 标题
        var value: TextView = itemView.findViewById(R.id.value)// 内容
        var time: TextView = itemView.findViewById(R.id.time)// 时间
        var state: TextView = itemView.findViewById(R.id.state)// 状态
        var prize: TextView = itemView.findViewById(R.id.prize)// 价格
        var count: TextView = itemView.findViewById(R.id.count)// 几个待领取
        var submit: TextView = itemView.findViewById(R.id.submit)// 提交
        var award: TextView = itemView.findViewById(R.id.award)
        var jackpot: TextView = itemView.findViewById(R.id.isJackpot)
    }

    /**
     * Only the commodity's id is passed on to DigitalBoxDetailsActivity.start.
     */
    private fun openDigitalBoxDetails(item: CommodityListDTOBean, view: View) {
        DigitalBoxDetailsActivity.start(item.id)
    }
}
