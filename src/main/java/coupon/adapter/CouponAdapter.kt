/*
 * Binds a list of PlatformCouponBean records into RecyclerView rows, each showing a cover image,
 * the coupon name and a status line with its time and value. BaseListAdapter supplies items,
 * inflater, context and EMPTY_ITEM_VIEW_TYPE. onCreateItem picks an EmptyViewHolder or a
 * CouponViewHolder by view type. onBindItem then returns early for the empty holder and fills the
 * coupon holder from the item at that position.
 */
package coupon.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.PriceFormatter
import com.bumptech.glide.Glide
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.PlatformCouponBean
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder

class CouponAdapter(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    showEmpty: Boolean
) : BaseListAdapter<PlatformCouponBean>(context, layoutManager, false) {

    /**
     * The base constructor always receives false for showEmpty; this block then overwrites the
     * inherited showEmpty property with the caller's value.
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
        // The cast relies on onCreateItem creating only EmptyViewHolder or CouponViewHolder, so
        // any other holder type here would throw ClassCastException.
        val holder = viewHolder as CouponViewHolder
        // position indexes items directly, so it must lie within items' bounds.
        val item = items[position]

        // 图片
        Glide.with(context)
            .load(item.activityImg)
            .centerCrop()
            .into(holder.cover)

        // 标题
        holder.title.text = item.couponName

        // Statuses "2" and "3" write state, time and value; any other status clears them so
        // a recycled holder does not keep what it showed before.
        if (item.status == "2") {
            // 已核销
            holder.state.text = "已核销"
            holder.time.text = "核销时间 ${item.verificationTime}"
            holder.value.text = "使用门店：${item.verificationShopName}"
        } else if (item.status == "3") {
            // 已退款
            holder.state.text = "已退款"
            holder.time.text = "退款时间 ${item.refundTime}"
            holder.value.text = "退款金额：¥ ${PriceFormatter.formatPrice(item.refundMoney)}"
        } else {
            holder.state.text = ""
            holder.time.text = ""
            holder.value.text = ""
        }
    }

    override fun onCreateItem(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than EMPTY_ITEM_VIEW_TYPE gets a coupon row inflated from
        // item_failure_coconut.
        return if (viewType == EMPTY_ITEM_VIEW_TYPE) {
            val view = inflater.inflate(R.layout.item_empty, parent, false)
            // Passes -1 where DigitalBoxAdapter passes an empty-order drawable; the text resource
            // is the same in both adapters.
            EmptyViewHolder(view, -1, R.string.no_data_order)
        } else {
            val view = inflater.inflate(R.layout.item_failure_coconut, parent, false)
            CouponViewHolder(view)
        }
    }

    /**
     * Each view is looked up once when the holder is created and reused on every later bind of
     * that holder.
     */
    inner class CouponViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cover: ImageView = itemView.findViewById(R.id.cover)// 图片
        var title: TextView = itemView.findViewById(R.id.title)// 标题
        var value: TextView = itemView.findViewById(R.id.value)// 内容
        var time: TextView = itemView.findViewById(R.id.time)// 时间
        var state: TextView = itemView.findViewById(R.id.state)// 状态
    }
}
