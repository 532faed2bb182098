/*
 * Lists the user's collected shops, each row with a logo, the shop name and, in edit mode, a check
 * mark. The check state lives on each CollectShopBean. In edit mode a tap flips it, redraws that
 * row and then reports the bean with type 0 to the listener; outside edit mode a tap does nothing.
 * setEditMode only stores the flag, so rows show or hide their marks when they are next bound. An
 * empty list can show a placeholder row when showEmpty is set.
 */
package shoplist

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
import com.lanlazo.shenye.utils.http.bean.CollectShopBean
import holder.EmptyViewHolder

/**
 * 收藏的门店：编辑模式下显示勾选框，点击切换勾选并以 type 0 交给 item 监听
 */
class CollectShopAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, showEmpty: Boolean) :
    BaseListAdapter<CollectShopBean>(context, layoutManager, false) {

    private var itemClickListener: ItemClickListener<CollectShopBean>? = null

    /**
     * Read on every bind, and again by the click handler at the moment of the tap.
     */
    private var editMode = false

    val isEditMode: Boolean
        get() = editMode

    init {
        this.showEmpty = showEmpty
    }

    fun setItemClickListener(listener: ItemClickListener<CollectShopBean>) {
        itemClickListener = listener
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // TYPE_EMPTY is the base adapter's placeholder type, which gets a row with the no-data
        // text.
        if (viewType == TYPE_EMPTY) {
            return EmptyViewHolder(mInflater.inflate(R.layout.item_empty, parent, false), -1, R.string.no_data)
        }
        return CollectShopHolder(mInflater.inflate(R.layout.item_collect, parent, false))
    }

    override fun bindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Anything other than a shop row, such as the placeholder, has nothing to bind.
        if (holder !is CollectShopHolder) {
            return
        }
        val bean = items[position]
        Glide.with(context).load(bean.logo).into(holder.icon)
        holder.title.text = bean.shopName
        // GONE rather than INVISIBLE, so outside edit mode the mark takes no space in the row.
        holder.check.visibility = if (editMode) View.VISIBLE else View.GONE
        // The image follows bean.check even while hidden, so it is already right when edit mode
        // turns on and the rows rebind.
        holder.check.setImageResource(if (bean.check) R.drawable.ic_box_check_p else R.drawable.ic_check_yuan_n_222)
        holder.itemView.setOnClickListener {
            if (editMode) {
                // The order is: flip the flag, then notifyItemChanged rebinds this row with the
                // new image, then the listener runs. For example, an unchecked bean is already
                // checked when onItemClick sees it.
                bean.check = !bean.check
                notifyItemChanged(position)
                itemClickListener?.onItemClick(bean, position, 0)
            }
        }
    }

    inner class CollectShopHolder(view: View) : RecyclerView.ViewHolder(view) {
        val check: ImageView = view.findViewById(R.id.check)
        val icon: ImageView = view.findViewById(R.id.icon)
        val title: TextView = view.findViewById(R.id.title)
    }
}
