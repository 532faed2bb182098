/*
 * Key function for list positions: reads items[index], so a bad index throws, then returns null.
 */
package com.lanlazo.shenye.module.main.card

import com.lanlazo.shenye.utils.http.bean.SubscribeBean

class ItemKeyLambda(private val items: List<SubscribeBean>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
