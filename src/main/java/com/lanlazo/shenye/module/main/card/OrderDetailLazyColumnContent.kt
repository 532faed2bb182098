/*
 * Adds three lazy-list items in a fixed order (order card, QR code section, shop list), each built
 * from the same activity.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.lazy.LazyListScope

@JvmSuppressWildcards
class OrderDetailLazyColumnContent(
    private val activity: OneGameOrderDetailActivity
) {
    operator fun LazyListScope.invoke() {
        item {
            OrderDetailCardItem(activity)(this)
        }

        item {
            QrCodeSection(activity)(this)
        }

        item {
            with(OrderDetailShopItem(
                activity = activity,
            )) { invoke() }
        }
    }
}
