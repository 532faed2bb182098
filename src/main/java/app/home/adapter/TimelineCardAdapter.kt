/*
 * Binds CardBean items as rows of a vertical timeline, each showing cover, merchant, price,
 * inventory and start time beside a dot and two connector lines. Whether the time, dot and lines
 * show is decided per row from its position and from comparing its startTime with its neighbours
 * in dataList, so rows that share a start time show that time once. Empty rows get their layout
 * but no binding. Tapping a row opens one of two detail activities, chosen by functionType.
 */
package app.home.adapter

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
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.card.CardDetailsActivity
import com.lanlazo.shenye.module.main.card.CardNFRDetailsActivity
import com.lanlazo.shenye.utils.http.bean.CardBean
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder

class TimelineCardAdapter(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    showEmpty: Boolean
) : BaseListAdapter<CardBean>(context, layoutManager, false) {

    private var activity: Activity? = null

    init {
        // The superclass gets false, and the caller's showEmpty flag is then written to the
        // inherited property here.
        this.showEmpty = showEmpty
    }

    fun setActivity(activity: Activity?) { this.activity = activity }

    fun setOnLoadMore(onLoadMore: () -> Unit) = setOnLoadMoreListener(object : BaseListAdapter.ItemActionListener {
        override fun onLoadMore() = onLoadMore()
    })

    @SuppressLint("SetTextI18n")
    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty row is left as its layout and EmptyViewHolder made it; nothing is bound.
        if (holder is EmptyViewHolder) return
        val viewHolder = holder as TimelineViewHolder
        val item = dataList[position]

        Glide.with(context).load(item.cover).into(viewHolder.coverImage)
        Glide.with(context).load(item.merchantIcon).into(viewHolder.shopIcon)
        viewHolder.shopName.text = item.merchantName
        viewHolder.cardName.text = item.cardName

        viewHolder.priceText.text = SpanUtils().append("¥").setFontSize(13, true).append(PriceFormatter.formatPrice(item.price)).create()
        viewHolder.countText.text = item.issueInventory + "份"
        viewHolder.timeText.text = item.startTime

        // ==================== 时间分组与连接线显示逻辑 ====================
        viewHolder.timeText.visibility = View.VISIBLE
        // All four views are reset to visible first, since a reused holder may still have views
        // hidden for its previous position; the checks below only ever hide.
        viewHolder.dotView.visibility = View.VISIBLE
        viewHolder.lineBottom.visibility = View.VISIBLE
        viewHolder.lineTop.visibility = View.VISIBLE

        // 隐藏顶部起点连接线
        if (position == 0) {
            viewHolder.lineTop.visibility = View.GONE
        }
        // 隐藏底部终点连接线
        if (position == dataList.size - 1) {
            // A one-item list meets both this check and the one above, so its single row shows no
            // connector lines.
            viewHolder.lineBottom.visibility = View.GONE
        }

        // 逻辑 1：当前项的 日期 与 上一项的 日期 完全相同时，同组内的相同日期只展示第一条
        if (position > 0 && item.startTime == dataList[position - 1].startTime) {
            viewHolder.timeText.visibility = View.GONE
            viewHolder.dotView.visibility = View.GONE
        }

        // 逻辑 2：当前是倒数第二条，且下一项的 日期 与 当前项相同 (说明最后两条同属一天)
        if (position == dataList.size - 2 && item.startTime == dataList[position + 1].startTime) {
            // 隐藏当前项的上下连接线
            viewHolder.lineBottom.visibility = View.GONE
            // With four items whose last two share a start time, row 2 loses both lines here. Row
            // 3 has already lost its time and dot through the rule above, and its bottom line as
            // the last row. The index position + 1 is always in range because position is size
            // minus two.
            viewHolder.lineTop.visibility = View.GONE
        }
        // ====================================================================

        viewHolder.itemView.setOnClickListener {
            // Only "1" opens CardDetailsActivity. Every other functionType goes to
            // CardNFRDetailsActivity with no shop id, unlike the grid adapter's routing.
            if ("1" == item.functionType) {
                CardDetailsActivity.launch(item.id)
            } else {
                CardNFRDetailsActivity.launch(item.id)
            }
        }
    }

    /**
     * Child views are looked up once, when the holder is created, and each rebind reuses them.
     */
    inner class TimelineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val lineTop: View = view.findViewById(R.id.viewLineTop)
        val lineBottom: View = view.findViewById(R.id.viewLineButton)
        val dotView: View = view.findViewById(R.id.viewDian)
        val coverImage: ImageView = view.findViewById(R.id.cover)
        val shopIcon: ImageView = view.findViewById(R.id.shopIcon)
        val shopName: TextView = view.findViewById(R.id.shopName)
        val cardName: TextView = view.findViewById(R.id.cardName)
        val priceText: TextView = view.findViewById(R.id.price)
        val timeText: TextView = view.findViewById(R.id.time)
        val countText: TextView = view.findViewById(R.id.count)
    }

    override fun onCreateItem(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == emptyViewType) {
            // The empty row here uses item_empty, a different layout from the grid adapter's empty
            // cell.
            val emptyView = inflater.inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(emptyView, -1, R.string.no_data)
        } else {
            val itemView: View = inflater.inflate(R.layout.item_home_day_card, parent, false)
            TimelineViewHolder(itemView)
        }
    }
}
