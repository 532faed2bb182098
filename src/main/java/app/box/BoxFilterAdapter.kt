/*
 * Binds each BoxFilterBean to a row that shows its activityName as the title and hides the value
 * view. A click registered on the holder goes to the listener from setOnFilterClickListener, with
 * the bean, its position and 0.
 */
package app.box

import android.content.Context
import app.listener.ItemClickListener
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.BoxFilterBean
import app.adapter.BaseAdapter
import app.adapter.BaseHistoryViewHolder

class BoxFilterAdapter(context: Context, data: List<BoxFilterBean?>?, layoutId: Int) :
    BaseAdapter<BoxFilterBean>(context, data, layoutId) {
    private var onFilterClickListener: ItemClickListener<BoxFilterBean>? = null

    override fun bindItem(holder: BaseHistoryViewHolder, bean: BoxFilterBean, position: Int) {
        holder.setText(R.id.title, bean.activityName)
        holder.setVisible(com.lanlazo.shenye.R.id.value, false)
        holder.setOnClickListener {
            // With no listener set, the safe call makes the click do nothing.
            onFilterClickListener?.onItemClick(bean, position, 0)
        }
    }

    fun setOnFilterClickListener(listener: ItemClickListener<BoxFilterBean>?) {
        onFilterClickListener = listener
    }
}
