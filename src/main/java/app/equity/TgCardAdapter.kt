/*
 * Shows TGCardBean rows in a list whose base adapter can also produce an empty-state row.
 * onCreateItemHolder picks the empty layout or the card layout by view type. onBindItemHolder
 * fills card rows and skips empty ones. Row taps go to one stored listener together with
 * selectedPosition.
 */
package app.equity

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder
import app.listener.ItemClickListener
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.TGCardBean

/**
 * 权益卡
 */
@StabilityInferred(parameters = 0)
class TgCardAdapter    (context: Context,
                                      layoutManager: RecyclerView.LayoutManager, enabled: Boolean) : app.adapter2.BaseListAdapter<TGCardBean?>(context, layoutManager,false) {

    /**
     * Passed as the third argument of every click callback. It starts at 0, and this class never
     * changes it.
     */
    var selectedPosition:Int=0
    private var itemClickListener: ItemClickListener<TGCardBean?>? = null


    init {
        this.showEmpty = enabled
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (viewHolder is EmptyViewHolder) {
            return
        }

        val holder = viewHolder as TgCardViewHolder
        val tgBean:TGCardBean = getDataList()[i] as TGCardBean
        holder.titleView.text=(tgBean.cardName)
        holder.contentView.text=(tgBean.equityName)
        holder.countView.text="x"+tgBean.total
        // Type "1" shows pending activation in the accent color; for example, usableNum 2 gives
        // "待激活x2". Any other type shows pending use in the default text color.
        if(tgBean.type=="1"){
            holder.activationView.text="待激活x"+tgBean.usableNum
            holder.activationView.setTextColor(ResUtils.getColor( R.color.color_4738FA))
        }else{
            holder.activationView.text="待使用x"+tgBean.usableNum
            holder.activationView.setTextColor(ResUtils.getColor( me.share.R.color.textDefault222))
        }

        holder.itemView.setOnClickListener { view: View ->
            onItemClicked(tgBean, i, view)
        }

    }

    override fun onCreateItemHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // The empty view type gets the empty layout with the equity picture and no-data text;
        // every other type gets the card layout.
        if (i == emptyViewType) {
            val view = mInflater.inflate(
                R.layout.item_empty,
                parent,
                false
            )
            holder = EmptyViewHolder(view, R.drawable.ic_bg_empty_equity, R.string.no_data_equity)
        } else {
            val view = mInflater.inflate(R.layout.item_equity_current2, parent, false)
            holder = TgCardViewHolder(view)
        }
        return holder
    }

    fun setItemClickListener(listener: ItemClickListener<TGCardBean?>?) {
        itemClickListener = listener
    }

    /**
     * Nothing happens when no listener is set.
     */
    private fun onItemClicked(tgBean: TGCardBean, pos: Int, view: View) {
        if (itemClickListener != null) {
            itemClickListener!!.onItemClick(tgBean, pos, selectedPosition)
        }

    }

    inner class TgCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView:TextView = view.findViewById(R.id.tvTitle)
        val countView:TextView = view.findViewById(R.id.count)
        val contentView:TextView = view.findViewById(R.id.tvContent)
        val activationView:TextView  = view.findViewById(R.id.tvActivation)
    }
}
