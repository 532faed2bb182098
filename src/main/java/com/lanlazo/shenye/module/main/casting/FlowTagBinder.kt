/*
 * An update lambda for an existing FlowTagLayout. Each call builds a fresh FlowTagAdapter from the
 * layout's context, installs it, and then fills it with the captured tag list.
 */
package com.lanlazo.shenye.module.main.casting

import android.view.ViewGroup
import app.home.adapter.FlowTagAdapter
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter
import com.lanlazo.shenye.utils.http.bean.EquityCardTagBean

internal class FlowTagBinder(
    private val list: ArrayList<EquityCardTagBean>
) : (FlowTagLayout) -> Unit {

    override fun invoke(flow: FlowTagLayout) {
        val adapter: BaseTagAdapter<EquityCardTagBean, ViewGroup> = FlowTagAdapter(flow.context)
        flow.setAdapter(adapter)
        adapter.clearAndAddTags(list)
    }
}
