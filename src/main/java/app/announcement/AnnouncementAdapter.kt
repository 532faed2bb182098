/*
 * Lists official announcements with a title, a date and an unread dot, on the RecyclerView list
 * base from app.adapter2. For the base's empty view type it builds a placeholder with the notice
 * picture and the no-message text, and otherwise an announcement row. Binding fills only
 * announcement rows from dataList. A tap goes to the listener given to setListener, if any.
 */
package app.announcement

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import app.listener.ItemClickListener
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.AnnouncementBean
import holder.EmptyViewHolder

/**
 * 官方公告列表：标题、日期，未读的带红点
 */
class AnnouncementAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, showEmpty: Boolean) :
    BaseListAdapter<AnnouncementBean>(context, layoutManager, false) {

    private var activity: Activity? = null
    private var listener: ItemClickListener<AnnouncementBean>? = null

    init {
        // The base receives false, and showEmpty takes the caller's value here.
        this.showEmpty = showEmpty
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun setListener(listener: ItemClickListener<AnnouncementBean>?) {
        this.listener = listener
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == emptyViewType) {
            val view = inflater.inflate(R.layout.item_empty, parent, false)
            return EmptyViewHolder(view, R.drawable.ic_bg_empty_notify, R.string.no_data_msg)
        }
        return AnnouncementViewHolder(inflater.inflate(R.layout.item_announcement, parent, false))
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder has nothing to bind, so the method returns before dataList is indexed.
        if (holder is EmptyViewHolder) return
        val bean = dataList[position]
        val announcementHolder = holder as AnnouncementViewHolder
        announcementHolder.title.text = bean.title
        announcementHolder.time.text = bean.time
        // The red dot shows only when readStatus is exactly "0"; any other value, null included,
        // hides it.
        announcementHolder.unread.visibility = if (bean.readStatus == "0") View.VISIBLE else View.GONE
        // The click reports the bound bean and position with type 0. The listener is read when the
        // tap happens, so a listener set after binding still receives it.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(bean, position, 0)
        }
    }

    inner class AnnouncementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val time: TextView = view.findViewById(R.id.time)
        val unread: View = view.findViewById(R.id.viewDian)
    }
}
