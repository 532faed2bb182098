/*
 * Holds an id, merchant name, cover, card name and a Double price.
 */
package com.lanlazo.shenye.utils.http.bean

data class NDRBean(
    val id: String,
    val merchantName: String,
    val cover: String,
    val cardName: String,
    val price: Double
)
