/*
 * Lists CommodityBean exchange records, each showing either a cover image or an exchanged amount,
 * a price line styled by payment type, an optional fee and the exchange time. onCreateHolder picks
 * the empty layout or item_exchange, and onBindHolder fills an ExchangeViewHolder from
 * items[position]. Taps go through handleClick to the ItemClickListener given to setClickListener.
 * Records whose changeType is "4" never reach that listener. Load-more follows the constructor
 * flag, which is assigned after the base is built with false.
 */
package exchange.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import coil.load
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.CommodityBean
import app.format.PriceFormatter
import holder.EmptyViewHolder
import app.listener.ItemClickListener

class CommodityExchangeAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, loadMoreEnabled: Boolean) : BaseListAdapter<CommodityBean>(context, layoutManager, false) {

    private var activity: Activity? = null
    private var clickListener: ItemClickListener<CommodityBean>? = null

    init {
        this.loadMoreEnabled = loadMoreEnabled
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyViewHolder) {
            return
        }
        val viewHolder = holder as ExchangeViewHolder
        val bean = items[position]

        // Rows with changeType "4" swap the cover for a count line. Both visibilities are set in
        // each branch, so a recycled holder never keeps the other kind of row's layout.
        if (bean.changeType=="4") {
            viewHolder.cover.visibility = View.GONE
            viewHolder.count.visibility = View.VISIBLE
            viewHolder.count.text = "兑换数量："+ PriceFormatter.format(bean.changeAmount)
        } else {
            viewHolder.cover.visibility = View.VISIBLE
            viewHolder.count.visibility = View.GONE
            viewHolder.cover.load(bean.img)
        }

        viewHolder.title.text = bean.commodityName

        // payType picks the price text: "2" shows only cash plus 元, "3" shows price, priceTypeDict
        // and then " +" cash 元, and any other value shows price and priceTypeDict. SpanUtils
        // styles apply to the segment appended last, so in "3" the price and the dict are bold,
        // the dict alone gets size 14 and the cash part gets size 12.
        if (bean.payType=="2") {
            viewHolder.coco.text = SpanUtils()
                .append(PriceFormatter.format(bean.cash)+"元").setBold()
                .create()
        } else if (bean.payType=="3") {
            viewHolder.coco.text = SpanUtils()
                .append(PriceFormatter.format(bean.price)).setBold()
                .append(" "+bean.priceTypeDict).setBold()
                .setFontSize(14, true)
                .append(" +"+PriceFormatter.format(bean.cash)+"元").setFontSize(12, true)
                .create()
        } else {
            viewHolder.coco.text = SpanUtils()
                .append(PriceFormatter.format(bean.price)).setBold()
                .append(" "+bean.priceTypeDict).setBold()
                .setFontSize(14, true)
                .create()
        }

        // Cash-only rows clear the left icon. Otherwise priceType "1" shows the coin drawable, and
        // every other value, null included, shows ic_tongfen.
        if (bean.payType=="2") {
            viewHolder.coco.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            if (bean.priceType == "1") {
                viewHolder.coco.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_shenye_coin_15, 0, 0, 0)
            } else {
                viewHolder.coco.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tongfen, 0, 0, 0)
            }
        }

        // A zero or negative fee empties the text, so a recycled row does not keep an earlier
        // row's fee.
        if (bean.fee > 0) {
            viewHolder.fee.text = "手续费：" + PriceFormatter.format(bean.fee) + " " + bean.feeTypeDict
        } else {
            viewHolder.fee.text = ""
        }

        viewHolder.time.text = "兑换时间："+bean.createTime

        // bean and position are captured at bind time, so the listener reports the row as it was
        // last bound.
        viewHolder.itemView.setOnClickListener { handleClick(bean, this, position, it) }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == emptyViewType) {
            val view = mInflater.inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(view, R.drawable.ic_bg_empty_zcls, R.string.no_data_exchange)
        } else {
            val view = mInflater.inflate(R.layout.item_exchange, parent, false)
            ExchangeViewHolder(view)
        }
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun setClickListener(listener: ItemClickListener<CommodityBean>?) {
        clickListener = listener
    }

    private fun handleClick(bean: CommodityBean, adapter: CommodityExchangeAdapter, position: Int, view: View) {
        // Records with changeType "4" stop here. The rest reach the listener with 0 as the third
        // argument, and nothing happens while no listener is set.
        if (bean.changeType!="4") {
            adapter.clickListener?.onItemClick(bean, position,0)
        }
    }


    inner class ExchangeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val title = view.findViewById<TextView>(R.id.title)
        val cover = view.findViewById<ImageView>(R.id.cover)
        val coco = view.findViewById<TextView>(R.id.coco)
        val fee = view.findViewById<TextView>(R.id.fee)
        val time = view.findViewById<TextView>(R.id.time)
        val count = view.findViewById<TextView>(R.id.count)

    }

}
