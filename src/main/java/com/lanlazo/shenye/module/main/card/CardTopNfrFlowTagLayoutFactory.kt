/*
 * Creates a FlowTagLayout for the given context and fills it with the tags through a new
 * FlowTagAdapter, as the configurer does for a layout that already exists.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.view.ViewGroup
import app.home.adapter.FlowTagAdapter
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter
import com.lanlazo.shenye.utils.http.bean.EquityCardTagBean

class CardTopNfrFlowTagLayoutFactory(
    private val list: ArrayList<EquityCardTagBean>
) : (Context) -> FlowTagLayout {
    override fun invoke(ctx: Context): FlowTagLayout {
        return FlowTagLayout(ctx).apply {
            // The list is read only when the factory runs, so tags added to it before that call
            // are included.
            val items = list
            val adapter: BaseTagAdapter<EquityCardTagBean, ViewGroup> = FlowTagAdapter(ctx)
            // attach the adapter to the layout, then hand it the tags
            setAdapter(adapter)
            adapter.clearAndAddTags(items)
        }
    }
}
