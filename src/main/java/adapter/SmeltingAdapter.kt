/*
 * Binds SmeltingListBean items into a RecyclerView list of cards, each with a cover, a name, a
 * formatted reward and a button that opens the detail screen for that item's id. onCreateHolder
 * inflates either the shared empty layout or item_casting, and onBindHolder then fills that
 * holder. The empty and footer holders only get their text tinted with color_6D8DFF. Load-more
 * follows the constructor flag, which is assigned after the base class is built with false.
 */
package adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter as BaseRecyclerAdapter
import com.bumptech.glide.Glide
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.smelting.SmeltingDetailsActivity
import com.lanlazo.shenye.utils.http.bean.SmeltingListBean
import app.format.PriceFormatter
import holder.EmptyViewHolder

/**
 * 铸造服务
 */
class SmeltingAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, loadMoreEnabled: Boolean)
    : BaseRecyclerAdapter<SmeltingListBean>(context, layoutManager, false) {

    private var activity: Activity? = null

    init {
        this.loadMoreEnabled = loadMoreEnabled
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyViewHolder) {
            holder.textView.setTextColor(ResUtils.getColor(R.color.color_6D8DFF))
            return
        }
        if (holder is FooterViewHolder) {
            // This tints the adapter's footerHolder field, not the holder argument, and nothing
            // changes while footerHolder is null.
            footerHolder?.maxedText?.setTextColor(ResUtils.getColor(R.color.color_6D8DFF))
            return
        }
        // The cast relies on onCreateHolder returning a SmeltingViewHolder for every non-empty
        // type, and position indexes items directly.
        val viewHolder = holder as SmeltingViewHolder
        val bean = items[position]

        // Holders are reused, so state is hidden on every bind rather than left over from an
        // earlier row.
        viewHolder.state.visibility = View.GONE

        Glide.with(context).load(bean.destroyEquityCardCover)
                .into(viewHolder.cover)
        viewHolder.title.text = bean.destroyEquityCardName
        // Only the exact string "1" gives 椰分, while "2", an empty string or null all give CoCo,
        // which is appended right after the formatted award.
        val awardType = if (bean.awardType=="1") "椰分" else "CoCo"
        viewHolder.value.text = "销毁奖励："+PriceFormatter.format(bean.award) + awardType
        // functionType "1" picks ic_casting_qynfr, and any other value falls back to
        // ic_casting_xznfr.
        if (bean.functionType=="1") {
            viewHolder.icon.setImageResource(R.mipmap.ic_casting_qynfr)
        } else {
            viewHolder.icon.setImageResource(R.mipmap.ic_casting_xznfr)
        }
        viewHolder.submit.text = "销毁"

        // The listener is replaced on each bind, so a recycled button opens the bean shown now,
        // not the one it held before.
        viewHolder.submit.setOnClickListener { handleClick(bean, it) }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == emptyViewType) {
            val view = mInflater.inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(view, R.drawable.ic_bg_empty_casting, R.string.no_data_smelting)
        } else {
            val view = mInflater.inflate(R.layout.item_casting, parent, false)
            SmeltingViewHolder(view)
        }
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    private fun handleClick(bean: SmeltingListBean, view: View) {
        SmeltingDetailsActivity.start(bean.id)
    }


    inner class SmeltingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val cover = view.findViewById<ImageView>(R.id.cover)
        val icon = view.findViewById<ImageView>(R.id.icon)
        val title = view.findViewById<TextView>(R.id.title)
        val value = view.findViewById<TextView>(R.id.value)
        val state = view.findViewById<TextView>(R.id.state)
        val submit = view.findViewById<TextView>(R.id.submit)

    }

}
