/*
 * Binds a list of HomeDigitalBean box offers into RecyclerView rows, and supplies an empty-state
 * row when the base adapter asks for TYPE_EMPTY. onCreateHolder picks the holder type.
 * onBindHolder first hides every optional section of the recycled DigitalItemHolder, then shows
 * again only those the item's fields call for: points deduction, contribution value, commodity and
 * NFR rows, award, jackpot, stock, and a status-styled submit button. Taps go through the
 * companion functions, which read the adapter's shopId and clickListener, so both should be set
 * before rows can be tapped.
 */
package app.card.list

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
import app.format.PriceFormatter
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.paradise.ParadiseDetailsActivity
import com.lanlazo.shenye.utils.http.bean.HomeDigitalBean
import app.listener.ItemClickListener
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder

/**
 * The base class is always constructed with false as its third argument; the real loadMore flag is
 * written to hasLoadMoreFooter in init right after.
 */
class HomeDigitalAdapter(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    loadMore: Boolean
) :
    BaseListAdapter<HomeDigitalBean>(
        context,
        layoutManager,
        false
    ) {
    /**
     * Receives buy taps only, and only for items whose punchActivityStatus is "2"; while it is
     * null, taps on the button do nothing.
     */
    var clickListener: ItemClickListener<HomeDigitalBean>? = null
    var activity: Activity? = null
    /**
     * Passed to ParadiseDetailsActivity.start when a row is opened; it stays empty unless the
     * owner sets it.
     */
    var shopId: String = ""

    init {
        this.hasLoadMoreFooter = loadMore
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Empty-state rows carry no data, so binding stops here; every other holder is assumed by
        // the cast below to be a DigitalItemHolder.
        if (viewHolder is EmptyViewHolder) return

        viewHolder as DigitalItemHolder
        val item = getDataList()[i]
        // Only the first row hides its divider, so the line sits between rows rather than above
        // the top one.
        if (i == 0) {
            viewHolder.viewLine.visibility = View.GONE
        } else {
            viewHolder.viewLine.visibility = View.VISIBLE
        }
        viewHolder.title.text = item.name
        // Holders are recycled, so every optional section is hidden and the dynamic rows are
        // cleared before the checks below show them again; without this a row could show a jackpot
        // or commodity rows left over from an earlier item.
        viewHolder.viewCount.visibility = View.GONE
        viewHolder.price.text = PriceFormatter.formatPrice(item.sellPrice)
        viewHolder.viewDigital.visibility = View.GONE
        viewHolder.viewAward.visibility = View.GONE
        viewHolder.viewJackpot.visibility = View.GONE
        viewHolder.viewContent.visibility = View.GONE
        viewHolder.viewContent.removeAllViews()
        viewHolder.deduction.visibility = View.GONE

        // With discount type "2" the hint is built from the formatted integralUseAmount, then a
        // unit word chosen by integralType ("1" gives CoCo, any other value the other unit), then
        // the formatted integralDiscountMoney, all inside parentheses.
        if (item.integralDiscountType == "2") {
            viewHolder.deduction.visibility = View.VISIBLE
            viewHolder.deduction.text =
                "(" + PriceFormatter.formatAmount(
                    item.integralUseAmount
                ) + (if (item.integralType == "1") "CoCo" else "椰分") + "可抵扣" + PriceFormatter.formatAmount(
                    item.integralDiscountMoney
                ) + "元)"
        }

        if (item.industry.isNotEmpty()) {
            viewHolder.viewDigital.visibility = View.VISIBLE
            viewHolder.contentDigital.text = "获得" + item.industry + "贡献值"
        }

        // Commodity rows are added first and NFR rows after them, both into the same viewContent
        // container with the same row layout; a null or empty list adds nothing, and viewContent
        // stays hidden when both are empty.
        val commodityList = item.commodityList
        if (commodityList != null && commodityList.isNotEmpty()) {
            viewHolder.viewContent.visibility = View.VISIBLE
            for (commodity in commodityList) {
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_home_digital_box_item, null, false)
                val title = view.findViewById<TextView>(R.id.title)
                val content = view.findViewById<TextView>(R.id.content)
                title.text = commodity.verificationTypeDict
                content.text = commodity.superValue
                viewHolder.viewContent.addView(view)
            }
        }

        val nfrlist = item.nfrlist
        if (nfrlist != null && nfrlist.isNotEmpty()) {
            viewHolder.viewContent.visibility = View.VISIBLE
            for (nfrBean in nfrlist) {
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_home_digital_box_item, null, false)
                val title = view.findViewById<TextView>(R.id.title)
                val content = view.findViewById<TextView>(R.id.content)
                // A functionType of "1" selects one NFR label; any other value, including empty,
                // gets the other label.
                title.text = if (nfrBean.functionType == "1") "权益NFR" else "勋章NFR"
                content.text = nfrBean.cardName
                viewHolder.viewContent.addView(view)
            }
        }

        // An awardType of "3" suppresses the award block outright; otherwise it appears only for a
        // positive awardAmount. For example, type "1" with amount 5 shows CoCo as the unit, while
        // type "2" with amount 5 shows the other unit.
        if (item.awardType != "3" && item.awardAmount > 0) {
            viewHolder.viewAward.visibility = View.VISIBLE
            val unit = if (item.awardType == "1") "CoCo" else "椰分"
            viewHolder.award.text = unit
            viewHolder.contentAward.text =
                "最高可获得" + PriceFormatter.formatAmount(item.awardAmount) + unit
        }

        if (item.jackpotAmount > 0) {
            viewHolder.viewJackpot.visibility = View.VISIBLE
            // Asset types "1" and "2" map to the two point units; any other value, including
            // empty, falls back to the cash label.
            val jackpotUnit = when (item.jackpotAssetType) {
                "1" -> "椰分"
                "2" -> "CoCo"
                else -> "现金"
            }
            viewHolder.contentJackpot.text = "最高瓜分价值" + PriceFormatter.formatAmount(
                item.jackpotAmount
            ) + "元" + jackpotUnit
        }

        // Status "2" gets the dark purchasable style. Every other status starts from the grey
        // style, where "3" and "4" only change the label and "5" also overrides the background and
        // text colour.
        if (item.punchActivityStatus == "2") {
            viewHolder.submit.setBackgroundResource(R.drawable.sp_r4_000_48484a)
            viewHolder.submit.text = "抢购"
            viewHolder.submit.setTextColor(ResUtils.getColor(R.color.color_FFDDAE))
        } else {
            viewHolder.submit.setBackgroundResource(R.drawable.sp_r4_adadad)
            viewHolder.submit.setTextColor(ResUtils.getColor(R.color.white))
            if (item.punchActivityStatus == "3") viewHolder.submit.text = "已下架"
            if (item.punchActivityStatus == "4") viewHolder.submit.text = "售罄"
            if (item.punchActivityStatus == "5") {
                viewHolder.submit.text = "待开始"
                viewHolder.submit.setBackgroundResource(R.drawable.sp_r4_82c0fb_a099fb)
                viewHolder.submit.setTextColor(ResUtils.getColor(R.color.white))
            }
        }

        // A stock of zero or below leaves the count block hidden by the reset above.
        if (item.stock > 0) {
            viewHolder.viewCount.visibility = View.VISIBLE
            viewHolder.count.text = item.stock.toString() + "份"
        }

        // Listeners are reassigned on every bind, so each one captures the item and position now
        // in this holder rather than those of an earlier item.
        viewHolder.itemView.setOnClickListener { view ->
            openDetail(item, this, view)
        }

        viewHolder.submit.setOnClickListener { view ->
            onBuyClick(item, this, i, view)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // TYPE_EMPTY comes from the base adapter; any other view type gets the regular box row.
        if (i == TYPE_EMPTY) {
            val view = mInflater.inflate(R.layout.item_empty, parent, false)
            return EmptyViewHolder(
                view,
                R.drawable.ic_bg_empty_digital_box,
                R.string.no_data_digital_box
            )
        } else {
            val view = mInflater.inflate(R.layout.item_home_digital_box2, parent, false)
            return DigitalItemHolder(view)
        }
    }

    companion object {
        /**
         * Rows with status "3" open nothing; all others start the details screen with the activity
         * id and the adapter's shopId. The view argument is not used.
         */
        fun openDetail(item: HomeDigitalBean, adapter: HomeDigitalAdapter, view: View) {
            if (item.punchActivityStatus != "3") {
                ParadiseDetailsActivity.start(item.punchActivityId, adapter.shopId)
            }
        }

        /**
         * Only for status "2", the one status whose button is styled as purchasable, this forwards
         * to clickListener with the bound position and a fixed 0 as the third argument.
         */
        fun onBuyClick(item: HomeDigitalBean, adapter: HomeDigitalAdapter, i: Int, v: View) {
            if (item.punchActivityStatus == "2") {
                adapter.clickListener?.onItemClick(item, i, 0)
            }
        }
    }

    /**
     * Looks up each child view once, when the holder is created, so binding can set them directly.
     */
    inner class DigitalItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val title: TextView = itemView.findViewById(R.id.title)
        val count: TextView = itemView.findViewById(R.id.count)
        val price: TextView = itemView.findViewById(R.id.price)
        val submit: TextView = itemView.findViewById(R.id.submit)
        val award: TextView = itemView.findViewById(R.id.award)
        val contentDigital: TextView = itemView.findViewById(R.id.contentDigital)
        val contentAward: TextView = itemView.findViewById(R.id.contentAward)
        val contentJackpot: TextView = itemView.findViewById(R.id.contentJackpot)
        val deduction: TextView = itemView.findViewById(R.id.deduction)
        val viewDigital: View = itemView.findViewById(R.id.viewDigital)
        val viewAward: View = itemView.findViewById(R.id.viewAward)
        val viewJackpot: View = itemView.findViewById(R.id.viewJackpot)
        val viewCount: View = itemView.findViewById(R.id.viewCount)
        val viewLine: View = itemView.findViewById(R.id.viewLine)
        val viewContent: LinearLayout = itemView.findViewById(R.id.viewContent)
    }
}
