/*
 * Binds card numbers and their status text into rows of a BaseAdapter list. setIssueStatus sets a
 * mode, and mode "2" hides the status text. A tap on a row passes the item, its position and code
 * 0 to itemClickListener.
 */
package app.card2

import android.content.Context
import app.adapter.BaseAdapter
import app.adapter.BaseHistoryViewHolder
import app.listener.ItemClickListener
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.CardNoBean

class CardNoAdapter(context: Context, data: MutableList<CardNoBean>, layoutRes: Int) :
    BaseAdapter<CardNoBean>(context, data, layoutRes) {

    var itemClickListener: ItemClickListener<CardNoBean>? = null
    var mode: String = ""

    fun setIssueStatus(status: String) {
        mode = status
    }

    fun setOnItemClickListener(listener: ItemClickListener<CardNoBean>) {
        itemClickListener = listener
    }

    override fun bindViewHolder(holder: BaseHistoryViewHolder, item: CardNoBean, position: Int) {
        holder.setText(R.id.name, item.cardNo)
        holder.setText(R.id.phone, item.status)

        // Only "已激活" (activated) and "已使用" (used) get textDefault333; every other status,
        // including an empty one, gets textDefault999.
        if (item.status != "已激活" && item.status != "已使用") {
            holder.setTextColor(R.id.phone, me.share.R.color.textDefault999)
        } else {
            holder.setTextColor(R.id.phone, me.share.R.color.textDefault333)
        }

        if (mode == "2") {
            holder.setVisible(R.id.phone, false)
        } else {
            holder.setVisible(R.id.phone, true)

        }
        holder.setOnClickListener {
            itemClickListener?.onItemClick(item, position, 0)
        }
    }
}
