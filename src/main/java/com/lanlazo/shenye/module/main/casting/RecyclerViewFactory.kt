/*
 * Creates the material RecyclerView and stores a new CastingMaterialAdapter on the activity. It
 * wires that adapter's scroll listener and layout manager into the view, then copies checkMode and
 * the materials from the view model, with load-more switched off.
 */
package com.lanlazo.shenye.module.main.casting

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.casting.CastingMaterialAdapter

internal class RecyclerViewFactory(
    private val activity: CastingActivity
) : (Context) -> RecyclerView {

    override fun invoke(context: Context): RecyclerView {
        val view = RecyclerView(context)
        activity.materialAdapter = CastingMaterialAdapter(
            context,
            LinearLayoutManager(context),
            false
        )

        view.addOnScrollListener(activity.materialAdapter!!.scrollListener)
        view.layoutManager = activity.materialAdapter?.layoutManager
        view.adapter = activity.materialAdapter
        activity.materialAdapter?.activity = activity
        activity.materialAdapter?.checkMode = activity.viewModel.checkMode
        activity.materialAdapter?.setLoadMoreEnabled(false)
        // The data is read once, when the view is created. Later changes reach the view only
        // through RecyclerViewUpdater, which replaces this adapter.
        activity.materialAdapter?.setData(activity.viewModel.castingResult.castingMaterials)
        return view
    }
}
