/*
 * Lists CommodityBean orders on item_exchange_coco rows, each with a name, price and currency, an
 * optional fee, a time and an exchanged amount. onCreateHolder picks the empty layout or an
 * OrderViewHolder. onBindHolder fills every field of that holder from items[position] on each
 * bind, so no earlier row's content survives. Taps go through handleClick to clickListener with no
 * changeType filter.
 */
package exchange.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.CommodityBean
import app.format.PriceFormatter
import holder.EmptyViewHolder
import app.listener.ItemClickListener

class CommodityOrderAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, loadMoreEnabled: Boolean) : BaseListAdapter<CommodityBean>(context, layoutManager, false) {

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
        // The cast relies on onCreateHolder building an OrderViewHolder for every type other than
        // emptyViewType.
        val viewHolder = holder as OrderViewHolder
        val bean = items[position]

        viewHolder.title.text = bean.commodityName
        // Only the dict segment gets size 14, because SpanUtils styles the last appended text.
        // Neither part is bold, unlike in CommodityExchangeAdapter.
        viewHolder.coco.text = SpanUtils()
                .append(PriceFormatter.format(bean.price)).append(" "+bean.priceTypeDict)
                .setFontSize(14, true)
                .create()
        // Fee text shows only for a positive fee. Otherwise it is emptied, so a recycled row does
        // not keep an older fee.
        if (bean.fee>0) {
            viewHolder.fee.text = "手续费："+PriceFormatter.format(bean.fee)+" "+bean.feeTypeDict
        } else {
            viewHolder.fee.text = ""
        }
        viewHolder.time.text = "兑换时间："+bean.createTime
        viewHolder.count.text = "兑换数量："+PriceFormatter.format(bean.changeAmount)
        // Here "2" is tested for ic_tongfen and the coin is the fallback. A priceType that is
        // neither "1" nor "2" therefore gets the coin in this list but ic_tongfen in
        // CommodityExchangeAdapter.
        if (bean.priceType=="2") {
            viewHolder.coco.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tongfen, 0, 0, 0)
        } else {
            viewHolder.coco.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_shenye_coin_15, 0, 0, 0)
        }

        // The lambda passes this adapter so handleClick can reach its private clickListener. bean
        // and position are those of the last bind.
        viewHolder.itemView.setOnClickListener { handleClick(this, bean, position, it) }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == emptyViewType) {
            val view = mInflater.inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(view, R.drawable.ic_bg_empty_zcls, R.string.no_data_order)
        } else {
            val view = mInflater.inflate(R.layout.item_exchange_coco, parent, false)
            OrderViewHolder(view)
        }
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    private fun handleClick(adapter: CommodityOrderAdapter, bean: CommodityBean, position: Int, view: View) {
        // While clickListener is null the ?. call does nothing, and the third argument is always
        // 0.
        adapter.clickListener?.onItemClick(bean, position,0)
    }


    inner class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val title = view.findViewById<TextView>(R.id.title)
        val coco = view.findViewById<TextView>(R.id.coco)
        val fee = view.findViewById<TextView>(R.id.fee)
        val time = view.findViewById<TextView>(R.id.time)
        val count = view.findViewById<TextView>(R.id.count)

    }

}
