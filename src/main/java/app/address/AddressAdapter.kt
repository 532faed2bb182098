/*
 * Binds saved addresses into RecyclerView rows, with an empty-state row for the header view type.
 * The empty row only gets top padding. An address row gets its texts, a badge styled by its
 * status, and three click handlers that pass the item, its position and an action code to
 * itemClickListener.
 */
package app.address

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import holder.EmptyViewHolder
import app.adapter2.BaseListAdapter
import app.listener.ItemClickListener
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.AddressBean

class AddressAdapter(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    hasFooter: Boolean,
) : BaseListAdapter<AddressBean>(context, layoutManager, false) {

    var itemClickListener: ItemClickListener<AddressBean>? = null
    var activity: Activity? = null

    init {
        // The base constructor is given false, so the caller's hasFooter choice takes effect only
        // through this assignment to the inherited property.
        this.hasFooter = hasFooter
    }

    override fun onCreateItem(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerType) {
            val view = inflater.inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(view, -1, R.string.no_data)
        } else {
            val view = inflater.inflate(R.layout.item_address, parent, false)
            return AddressViewHolder(view)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyViewHolder) {
            // Pushes the no-data content down by 100 dp, converted to pixels for the device's
            // density.
            holder.itemView.setPadding(0, DensityUtils.dp2px(100f), 0, 0)
            return
        }
        val myHolder = holder  as AddressViewHolder
        // position is used directly as an index into items, so it must be below items.size.
        val item = items[position]
        myHolder.nameText.text = item.contactsPeople
        myHolder.phoneText.text = item.phone
        myHolder.addressText.text = item.regionalInformation + " " + item.locAddress

        // Status "2" marks the default address and gets the "默认" (default) label in color_1D46ED.
        // Any other status offers "设为默认" (set as default) with the other color and outline.
        if (item.status == "2") {
            myHolder.defButton.text = "默认"
            myHolder.defButton.setTextColor(ResUtils.getColor(R.color.color_1D46ED))
            myHolder.defButton.setBackgroundResource(R.drawable.sp_r2_1053ff_stroke)
        } else {
            myHolder.defButton.text = "设为默认"
            myHolder.defButton.setTextColor(ResUtils.getColor(me.share.R.color.textDefault333))
            myHolder.defButton.setBackgroundResource(R.drawable.sp_r2_a6a6a6_stroke)
        }

        // Listeners are set again on every bind, so a recycled holder reports the item and
        // position it now shows. The codes are 0 for the badge, 1 for edit and 3 for the whole
        // row.
        myHolder.defButton.setOnClickListener {
            itemClickListener?.onItemClick(item, position, 0)
        }
        myHolder.editButton.setOnClickListener {
            itemClickListener?.onItemClick(item, position, 1)
        }
        myHolder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(item, position, 3)
        }

    }


    inner class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.name)
        val phoneText: TextView = view.findViewById(R.id.phone)
        val defButton: TextView = view.findViewById(R.id.def)
        val editButton: TextView = view.findViewById(R.id.edit)
        val addressText: TextView = view.findViewById(R.id.address)
    }

}
