/*
 * Turns a list of CoinBean records into RecyclerView rows, one per coin balance change, with an
 * empty-state row for TYPE_EMPTY. BaseListAdapter calls onCreateItemViewHolder to pick a holder by
 * view type, then onBindItemViewHolder to fill it from getDataList() at the same position.
 * CoinViewHolder looks up its six TextViews once per inflated row, so binding only sets text,
 * color and visibility.
 */
package app.coin.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.utils.http.bean.CoinBean
import holder.EmptyViewHolder
import me.share.R

/**
 * The third base argument is always false here; the constructor flag goes only into
 * mScrollHorizontal.
 */
class CoinAdapter(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    isScrollHorizontal: Boolean
):
    BaseListAdapter<CoinBean>(context, layoutManager, false) {

    @JvmField
    var activity: Activity? = null

    var mScrollHorizontal = false

    init {
        mScrollHorizontal = isScrollHorizontal
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity;
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // TYPE_EMPTY gets the shared empty layout with this list's empty image and no-data text;
        // every other view type is built as a coin row.
        viewHolder = if (viewType == TYPE_EMPTY) {
            val view = mInflater.inflate(com.lanlazo.shenye.R.layout.item_empty, parent, false)
            EmptyViewHolder(view, com.lanlazo.shenye.R.drawable.ic_bg_empty_zcls, com.lanlazo.shenye.R.string.no_data_record)
        } else {
            val view = mInflater.inflate(com.lanlazo.shenye.R.layout.item_coin, parent, false)
            CoinViewHolder(view)
        }
        return viewHolder
    }



    /**
     * 绑定ViewHolder
     *
     * @param viewHolder
     * @param position
     */
    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Empty rows have nothing to bind, and returning here keeps the cast below from failing on
        // them.
        if (viewHolder is EmptyViewHolder) {
            return
        }
        val inviteViewholder = viewHolder as CoinViewHolder
        val coinBean = getDataList()[position]

        inviteViewholder.changeType.text = coinBean.changeTypeDict
        inviteViewholder.relevancyBusinessId.text = "订单编号："+coinBean.relevancyBusinessId
        inviteViewholder.time.text = coinBean.createTime
        // Type "1" is shown as an outflow: a changeAmount of 5 reads "-5" in the default text
        // color, while any other type reads "+5" in the other color.
        val amountText = if (coinBean.type == "1") "-" else "+"
        val textColor = if (coinBean.type == "1") R.color.textDefault222 else R.color.color_FF730E
        inviteViewholder.changeAmount.text = "$amountText${coinBean.changeAmount}"
        inviteViewholder.changeAmount.setTextColor(ResUtils.getColor(textColor))

        // Both branches set state text, color and voucher visibility because rows are recycled; a
        // reused row that last showed a TXID would otherwise keep it.
        if(coinBean.voucher.isNotEmpty()){
            inviteViewholder.state.text = "已上链"
            inviteViewholder.state.setTextColor(ResUtils.getColor(R.color.textDefault222))
            inviteViewholder.voucher.text = "TXID："+coinBean.voucher
            inviteViewholder.voucher.visibility = View.VISIBLE
        }else {
            inviteViewholder.state.text = ""
            inviteViewholder.state.setTextColor(ResUtils.getColor(com.lanlazo.shenye.R.color.color_FF3A3A))
            inviteViewholder.voucher.visibility = View.GONE
        }

        // changeType "1" hides the order number line; the else branch shows it again for reused
        // rows.
        if(coinBean.changeType == "1") {
            inviteViewholder.relevancyBusinessId.visibility = View.GONE
        }else {
            inviteViewholder.relevancyBusinessId.visibility = View.VISIBLE
        }
    }


    inner class CoinViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val changeType: TextView = view.findViewById(com.lanlazo.shenye.R.id.changeType)
        val changeAmount: TextView = view.findViewById(com.lanlazo.shenye.R.id.changeAmount)
        val relevancyBusinessId: TextView = view.findViewById(com.lanlazo.shenye.R.id.relevancyBusinessId)
        val time: TextView = view.findViewById(com.lanlazo.shenye.R.id.time)
        val voucher: TextView = view.findViewById(com.lanlazo.shenye.R.id.voucher)
        val state: TextView = view.findViewById(com.lanlazo.shenye.R.id.state)

    }
}
