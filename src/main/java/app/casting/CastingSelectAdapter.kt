/*
 * Shows CastingSelectBean options as titled rows, colours the checked one, and reports taps on
 * unchecked rows to onItemClickListener with index 0. The adapter never changes check itself, so
 * the listener must update the beans and refresh for the highlight to move.
 */
package app.casting

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import holder.EmptyViewHolder
import app.adapter2.BaseListAdapter
import app.listener.ItemClickListener
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.CastingSelectBean

class CastingSelectAdapter internal constructor(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    isEnabled: Boolean
) : BaseListAdapter<CastingSelectBean>(context, layoutManager, false) {
    init {
        hasEmpty = isEnabled
    }

    @SuppressLint("SetTextI18n")
    override fun bindHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is EmptyViewHolder) {
            return
        }
        val holder = viewHolder as SelectViewHolder
        val data: CastingSelectBean = getDatas()[position]
        // Unlike the material list, the divider is hidden only on the first row and shown on all
        // others.
        if (position == 0) {
            holder.lineView.visibility = View.GONE
        } else {
            holder.lineView.visibility = View.VISIBLE
        }
        holder.title.text = data.value
        if (data.check) {
            holder.title.setTextColor(ResUtils.getColor(R.color.color_0859F5))
        } else {
            holder.title.setTextColor(ResUtils.getColor(me.share.R.color.textDefault222))
        }

        // Taps on an already checked row are ignored; the listener is read at tap time, so one set
        // after binding still works.
        holder.itemView.setOnClickListener { view: View? ->
            if (!data.check) {
                onItemClickListener?.onItemClick(data, position, 0)
            }
        }
    }

    /**
     * The empty placeholder type gets an EmptyViewHolder with the no-data text; every other type
     * uses the option row layout.
     */
    override fun createHolder(parent: ViewGroup, mViewType: Int): RecyclerView.ViewHolder {
        if (mViewType == emptyViewType) {
            val view: View = mInflater.inflate(R.layout.item_empty, parent, false)
            return EmptyViewHolder(view, -1, R.string.no_data)
        }
        val view: View = mInflater.inflate(R.layout.item_hecheng_list, parent, false)
        return SelectViewHolder(view)
    }

    inner class SelectViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(com.lanlazo.shenye.R.id.title)
        val lineView: View = itemView.findViewById(R.id.viewLine)
    }

    var onItemClickListener: ItemClickListener<CastingSelectBean>? = null

    @JvmName("setItemClickListener")
    fun setOnItemClickListener(listener: ItemClickListener<CastingSelectBean>) { onItemClickListener = listener }

}
