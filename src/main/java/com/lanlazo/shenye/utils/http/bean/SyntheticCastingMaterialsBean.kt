/*
 * Immutable two-string record, used as the element type of SyntheticBean.castingMaterials.
 */
package com.lanlazo.shenye.utils.http.bean

data class SyntheticCastingMaterialsBean(
    val cardName: String,
    val cardNo: String
)
