/*
 * Shows CardBean items by their card name. Each bind writes the name into the title view, unchecks
 * the check view, and sends a row click to the optional listener with the item, its position and a
 * fixed 0.
 */
package app.card

import android.content.Context
import app.adapter.BaseAdapter
import app.adapter.BaseHistoryViewHolder
import app.listener.ItemClickListener
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.CardBean

/**
 * 卡名
 */
class CardNameAdapter(context: Context, data: MutableList<CardBean>, layoutId: Int) : BaseAdapter<CardBean>(context, data, layoutId) {

    @JvmField
    var listener: ItemClickListener<CardBean>? = null

    override fun bind(holder: BaseHistoryViewHolder, data: CardBean, position: Int) {
        holder.setText(R.id.title, data.cardName)
        holder.setChecked(com.lanlazo.shenye.R.id.check, false)
        holder.setOnClickListener {
            listener?.onItemClick(data, position, 0)
        }
    }

    fun setListener(listener: ItemClickListener<CardBean>?) {
        this.listener = listener
    }
}
