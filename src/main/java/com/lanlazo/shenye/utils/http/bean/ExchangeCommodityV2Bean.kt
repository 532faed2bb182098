/*
 * Serializable data class pairing two untyped values, dto and vo.
 */
package com.lanlazo.shenye.utils.http.bean

import java.io.Serializable

data class ExchangeCommodityV2Bean (
        val dto: Any?,
        val vo: Any?
) : Serializable
