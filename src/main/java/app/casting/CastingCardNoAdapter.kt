/*
 * Shows each CastingSelectBean as a row with its value as the title and a checked or unchecked
 * icon, and reports row taps to onItemClickListener with index 0. The adapter never changes check
 * itself, so the listener must flip it and refresh, as the card-number popup in
 * CastingMaterialAdapter does.
 */
package app.casting

import android.content.Context
import android.view.View
import app.adapter.BaseAdapter
import app.adapter.BaseHistoryViewHolder
import app.listener.ItemClickListener
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.CastingSelectBean

class CastingCardNoAdapter(
    context: Context,
    data: List<CastingSelectBean>,
    type: Int
) :
    BaseAdapter<CastingSelectBean>(context, data, type) {
    override fun convert(holder: BaseHistoryViewHolder, t: CastingSelectBean, position: Int) {
        holder.setText(com.lanlazo.shenye.R.id.title, t.value)
        if (t.check) {
            holder.setImageResource(
                R.id.check,
                R.mipmap.ic_casting_card_no_check_p
            )
        } else {
            holder.setImageResource(
                R.id.check,
                R.mipmap.ic_casting_card_no_check_n
            )
        }
        // The listener is read at tap time, so one assigned after binding still gets clicks; with
        // none set, the tap is ignored.
        holder.setOnClickListener(View.OnClickListener { view: View? -> onItemClickListener?.onItemClick(t, position, 0) })
    }

    var onItemClickListener: ItemClickListener<CastingSelectBean>? = null

    val datas get() = data

    @JvmName("setItemClickListener")
    fun setOnItemClickListener(listener: ItemClickListener<CastingSelectBean>) { onItemClickListener = listener }

}
