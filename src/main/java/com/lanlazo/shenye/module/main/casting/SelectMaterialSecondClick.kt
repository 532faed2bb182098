package com.lanlazo.shenye.module.main.casting

import com.lanlazo.shenye.utils.http.bean.CastingMainMaterialsBean

/** Click handler that hands [item] to the activity's material selection with type 1. */
internal class SelectMaterialSecondClick(
    private val activity: com.lanlazo.shenye.module.main.casting.CastingDetailsActivity,
    private val item: CastingMainMaterialsBean
) : () -> Unit {
    /**
     * Type 1 is the only thing that separates this from the first click handler.
     */
    override fun invoke() {
        com.lanlazo.shenye.module.main.casting.CastingDetailsActivity.selectMaterial(
            activity, item, 1
        )
    }
}
