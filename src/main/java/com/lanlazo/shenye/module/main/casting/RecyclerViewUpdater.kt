/*
 * Repeats the RecyclerViewFactory setup on an existing RecyclerView. Each update builds another
 * CastingMaterialAdapter with its own LinearLayoutManager, stores it on the activity, and reloads
 * checkMode and the materials from the view model.
 */
package com.lanlazo.shenye.module.main.casting

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.casting.CastingMaterialAdapter

internal class RecyclerViewUpdater(
    private val activity: CastingActivity
) : (RecyclerView) -> Unit {

    override fun invoke(recyclerView: RecyclerView) {
        // Replaces the adapter created by the factory on every update, detaching the previous
        // adapter's scroll listener from the same RecyclerView first.
        activity.materialAdapter?.let { recyclerView.removeOnScrollListener(it.scrollListener) }
        activity.materialAdapter = CastingMaterialAdapter(
            recyclerView.context,
            LinearLayoutManager(recyclerView.context),
            false
        )

        // Since the old listener was removed above, only the newest adapter's scrollListener stays
        // attached; without that removal, every update would add one more listener.
        recyclerView.addOnScrollListener(activity.materialAdapter!!.scrollListener)
        recyclerView.layoutManager = activity.materialAdapter?.layoutManager
        recyclerView.adapter = activity.materialAdapter
        activity.materialAdapter?.activity = activity
        activity.materialAdapter?.checkMode = activity.viewModel.checkMode
        activity.materialAdapter?.setLoadMoreEnabled(false)
        activity.materialAdapter?.setData(activity.viewModel.castingResult.castingMaterials)
    }
}
