/*
 * Shows box open records in a RecyclerView, one card per BoxOpenRecordBean, using two content
 * sections in the same layout that are chosen by the record's status. Status "2" fills the first
 * section and appends one inflated prize row for each entry in openPrizeList. Status "3" fills the
 * second section with recycle details read from a loosely typed recycle field. Prize icon taps go
 * to the listener from setOnPrizeClickListener, and the empty view type gets an EmptyViewHolder.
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
import app.format.BoxUtils
import app.format.PriceFormatter
import app.listener.ItemClickListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.BoxOpenRecordBean
import com.lanlazo.shenye.utils.http.bean.BoxPrizeBean
import com.lanlazo.shenye.utils.http.bean.BoxRecycleBean
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder

/**
 * The base constructor always receives false for hasFooter; the init block then assigns the
 * caller's value to the inherited property.
 */
class BoxOpenRecordAdapter(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    hasFooter: Boolean
) : BaseListAdapter<BoxOpenRecordBean>(context, layoutManager, false) {
    private var activity: Activity? = null
    private var onPrizeClickListener: ItemClickListener<BoxPrizeBean>? = null

    init {
        this.hasFooter = hasFooter
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The empty placeholder has no record to bind; any other holder is an OpenRecordViewHolder
        // created in onCreateItemViewHolder.
        if (viewHolder is EmptyViewHolder) {
            return
        }
        val holder = viewHolder as OpenRecordViewHolder
        val bean = data[position]

        // Status "2" shows viewContent1 and hides viewContent2. Status "3" takes the block further
        // down, and any other status touches neither section.
        if (bean.status == "2") {
            holder.viewContent1.visibility = View.VISIBLE
            holder.viewContent2.visibility = View.GONE
            holder.orderNo.text = "盲盒名称：${bean.activityName}"
            holder.time.text = bean.time
            // openType "1" picks the first label; every other value, null included, picks the
            // second.
            holder.value.text = "开启方式：" + if (bean.openType == "1") "开启一个" else "开启十个"
            holder.useCoupon.visibility = View.GONE
            // Prize rows are added at bind time, so rows left from a recycled holder are removed
            // first; without this, rows from earlier records would pile up.
            holder.viewContent.removeAllViews()

            if (bean.openPrizeList.isNotEmpty()) {
                for (prize in bean.openPrizeList) {
                    val itemView =
                        LayoutInflater.from(context).inflate(R.layout.item_box_my_prize, null, false)
                    val itemTitle = itemView.findViewById<TextView>(R.id.title)
                    val itemContent = itemView.findViewById<TextView>(R.id.content)
                    val prizeImg = itemView.findViewById<ImageView>(R.id.icon)
                    val prizeLevel = itemView.findViewById<ImageView>(R.id.level)
                    val nextImg = itemView.findViewById<ImageView>(R.id.service)

                    itemTitle.text = prize.name
                    // Prizes of type "1" append prize.validity in parentheses; all other types use
                    // a fixed suffix instead.
                    if (prize.type != "1") {
                        itemContent.text = "价值" + PriceFormatter.format(prize.worth) + "元(24小时内发送至钱包账户)"
                    } else {
                        itemContent.text = "价值" + PriceFormatter.format(prize.worth) + "元" + "(" + prize.validity + ")"
                    }

                    Glide.with(context).load(prize.img).into(prizeImg)
                    BoxUtils.instance.setBoxLevelImage(prizeLevel, prize.level)
                    // Types "1" and "2" each have their own drawable; any other type, null
                    // included, falls back to the third.
                    nextImg.setImageResource(
                        when (prize.type) {
                            "1" -> R.drawable.ic_bazaar_tab_physical
                            "2" -> R.drawable.ic_bazaar_tab_nfr
                            else -> R.drawable.ic_bazaar_tab_qyqm
                        }
                    )
                    nextImg.setOnClickListener {
                        // position is the record's adapter position, not the prize's index inside
                        // openPrizeList, so several prizes in one card report the same position.
                        onPrizeClickListener?.onItemClick(prize, position, 0)
                    }
                    holder.viewContent.addView(itemView)
                }
            }
        }

        // Status "3" swaps the visible section, blanks the second section's value texts and hides
        // the discount and pay rows before the hints are filled.
        if (bean.status == "3") {
            holder.viewContent1.visibility = View.GONE
            holder.viewContent2.visibility = View.VISIBLE
            holder.orderNo2.text = "盲盒名称：${bean.activityName}"
            holder.time2.text = bean.time
            holder.buyNumber.text = ""
            holder.orderPrice.text = ""
            holder.couponNum.text = ""
            holder.useIntegral.text = ""
            holder.discountMoney.visibility = View.GONE
            holder.payMoney.visibility = View.GONE
            holder.discountMoneyHint.visibility = View.GONE
            holder.payMoneyHint.visibility = View.GONE

            // A null or String recycle stops binding here, so the second section stays blanked
            // without recycle details.
            if (bean.recycle == null) {
                return
            }
            if (bean.recycle is String) {
                return
            }

            // recycle has no fixed type, so it is serialised back to JSON with Gson and parsed
            // again as BoxRecycleBean to reach its fields.
            val json = Gson().toJson(bean.recycle)
            val recycle = Gson().fromJson(json, BoxRecycleBean::class.java)
            holder.buyNumberHint.text = "开启方式：回收"
            // integralType "1" selects "CoCo" as the unit; any other value selects the other unit.
            val unit = if (recycle.integralType == "1") "CoCo" else "椰分"
            holder.orderPriceHint.text = "回收数量：${recycle.boxAmount}"
            holder.couponNumHint.text = "回收单价：" + PriceFormatter.format(recycle.integralPrice) + unit
            // The total is unit price times boxAmount: integralPrice 2.5 with boxAmount 4 gives
            // 10.0, which PriceFormatter then formats.
            holder.useIntegralHint.text =
                "回收价格：" + PriceFormatter.format(recycle.integralPrice * recycle.boxAmount) + unit
        }
    }

    override fun onCreateItemViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // emptyViewType comes from BaseListAdapter; that type gets item_empty with
        // R.string.no_data, and every other type gets item_box_my_prize2.
        return if (viewType == emptyViewType) {
            EmptyViewHolder(inflater.inflate(R.layout.item_empty, viewGroup, false), -1, R.string.no_data)
        } else OpenRecordViewHolder(inflater.inflate(R.layout.item_box_my_prize2, viewGroup, false))
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun setOnPrizeClickListener(listener: ItemClickListener<BoxPrizeBean>?) {
        onPrizeClickListener = listener
    }

    /**
     * Every view is looked up once when the holder is created, so each bind reuses these
     * references for both sections.
     */
    inner class OpenRecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val orderNo: TextView = itemView.findViewById(R.id.orderNo)
        val time: TextView = itemView.findViewById(R.id.time)
        val value: TextView = itemView.findViewById(R.id.value)
        val useCoupon: TextView = itemView.findViewById(R.id.useCoupon)
        val viewContent: LinearLayout = itemView.findViewById(R.id.viewContent)
        val viewContent1: View = itemView.findViewById(R.id.viewContent1)
        val viewContent2: View = itemView.findViewById(R.id.viewContent2)
        val orderNo2: TextView = itemView.findViewById(R.id.orderNo2)
        val time2: TextView = itemView.findViewById(R.id.time2)
        val buyNumber: TextView = itemView.findViewById(R.id.buyNumber)
        val orderPrice: TextView = itemView.findViewById(R.id.orderPrice)
        val couponNum: TextView = itemView.findViewById(R.id.couponNum)
        val useIntegral: TextView = itemView.findViewById(R.id.useIntegral)
        val discountMoney: TextView = itemView.findViewById(R.id.discountMoney)
        val payMoney: TextView = itemView.findViewById(R.id.payMoney)
        val buyNumberHint: TextView = itemView.findViewById(R.id.buyNumberHint)
        val orderPriceHint: TextView = itemView.findViewById(R.id.orderPriceHint)
        val couponNumHint: TextView = itemView.findViewById(R.id.couponNumHint)
        val useIntegralHint: TextView = itemView.findViewById(R.id.useIntegralHint)
        val discountMoneyHint: TextView = itemView.findViewById(R.id.discountMoneyHint)
        val payMoneyHint: TextView = itemView.findViewById(R.id.payMoneyHint)
    }
}
