/*
 * Holds ten independent Boolean flags with no defaults, so every flag must be supplied at
 * construction.
 */
package com.lanlazo.shenye.utils.http.bean

data class WalletButtonBean(
    val box: Boolean,
    val candie: Boolean,
    val digital: Boolean,
    val equity: Boolean,
    val luckyPool: Boolean,
    val film: Boolean,
    val casting: Boolean,
    val destroy: Boolean,
    val market: Boolean,
    val plant: Boolean,
)
