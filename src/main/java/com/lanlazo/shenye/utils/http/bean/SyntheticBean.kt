/*
 * Immutable data holder in which every scalar field is a String, and castingMaterials nests a list
 * of SyntheticCastingMaterialsBean records, each pairing a card name and number.
 */
package com.lanlazo.shenye.utils.http.bean

data class SyntheticBean(
    val award: String,
    val destroyNo: String,
    val destroyEquityCardName: String,
    val castingEquityCardName: String,
    val cardNo: String,
    val castingNo: String,
    val castingServiceFee: String,
    val cover: String,
    val createTime: String,
    val id: String,
    val issueName: String,
    val status: String,
    val castingMaterials: List<SyntheticCastingMaterialsBean>
)
