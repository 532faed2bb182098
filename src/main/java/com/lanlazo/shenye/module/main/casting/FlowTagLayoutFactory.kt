/*
 * Creates a FlowTagLayout for a context and gives it a new FlowTagAdapter already filled with the
 * captured tags, so the layout shows them from creation. FlowTagBinder repeats the same adapter
 * setup on an existing layout.
 */
package com.lanlazo.shenye.module.main.casting

import android.content.Context
import android.view.ViewGroup
import app.home.adapter.FlowTagAdapter
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter
import com.lanlazo.shenye.utils.http.bean.EquityCardTagBean

internal class FlowTagLayoutFactory(
    private val list: ArrayList<EquityCardTagBean>
) : (Context) -> FlowTagLayout {

    override fun invoke(context: Context): FlowTagLayout {
        val layout = FlowTagLayout(context)
        val adapter: BaseTagAdapter<EquityCardTagBean, ViewGroup> = FlowTagAdapter(context)
        layout.setAdapter(adapter)
        adapter.clearAndAddTags(list)
        return layout
    }
}
