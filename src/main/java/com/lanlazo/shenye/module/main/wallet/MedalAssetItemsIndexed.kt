package com.lanlazo.shenye.module.main.wallet

import com.lanlazo.shenye.utils.http.bean.MedalAssetChildBean

class MedalAssetItemsIndexed(private val items: List<MedalAssetChildBean>) : (Int) -> Any? {
    // No key per item: the element is only read, then null is returned.
    override fun invoke(i: Int): Any? {
        // Throws IndexOutOfBoundsException for an index outside the list before null is returned.
        items[i]
        return null
    }
}
