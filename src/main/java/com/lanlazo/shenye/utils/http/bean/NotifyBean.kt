package com.lanlazo.shenye.utils.http.bean

/**
 * One equity notice. equityType "2" carries its codes in codeSplitList, other types in codeList;
 * customerMessageEquityDetail arrives untyped.
 */
data class NotifyBean(
    val id: String = "",
    val name: String = "",
    val content: String = "",
    val notes: String = "",
    val equityType: String = "",
    val equityInventoryType: String = "",
    val codeList: List<EquityInventoryCodeBean> = ArrayList(),
    val codeSplitList: List<String?> = ArrayList(),
    val customerMessageEquityDetail: Any? = null
)
