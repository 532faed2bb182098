/*
 * Binds PoolBean records into rows showing name, date range, bonus amount with its currency name,
 * and either a claim button or a claimed label. The base adapter decides when the empty row
 * appears; this adapter only supplies its layout, image and text.
 */
package dividend

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import app.format.BoxUtils
import app.format.PriceFormatter
import app.listener.ItemClickListener
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.PoolBean
import holder.EmptyViewHolder

/**
 * 分红记录列表；status "1" 的记录可领取，点击领取交给 onItemClickListener。
 */
class DividendRecordAdapter(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    isScrollHorizontal: Boolean
) : BaseListAdapter<PoolBean>(context, layoutManager, false) {

    @JvmField
    var activity: Activity? = null
    private var onItemClickListener: ItemClickListener<PoolBean>? = null

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun setOnItemClickListener(listener: ItemClickListener<PoolBean>?) {
        this.onItemClickListener = listener
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_EMPTY) {
            // The empty row uses its own layout, image and message instead of the shared
            // item_empty ones.
            EmptyViewHolder(mInflater.inflate(R.layout.item_empty_dividend, parent, false), R.drawable.ic_bg_empty_dividend, R.string.no_data_dividend)
        } else {
            RecordViewHolder(mInflater.inflate(R.layout.item_dividend_record, parent, false))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is EmptyViewHolder) {
            return
        }
        // onCreateItemViewHolder makes only empty or record holders, so after the empty check this
        // cast holds.
        val holder = viewHolder as RecordViewHolder
        val bean = getDataList()[position]
        holder.title.text = bean.name
        // Start and end dates are shown as received, joined by a tilde.
        holder.time.text = "${bean.startDate} ~ ${bean.endDate}"
        holder.bonus.text = PriceFormatter.format(bean.bonusMoney) + BoxUtils.getCurrencyName(bean.bonusType)
        // 只有待领取的记录显示领取按钮
        if (bean.status == "1") {
            holder.submit.visibility = View.VISIBLE
            holder.status.visibility = View.GONE
            // The listener receives the bean, the position at bind time, and 0.
            holder.submit.setOnClickListener { onItemClickListener?.onItemClick(bean, position, 0) }
        } else {
            // Every status other than 1, including empty, shows the fixed claimed text. Both
            // branches set both views' visibility because recycled rows keep whatever a previous
            // bind left.
            holder.submit.visibility = View.GONE
            holder.status.visibility = View.VISIBLE
            holder.status.text = "已领取"
        }
    }

    inner class RecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val time: TextView = view.findViewById(R.id.time)
        val bonus: TextView = view.findViewById(R.id.bonus)
        val status: TextView = view.findViewById(R.id.status)
        val submit: TextView = view.findViewById(R.id.submit)
    }
}
