/*
 * Lists the prizes in a box. Each row shows name, worth text, probability percentage, image and
 * level badge. Taps on a row are forwarded to listener with the item and its bound position. Empty
 * rows get the item_empty placeholder, and footer rows are left to BaseListAdapter.
 */
package app.box

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder
import app.listener.ItemClickListener
import app.format.BoxUtils
import app.format.PriceFormatter
import com.bumptech.glide.Glide
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.BoxPrizeBean

class BoxPrizeAdapter(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    showEmpty: Boolean
) : BaseListAdapter<BoxPrizeBean>(context, layoutManager, false) {

    var activity: Activity? = null

    var listener: ItemClickListener<BoxPrizeBean>? = null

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
        // Footer rows are bound by the base class, and empty rows carry no prize data.
        if (viewHolder is BaseListAdapter.FooterViewHolder) return super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as PrizeViewHolder
        // The adapter position indexes data directly, so prize rows are expected to start at
        // position 0.
        val bean = data[position]
        holder.title.text = bean.name
        // Type "1" shows the validity text; any other type shows the fixed note about delivery to
        // the wallet within 24 hours.
        if (bean.type != "1") {
            holder.content.text ="价值" + PriceFormatter.formatPrice(bean.worth)+"元(24小时内发送至钱包账户)"
        } else {
            holder.content.text = "价值" + PriceFormatter.formatPrice(bean.worth) + "元(" + bean.validity + ")"
        }
        // showRatio is passed through formatPrice and then "%" is appended, so the value is
        // treated as a percentage and not a fraction.
        holder.ratio.text = "概率" + PriceFormatter.formatPrice(bean.showRatio) + "%"
        // Glide is tied to the adapter's context, and each bind starts a new load into the
        // recycled icon.
        Glide.with(context).load(bean.img).into(holder.icon)
        BoxUtils.setBoxLevelImage(holder.level, bean.level)

        // The listener is read at tap time, so setting it after binding still works. The position
        // passed, however, is the one captured at bind time.
        holder.itemView.setOnClickListener { listener?.onItemClick(bean, position, 0) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_TYPE_MAXED) return super.onCreateViewHolder(parent, viewType)
        val holder: RecyclerView.ViewHolder
        if (viewType == emptyViewType) {
            val view = inflater.inflate(R.layout.item_empty, parent, false)
            holder = EmptyViewHolder(view, -1, R.string.no_data)
        } else {
            val view = inflater.inflate(R.layout.item_box_prize, parent, false)
            holder = PrizeViewHolder(view)
        }
        return holder
    }

    internal inner class PrizeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val level: ImageView = view.findViewById(R.id.level)
        val title: TextView = view.findViewById(R.id.title)
        val content: TextView = view.findViewById(R.id.content)
        val ratio: TextView = view.findViewById(R.id.ratio)
        val submit: TextView = view.findViewById(R.id.submit)
    }

}
