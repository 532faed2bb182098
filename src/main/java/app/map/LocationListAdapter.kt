/*
 * Binds map locations into RecyclerView rows, with an empty-state row for the header view type.
 * Each row shows the place name, its distance and address, and a check icon driven by the item's
 * check flag. Tapping a row passes the item, its position and code 0 to itemClickListener. The
 * adapter never changes check itself, so the caller must update items and rebind.
 */
package app.map

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import holder.EmptyViewHolder
import app.adapter2.BaseListAdapter
import app.listener.ItemClickListener
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.MapLocationBean

class LocationListAdapter(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    hasFooter: Boolean,
) : BaseListAdapter<MapLocationBean>(context, layoutManager, false) {

    var itemClickListener: ItemClickListener<MapLocationBean>? = null
    var activity: Activity? = null

    init {
        this.hasFooter = hasFooter
    }

    override fun onCreateItem(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerType) {
            val view = inflater.inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(view, -1, R.string.no_data_focus)
        } else {
            val view = inflater.inflate(R.layout.item_map_address, parent, false)
            MapViewHolder(view)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyViewHolder) {
            // Unlike the address list, the empty row gets no extra padding and has nothing else to
            // bind.
            return
        }
        val myHolder = holder as MapViewHolder
        val item = items[position]
        myHolder.nameText.text = item.name
        // For example, distance "120m" and address "Main St" show as "120m | Main St".
        myHolder.addressText.text = item.distance + " | " + item.address

        if (item.check) {
            myHolder.checkIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE, not GONE, keeps the icon's space, so unchecked rows lay out the same as
            // checked ones.
            myHolder.checkIcon.visibility = View.INVISIBLE
        }

        myHolder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(item, position, 0)
        }

    }


    inner class MapViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var checkIcon: ImageView = view.findViewById(R.id.check)
        var nameText: TextView = view.findViewById(R.id.name)
        var addressText: TextView = view.findViewById(R.id.address)
    }

}
