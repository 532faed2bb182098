/*
 * Binds order records to a RecyclerView list as either an empty-state row or one order card per
 * item. onCreateViewHolder picks the holder from the view type. onBindViewHolder then sets an
 * OrderHolder's buttons, labels and backgrounds from the item's status and donationStatus strings.
 * Button taps go to the shared listener with an action code, so the owning screen decides what
 * each code does. Binding an unpaid order whose cancel time has passed rewrites that item's status
 * to "3" in the list.
 */
package app.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.PriceFormatter
import app.listener.ItemClickListener
import coil.load
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.OrderBean
import date.DateUtils
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder
import java.text.SimpleDateFormat

class OrderAdapter(
    context: Context, layoutManager: RecyclerView.LayoutManager, paging: Boolean
) : BaseListAdapter<OrderBean>(context, layoutManager, false) {

    /**
     * Paging reaches the superclass as false and is applied here as the load-more footer flag.
     */
    init {
        this.hasLoadMoreFooter = paging
    }

    var listener: ItemClickListener<OrderBean>? = null
    var activity: Activity? = null


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is EmptyViewHolder) {
            return
        }

        val hd = viewHolder as OrderHolder
        val item = items[position]

        // Only the first card shows the divider; the else branch is needed because holders are
        // reused across positions.
        if (position == 0) {
            hd.lineView.visibility = View.VISIBLE
        } else {
            hd.lineView.visibility = View.GONE
        }

        hd.orderNoView.text = "订单号：${item.orderNo}"
        hd.coverView.load(item.cover)
        hd.timeView.text = item.createTime
        hd.cardNameView.text = item.cardName
        hd.shopNameView.text = item.storeName

        // Each setFontSize styles the segment appended just before it, so the pay amount is size
        // 20 and the integral line is size 16 and grey; an integral amount of 100 adds a second
        // line "+100", while an empty one appends nothing.
        hd.priceView.text =
            SpanUtils().append("¥").append(PriceFormatter.format(item.payMoney)).setFontSize(20, true)
                .append(if (item.integralUseAmount.isNotEmpty()) "\n+${item.integralUseAmount}" else "")
                .setFontSize(16, true)
                .setForegroundColor(ResUtils.getColor(me.share.R.color.textDefault666))
                .create()

        //是否显示payAction
        hd.buttonView.visibility = View.GONE
        // Every bind first hides these controls so a recycled holder drops another order's
        // buttons; the status rules below show only what applies.
        hd.button2View.visibility = View.GONE
        hd.cancelTimeView.visibility = View.GONE

        if (item.status == "1") { //去支付状态
            hd.buttonView.visibility = View.VISIBLE
            hd.button2View.visibility = View.VISIBLE
            hd.cancelTimeView.visibility = View.VISIBLE
            hd.buttonView.text = "立即支付"

            //过期状态
            val nowTime = System.currentTimeMillis()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val cancelTime = DateUtils.getTimeMillis(
                item.cancelTime, dateFormat
            )

            // An order counts as expired when its cancel time is strictly earlier than now. Its
            // status then becomes "3" in the adapter's own list, so the rules below, later binds
            // and the click handler all treat it as status "3".
            if (cancelTime < nowTime) {
                item.status = "3"
                hd.buttonView.visibility = View.GONE
                hd.button2View.visibility = View.GONE
                hd.cancelTimeView.visibility = View.GONE
                hd.buttonView.text = "查看卡详情"
            }
        }

        if (item.status == "2") {
            hd.buttonView.visibility = View.VISIBLE
            hd.buttonView.text = "我的权益"
        }


        // This rule also covers items that have just expired above, so they follow the same issue
        // checks as any other status "3" item on every bind.
        if (item.status == "3" && (item.issueStatus == "1" || item.issueType == "")) {
            hd.buttonView.visibility = View.VISIBLE
            hd.buttonView.text = "查看卡详情"
        }

        // Otherwise the default background is set again, since a reused view may still be grey
        // from an earlier item.
        if (item.donationStatus == "2" && item.status == "2") {
            hd.buttonView.visibility = View.VISIBLE
            hd.buttonView.text = "已转增"
            hd.buttonView.setBackgroundResource(R.drawable.sp_r6_999)
        } else {
            hd.buttonView.setBackgroundResource(R.drawable.sp_r6_0b87f2_6752ea)
        }


        hd.stateView.text = item.getStatusDict()

        // The handler reads the status and button text at tap time. It sends code 0 for status
        // "1", 1 for status "3" and 2 for any other status, with the position captured during this
        // bind.
        hd.buttonView.setOnClickListener {
            if (item.donationStatus == "3" || hd.buttonView.text.toString() == "已转增") {
                // 已销毁或已转增：不处理
            } else {
                if (item.status == "1") {
                    listener?.onItemClick(item, position, 0)
                } else if (item.status == "3") {
                    listener?.onItemClick(item, position, 1)
                } else {
                    listener?.onItemClick(item, position, 2)
                }
            }
        }

        // This runs after the other button rules, so donationStatus "3" overrides any label and
        // background set above.
        if (item.donationStatus == "3") {
            hd.buttonView.visibility = View.VISIBLE
            hd.buttonView.text = "已销毁"
            hd.buttonView.setBackgroundResource(R.drawable.sp_r6_999)
        }

        // Code 3 always comes from the second button, which is visible only for unpaid, unexpired
        // orders.
        hd.button2View.setOnClickListener {
            listener?.onItemClick(item, position, 3)
        }

        hd.itemView.setOnClickListener {
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_EMPTY) {
            EmptyViewHolder(
                mInflater.inflate(R.layout.item_empty, parent, false),
                R.drawable.ic_bg_empty_order,
                R.string.no_data_order
            )
        } else {
            OrderHolder(
                mInflater.inflate(R.layout.item_order, parent, false)
            )
        }
    }

    inner class OrderHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val lineView: View = itemView.findViewById(R.id.viewLine)
        val coverView: ImageView = itemView.findViewById(R.id.cover)
        val timeView: TextView = itemView.findViewById(R.id.time)
        val stateView: TextView = itemView.findViewById(R.id.state)

        val orderNoView: TextView = itemView.findViewById(R.id.orderNo)
        val cardNameView: TextView = itemView.findViewById(R.id.cardName)
        val shopNameView: TextView = itemView.findViewById(R.id.shopName)
        val countView: TextView = itemView.findViewById(R.id.count)
        val priceView: TextView = itemView.findViewById(R.id.price)

        val buttonView: TextView = itemView.findViewById(R.id.btn)
        val button2View: TextView = itemView.findViewById(R.id.btn2)
        val cancelTimeView: TextView = itemView.findViewById(R.id.cancelTime)

    }


}
