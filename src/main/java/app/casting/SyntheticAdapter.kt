/*
 * Shows synthesis records as RecyclerView rows, each with header fields, a success or failure
 * outcome and a collapsible list of the materials used. onCreateItemViewHolder returns an
 * EmptyViewHolder for TYPE_EMPTY and a SyntheticViewHolder for any other type.
 * onBindItemViewHolder fills the header, rebuilds the material list inside the holder's viewList
 * on every bind and wires the expand button to toggleExpand. toggleExpand flips viewList between
 * visible and gone and swaps the button's text and arrow drawable. The expanded state lives only
 * in the holder's views, so a recycled holder keeps whatever visibility viewList last had.
 */
package app.casting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.SyntheticBean
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder

class SyntheticAdapter(
    context: Context, layoutManager: RecyclerView.LayoutManager, isEmptyState: Boolean
) : BaseListAdapter<SyntheticBean>(context, layoutManager, false) {

    private var activity: Activity? = null

    init {
        // The base class is built with false, and this line then applies the constructor argument,
        // so showEmpty ends up with the caller's value.
        this.showEmpty = isEmptyState
    }

    @SuppressLint("SetTextI18n")
    private fun toggleExpand(holder: SyntheticViewHolder, view: View) {
        // The visibility of viewList is the only record of the expanded state. Any value other
        // than VISIBLE, GONE or INVISIBLE alike, counts as collapsed and opens the list.
        if (holder.viewList.visibility == View.VISIBLE) {
            holder.viewList.visibility = View.GONE
            holder.expand.text = "合成详情"
            holder.expand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_me_down, 0)
        } else {
            holder.viewList.visibility = View.VISIBLE
            holder.expand.text = "收起"
            holder.expand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_me_up, 0)
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Empty rows have nothing to fill, so they return before the cast to SyntheticViewHolder.
        if (viewHolder is EmptyViewHolder) return
        val holder = viewHolder as SyntheticViewHolder
        val bean = dataList[position]
        Glide.with(context).load(bean.cover).into(holder.cover)
        holder.title.text = bean.castingEquityCardName
        holder.name.text = "发行方：" + bean.issueName
        // Shows the number of materials, so a record with 3 materials shows 3 after the label.
        holder.title1.text = "合成材料数量：" + bean.castingMaterials.size
        holder.fee.text = "合成手续费：" + bean.castingServiceFee
        holder.time.text = "创建时间：" + bean.createTime

        holder.no.text = "订单编号：" + bean.castingNo
        // title2 is made visible on every bind, and both outcome branches below set its text and
        // color.
        holder.title2.visibility = View.VISIBLE

        // Only status "1" counts as failure. Any other value shows success with the card number.
        // Both branches set cardNo's visibility, so a recycled holder does not keep the previous
        // row's card number state.
        if (bean.status == "1") {
            holder.title2.text = "合成失败"
            holder.title2.setTextColor(ResUtils.getColor(R.color.color_FF3A3A))
            holder.cardNo.visibility = View.GONE
        } else {
            holder.title2.text = "合成成功"
            holder.title2.setTextColor(ResUtils.getColor(R.color.textDefault222))
            holder.cardNo.visibility = View.VISIBLE
            holder.cardNo.text = "NO." + bean.cardNo
        }

        // When materials are empty, the views are cleared and the expand button is hidden. A
        // recycled holder then shows none of the previous row's children or expand button.
        if (!bean.castingMaterials.isNullOrEmpty()) {
            holder.expand.visibility = View.VISIBLE
            // Clearing first stops a recycled holder from stacking this row's materials on top of
            // the previous row's.
            holder.viewList.removeAllViews()
            for ((index, castingBean) in bean.castingMaterials.withIndex()) {
                // Labels are numbered from 1, so the material at index 0 is labelled with 1.
                val index1 = index + 1
                // Inflated with a null parent, so the item layout's root layout attributes are not
                // applied. addView then gives the child viewList's default layout parameters.
                val inflate = LayoutInflater.from(context).inflate(R.layout.item_synthetic_item, null, false)
                inflate.findViewById<TextView>(R.id.title).text =
                    "材料$index1"
                inflate
                    .findViewById<TextView>(R.id.content).text = castingBean.cardName
                inflate.findViewById<TextView>(R.id.no).text = "NO." + castingBean.cardNo
                holder.viewList.addView(inflate)
            }
        } else {
            holder.expand.visibility = View.GONE
            holder.viewList.removeAllViews()
        }
        // The listener captures this holder, and toggleExpand reads only the holder's own views,
        // so the toggle acts on the holder's current state rather than on the bean.
        holder.expand.setOnClickListener { it: View ->
            toggleExpand(
                holder, it
            )
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_EMPTY) {
            // -1 is passed where the casting list passes a drawable resource.
            EmptyViewHolder(
                mInflater.inflate(R.layout.item_empty, parent, false),
                -1,
                R.string.no_data_record
            )
        } else SyntheticViewHolder(mInflater.inflate(R.layout.item_synthetic, parent, false))
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    /**
     * Each field is found once when the holder is created and is not reassigned anywhere in the
     * shown code.
     */
    inner class SyntheticViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var viewList: LinearLayout = itemView.findViewById(R.id.viewList)
        var cover: ImageView = itemView.findViewById(R.id.cover)
        var title: TextView = itemView.findViewById(R.id.title)
        var title1: TextView = itemView.findViewById(R.id.title1)
        var title2: TextView = itemView.findViewById(R.id.title2)
        var name: TextView = itemView.findViewById(R.id.name)
        var fee: TextView = itemView.findViewById(R.id.fee)
        var time: TextView = itemView.findViewById(R.id.time)
        var no: TextView = itemView.findViewById(R.id.no)
        var xhNo: TextView = itemView.findViewById(R.id.xhNo)
        var expand: TextView = itemView.findViewById(R.id.expand)
        var cardNo: TextView = itemView.findViewById(R.id.cardNo)

    }
}
