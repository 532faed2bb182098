package com.lanlazo.shenye.module.main.casting

import com.lanlazo.shenye.utils.http.bean.CastingMainMaterialsBean

/** Click handler that hands [item] to the activity's material selection with type 0. */
internal class SelectMaterialFirstClick(
    private val activity: com.lanlazo.shenye.module.main.casting.CastingDetailsActivity,
    private val item: CastingMainMaterialsBean
) : () -> Unit {
    /**
     * Type 0 marks this path apart from SelectMaterialSecondClick, so swapping the two changes
     * which selection the activity runs.
     */
    override fun invoke() {
        com.lanlazo.shenye.module.main.casting.CastingDetailsActivity.selectMaterial(
            activity, item, 0
        )
    }
}
