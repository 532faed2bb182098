/*
 * Shows a list of shop activity items, each with its image, name and formatted price, plus an
 * empty row when the base adapter asks for one. Taps go to the listener set by
 * setOnItemClickListener; without one a tap does nothing.
 */
package coupon

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import app.format.PriceFormatter
import app.listener.ItemClickListener
import com.bumptech.glide.Glide
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityBean
import holder.EmptyViewHolder

/**
 * The goods of one shop in the shop popup; a tap hands the row to the item listener.
 */
class CouponListAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, showEmpty: Boolean) :
    BaseListAdapter<ShenYeShopActivityBean>(context, layoutManager, false) {

    private var itemClickListener: ItemClickListener<ShenYeShopActivityBean>? = null

    init {
        // The base constructor is given false, and the caller's showEmpty flag is applied here,
        // after construction.
        this.showEmpty = showEmpty
    }

    fun setOnItemClickListener(listener: ItemClickListener<ShenYeShopActivityBean>) {
        itemClickListener = listener
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_EMPTY) {
            // Passing -1 keeps the image already in the empty layout and shows only the no-data
            // text.
            return EmptyViewHolder(mInflater.inflate(R.layout.item_empty, parent, false), -1, R.string.no_data)
        }
        return CouponHolder(mInflater.inflate(R.layout.item_shenye_shop, parent, false))
    }

    override fun bindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is CouponHolder) {
            return
        }
        val bean = items[position]
        Glide.with(context).load(bean.activityImg).into(holder.cover)
        holder.title.text = bean.name
        // Prefixed with the yuan sign; PriceFormatter decides the digits.
        holder.price.text = "¥" + PriceFormatter.format(bean.sellPrice)
        // The listener receives the bean, the position this row was bound at, and 0 as the third
        // argument.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(bean, position, 0) }
    }

    inner class CouponHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.cover)
        val title: TextView = view.findViewById(R.id.title)
        val price: TextView = view.findViewById(R.id.price)
    }
}
