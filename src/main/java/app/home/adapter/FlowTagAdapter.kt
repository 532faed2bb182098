/*
 * Shows each card tag's name in a flow layout: the base adapter inflates item_home_flow_tag per
 * tag, and convert writes the tag name into that layout's name view.
 */
package app.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.EquityCardTagBean
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter

/**
 * 卡片标签：每个标签显示名称
 */
class FlowTagAdapter(context: Context) : BaseTagAdapter<EquityCardTagBean, ViewGroup>(context) {

    /**
     * The inflated root itself serves as the holder, so convert searches it directly; the layout's
     * root must be a ViewGroup or this cast throws.
     */
    override fun newViewHolder(convertView: View): ViewGroup = convertView as ViewGroup

    override fun getLayoutId(): Int = R.layout.item_home_flow_tag

    override fun convert(holder: ViewGroup, item: EquityCardTagBean, position: Int) {
        holder.findViewById<TextView>(R.id.name).text = item.name
    }
}
