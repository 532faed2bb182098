/*
 * Gives an existing FlowTagLayout a new FlowTagAdapter and fills that adapter with the given tags.
 */
package com.lanlazo.shenye.module.main.card

import android.view.ViewGroup
import app.home.adapter.FlowTagAdapter
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter
import com.lanlazo.shenye.utils.http.bean.EquityCardTagBean

class CardTopNfrFlowTagLayoutConfigurer(
    private val list: ArrayList<EquityCardTagBean>
) : (FlowTagLayout) -> Unit {
    override fun invoke(flow: FlowTagLayout) {
        val items = list
        // A new adapter is built from the layout's own context on each call and attached again, so
        // the adapter is never reused between calls.
        val adapter: BaseTagAdapter<EquityCardTagBean, ViewGroup> = FlowTagAdapter(flow.context)
        // attach the adapter to the layout, then hand it the tags
        flow.setAdapter(adapter)
        adapter.clearAndAddTags(items)
    }
}
