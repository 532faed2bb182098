/*
 * Immutable record of one shop's details: address, contact, hours, industry and medal data,
 * several stimulate amounts as Doubles, and image URLs. Every property is non-null except the two
 * Any? fields, which hold untyped data.
 */
package com.lanlazo.shenye.utils.http.bean

/**
 * Here lat and lnt are Strings, and isMember and isCollect are Strings while isJackpot is a
 * Boolean, so any numeric or true/false use of them must parse the text first.
 */
data class ParadiseShopBean(
    val address: String,
    val customerAward: String,
    val customerStimulate: Double,
    val distance: String,
    val endTime: String,
    val id: String,
    val industryId: String,
    val industryName: String,
    val industryStimulate: Double,
    val medalStimulate: Double,
    val isJackpot: Boolean,
    val lat: String,
    val lnt: String,
    val logo: String,
    val phone: String,
    val medalLevelName: String,
    val medalName: String,
    val shortName: String,
    val startTime: String,
    val type: String,
    val businessTime: String,
    val shenyeShopTagType: String,
    val isMember: String,
    val isCollect: String,
    val collectId: String,
    val tagColor: String,
    val bgColor: String,
    val bonus: String,
    val shopImgList: List<String>,
    val customerMedalDetailH5DTO: Any?,
    val productDTO: Any?
)
