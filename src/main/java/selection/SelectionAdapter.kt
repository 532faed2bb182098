/*
 * Adapts a list of SelectionBean items to a RecyclerView on top of BaseListAdapter. Each row shows
 * a cover image loaded with Glide and the item's name. A tap hands the bean and its position to
 * itemClickListener with type 0. When the base adapter reports its empty view type, a placeholder
 * row with an empty-state image and no-data text is built instead, and binding leaves it alone.
 * Whether that placeholder may appear comes from the constructor's showEmpty flag, applied after
 * the base class is built.
 */
package selection

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import app.listener.ItemClickListener
import com.bumptech.glide.Glide
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.SelectionBean
import holder.EmptyViewHolder

/**
 * 精选活动列表：封面与名称，点击交给 itemClickListener
 */
class SelectionAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, showEmpty: Boolean) :
    BaseListAdapter<SelectionBean>(context, layoutManager, false) {

    private var activity: Activity? = null
    /**
     * May be null, and then a tap on a row does nothing. Each click reads the current value, so
     * the listener can be replaced at any time.
     */
    var itemClickListener: ItemClickListener<SelectionBean>? = null

    init {
        // The base constructor is given false, so the caller's choice reaches the base only
        // through this assignment.
        this.showEmpty = showEmpty
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // emptyViewType comes from the base adapter. Matching it means the list is showing its
        // placeholder, not a data row.
        if (viewType == emptyViewType) {
            val view = inflater.inflate(R.layout.item_empty, parent, false)
            return EmptyViewHolder(view, R.drawable.ic_bg_empty, R.string.no_data)
        }
        return SelectionViewHolder(inflater.inflate(R.layout.item_selection, parent, false))
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder is fully set up by its constructor, so there is nothing to bind.
        if (holder is EmptyViewHolder) return
        val bean = dataList[position]
        val selectionHolder = holder as SelectionViewHolder
        Glide.with(context).load(bean.img).into(selectionHolder.cover)
        selectionHolder.title.text = bean.name
        // The click listener is set again on every bind, so a recycled view reports the bean it
        // now shows. The position passed is the one at bind time.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(bean, position, 0)
        }
    }

    inner class SelectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.cover)
        val title: TextView = view.findViewById(R.id.title)
    }
}
