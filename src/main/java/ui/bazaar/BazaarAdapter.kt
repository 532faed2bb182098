/*
 * Lists commodity items in a RecyclerView on top of BaseListAdapter. Each row shows a Coil-loaded
 * cover, the name, a price styled by pay type with a currency icon, the remaining stock and a
 * sold-out marker. Clicks go to an optional ItemClickListener. The empty view type gets an
 * EmptyViewHolder, and footer holders have their progress bar and maxed text hidden.
 */
package ui.bazaar

import app.adapter2.BaseListAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.PriceFormatter
import coil.load
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.CommodityBean
import holder.EmptyViewHolder
import app.listener.ItemClickListener

class BazaarAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, hasFooter: Boolean) :
    BaseListAdapter<CommodityBean>(context, layoutManager, false) {
    var activity: Activity? = null
    /**
     * While this is null, row clicks do nothing.
     */
    private var itemClickListener: ItemClickListener<CommodityBean>? = null
    fun setOnItemClickListener(listener: ItemClickListener<CommodityBean>?) {
        itemClickListener = listener
    }

    /**
     * Passes the item and its position with a fixed third argument of 0, and does nothing when no
     * listener is set.
     */
    private fun notifyItemClick(item: CommodityBean, position: Int, view: View) {
        if (itemClickListener != null) {
            itemClickListener!!.onItemClick(item, position, 0)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Empty and footer holders return early, because the cast below works only for
        // BazaarViewHolder.
        if (viewHolder is EmptyViewHolder) {
            return
        } else if (viewHolder is FooterViewHolder) {
            val footerHolder = footerHolder
            if (footerHolder != null) {
                footerHolder.progressBar.visibility = View.GONE
                footerHolder.maxedText.visibility = View.GONE
            }
            return
        }
        val viewItemHolder = viewHolder as BazaarViewHolder
        val currentItem = items[position]
        viewItemHolder.coverImage.load(currentItem.img)
        viewItemHolder.titleText.text = currentItem.name
        // payType "2" shows cash only, followed by "元". payType "3" shows the price, the price
        // type label at 14 and "+cash元" at 12. Any other payType shows the price and the label.
        if (currentItem.payType == "2") {
            viewItemHolder.priceText.text =
                SpanUtils().append(PriceFormatter.format(currentItem.cash) + "元").setBold().create()
        } else if (currentItem.payType == "3") {
            viewItemHolder.priceText.text =
                SpanUtils().append(PriceFormatter.format(currentItem.price))
                    .setBold().append(" " + currentItem.priceTypeDict).setBold().setFontSize(14, true)
                    .append(" +" + PriceFormatter.format(currentItem.cash) + "元").setFontSize(12, true).create()
        } else {
            viewItemHolder.priceText.text =
                SpanUtils().append(PriceFormatter.format(currentItem.price))
                    .setBold().append(" " + currentItem.priceTypeDict).setBold().setFontSize(14, true).create()
        }
        // Holders are recycled, so each branch sets the left drawable explicitly, and cash-only
        // rows clear it. Otherwise priceType "1" uses the coin icon and every other priceType uses
        // ic_tongfen.
        if (currentItem.payType == "2") {
            viewItemHolder.priceText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
        } else {
            if (currentItem.priceType == "1") {
                viewItemHolder.priceText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_shenye_coin_15, 0, 0, 0
                )
            } else {
                viewItemHolder.priceText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_tongfen, 0, 0, 0
                )
            }
        }
        viewItemHolder.countText.text = "库存：" + currentItem.surplusStock
        // Reset to GONE on every bind so a recycled row does not keep the marker. The marker shows
        // only when surplusStock is exactly 0.
        viewItemHolder.stateText.visibility = View.GONE
        if (currentItem.surplusStock == 0L) {
            viewItemHolder.stateText.visibility = View.VISIBLE
        }
        // The listener captures the item and position from this bind and replaces the listener set
        // by the holder's previous bind.
        viewItemHolder.itemView.setOnClickListener { view: View ->
            notifyItemClick(
                currentItem,
                position,
                view
            )
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_EMPTY is inflated as a bazaar row.
        return if (viewType == VIEW_TYPE_EMPTY) {
            val v = mInflater.inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(v, -1, R.string.no_data_order)
        } else {
            val view = mInflater.inflate(R.layout.item_bazaar, parent, false)
            BazaarViewHolder(view)
        }
    }

    // ViewHolder类
    inner class BazaarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView
        val coverImage: ImageView
        val stateText: TextView
        val priceText: TextView
        val countText: TextView

        /**
         * The views are looked up once per holder, not on every bind.
         */
        init {
            titleText = itemView.findViewById(com.lanlazo.shenye.R.id.title)
            coverImage = itemView.findViewById(R.id.cover)
            stateText = itemView.findViewById(R.id.state)
            priceText = itemView.findViewById(R.id.coco)
            countText = itemView.findViewById(R.id.count)
        }
    }

    /**
     * Runs after the base constructor, which was given false for hasFooter. This block then sets
     * the empty footer layout and applies the constructor's hasFooter argument.
     */
    init {
        footerLayoutRes = R.layout.recycle_footer_view_empty
        this.hasFooter = hasFooter
    }
}
