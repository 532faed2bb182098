/*
 * Binds each history entry to a row. The title gets the "（未参与）" suffix when the entry has status
 * "4" and joinType "2". The value line shows "进行中" for status "3" or endTime plus " 结束" for status
 * "4". Taps go through onItemClick, which blocks ended entries unless joinType is "1".
 */
package app.box

import android.content.Context
import app.adapter.BaseAdapter
import app.adapter.BaseHistoryViewHolder
import app.listener.ItemClickListener
import com.lanlazo.shenye.utils.http.bean.BoxHistoryBean
import com.lanlazo.shenye.R

class BoxHistoryAdapter(context: Context, data: List<BoxHistoryBean>, layoutId: Int) :
    BaseAdapter<BoxHistoryBean>(context, data, layoutId) {

    /**
     * When this is null, taps on rows do nothing.
     */
    var listener: ItemClickListener<BoxHistoryBean>? = null

    override fun convert(holder: BaseHistoryViewHolder, bean: BoxHistoryBean, i: Int) {
        val isDrawing = bean.status == "3"
        val isEnd = bean.status == "4"
        // Starts empty and stays empty for any status other than "3" or "4", so a recycled row
        // does not keep a previous entry's text.
        var value = ""
        val key = if(isEnd && bean.joinType=="2") "（未参与）" else ""
        holder.setText(R.id.title, bean.name+key)
        if (isDrawing) value = "进行中" else if (isEnd) value = bean.endTime + " 结束"
        holder.setText(com.lanlazo.shenye.R.id.value, value)

        holder.setOnClickListener { onItemClick(bean, this, i) }
    }

    private fun onItemClick(bean: BoxHistoryBean, adapter: BoxHistoryAdapter, i: Int) {
        // 已结束的只有 joinType 为 "1" 时才可点击
        if(bean.joinType!="1" && bean.status == "4")return
        // Position i is the one captured when the row was bound; the third argument is always 0
        // here.
        adapter.listener?.onItemClick(bean, i, 0)
    }

}
