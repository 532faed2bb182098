/*
 * Binds the given tag beans to an existing FlowTagLayout by attaching a new FlowTagAdapter and
 * filling it with the list.
 */
package com.lanlazo.shenye.module.main.smelting

import app.home.adapter.FlowTagAdapter
import android.view.ViewGroup
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter
import com.lanlazo.shenye.utils.http.bean.EquityCardTagBean

internal class TagFlowBinder(private val list: ArrayList<EquityCardTagBean>) :
    (FlowTagLayout) -> Unit {

    override fun invoke(flowTagLayout: FlowTagLayout) {
        val tagAdapter: BaseTagAdapter<EquityCardTagBean, ViewGroup>
        // A new adapter is created on every call, so each bind replaces the adapter the layout
        // held before.
        tagAdapter = FlowTagAdapter(flowTagLayout.context)
        flowTagLayout.setAdapter(tagAdapter)
        tagAdapter.clearAndAddTags(list)
    }
}
