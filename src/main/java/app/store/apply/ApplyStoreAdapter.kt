/*
 * Lists stores in a RecyclerView as an empty row or one card per ApplyStoreBean, showing name,
 * opening time, address and distance. The mode field, read on every bind, chooses which bean
 * fields fill the name and time. Tapping a row sends the listener action code 0. Tapping the
 * location icon opens LocationMarkerMoveActivity with the store's coordinates and address, or
 * shows a toast when no latitude is set.
 */
package app.store.apply

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.BoxUtils
import app.format.ToastUtils
import app.listener.ItemClickListener
import com.lanlazo.shenye.R
import com.lanlazo.shenye.third.tencent.map.LocationMarkerMoveActivity
import com.lanlazo.shenye.utils.http.bean.ApplyStoreBean
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder

class ApplyStoreAdapter(
    context: Context, layoutManager: RecyclerView.LayoutManager, paging: Boolean
) : BaseListAdapter<ApplyStoreBean>(context, layoutManager, false) {

    /**
     * The superclass always receives false for paging; the caller's value (show the empty row) is
     * applied here, after the superclass constructor has run.
     */
    init {
        this.showEmpty = paging
    }

    /**
     * 0 shows name and businessTime; any other value shows shopName and a start-to-end range.
     */
    var mode = 0

    var listener: ItemClickListener<ApplyStoreBean>? = null


    @SuppressLint("SetTextI18n")
    override fun onBindItem(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is EmptyViewHolder) {
            return
        }

        val hd = viewHolder as ApplyStoreHolder
        val item = items[position]

        // Text is assigned only for a non-empty field, while the time row's visibility follows the
        // same field, so an empty time hides the row.
        if (mode == 0) {
            if (item.name.isNotEmpty()) {
                hd.nameView.text = item.name
            }
            if (item.businessTime.isNotEmpty()) {
                hd.timeView.text = item.businessTime
            }
            hd.timeView.visibility = if (item.businessTime.isNotEmpty()) View.VISIBLE else {
                View.GONE
            }
        } else {
            if (item.shopName.isNotEmpty()) {
                hd.nameView.text = item.shopName
            }
            if (item.startTime.isNotEmpty()) {
                // For example, a start of 09:00 and an end of 18:00 shows "09:00 - 18:00"; only
                // startTime decides whether the row is visible.
                hd.timeView.text = item.startTime + " - " + item.endTime
            }

            hd.timeView.visibility = if (item.startTime.isNotEmpty()) View.VISIBLE else {
                View.GONE
            }

        }
        hd.addressView.text = item.address

        // 9.999999999E9 为占位值，此时不显示距离
        hd.distanceView.visibility = View.GONE
        // Distance starts hidden and is shown, formatted by BoxUtils, only for a non-empty value
        // that differs exactly from that placeholder.
        if (item.distance.isNotEmpty() && item.distance.toDouble() != 9.999999999E9) {
            hd.distanceView.visibility = View.VISIBLE
            hd.distanceView.text = BoxUtils.formatDistance(item.distance.toDouble())
        }


        // The toast path depends on lat alone; otherwise both coordinates are parsed to doubles
        // and passed under the keys shopLat and shopLnt, together with the address.
        hd.locationView.setOnClickListener {
            if (item.lat.isNullOrEmpty()) {
                ToastUtils.show("该店铺没有添加定位地址")
            } else {
                val bundle = Bundle()
                bundle.putDouble("shopLat", item.lat.toDouble())
                bundle.putDouble("shopLnt", item.lnt.toDouble())
                bundle.putString("address", item.address)
                val intent = Intent(mContext, LocationMarkerMoveActivity::class.java)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
        }

        // A whole-row tap reports action code 0 with the position captured during this bind.
        hd.itemView.setOnClickListener {
            listener?.onItemClick(item, position, 0)
        }

    }

    override fun onCreateItem(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The empty row here uses the generic no-data text rather than an order-specific image.
        return if (viewType == TYPE_EMPTY) {
            EmptyViewHolder(
                mInflater.inflate(R.layout.item_empty, parent, false),
                -1,
                R.string.no_data
            )
        } else {
            ApplyStoreHolder(
                mInflater.inflate(R.layout.item_apply_stores, parent, false)
            )
        }
    }

    inner class ApplyStoreHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.name)
        val addressView: TextView = itemView.findViewById(R.id.address)
        val locationView: ImageView = itemView.findViewById(R.id.location)
        val timeView: TextView = itemView.findViewById(R.id.time)
        val distanceView: TextView = itemView.findViewById(R.id.distance)

    }


}
