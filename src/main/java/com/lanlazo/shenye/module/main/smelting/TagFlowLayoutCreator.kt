/*
 * Creates a new FlowTagLayout for a context and fills it with the given tag beans through a fresh
 * FlowTagAdapter, as TagFlowBinder does for a layout that already exists.
 */
package com.lanlazo.shenye.module.main.smelting

import app.home.adapter.FlowTagAdapter
import android.content.Context
import android.view.ViewGroup
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter
import com.lanlazo.shenye.utils.http.bean.EquityCardTagBean

internal class TagFlowLayoutCreator(private val list: ArrayList<EquityCardTagBean>) :
    (Context) -> FlowTagLayout {

    override fun invoke(context: Context) = FlowTagLayout(context).apply {
        val tagAdapter: BaseTagAdapter<EquityCardTagBean, ViewGroup>
        tagAdapter = FlowTagAdapter(context)
        setAdapter(tagAdapter)
        tagAdapter.clearAndAddTags(list)
    }
}
