package com.lanlazo.shenye.module.main.order_new

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.lanlazo.shenye.ui.components.OrderTitle
import com.lanlazo.shenye.utils.http.bean.OrderNewDetailsBean

/**
 * The body of OrderDetailsActivity2's list: the title, the rights and rewards of a box order, the
 * amounts (not for transfers), the order rows and the asset details.
 */
@Composable
fun LazyItemScope.OrderDetailsItem(orderDetail: OrderNewDetailsBean, platformName: String) {
    // This only works when hosted by OrderDetailsActivity2. Any other context fails this cast with
    // a ClassCastException.
    val activity = LocalContext.current as OrderDetailsActivity2
    OrderTitle(activity.viewModel)
    if (orderDetail.orderType == "4") {
        OrderDetailsAwardSection(activity)(this)
    }
    // Order types "6" and "7" get no amounts section. Every type gets the rows below.
    if (orderDetail.orderType != "6" && orderDetail.orderType != "7") {
        OrderDetailsPaymentSection(activity, platformName)(this)
    }
    OrderDetailsRefundItem(activity, platformName)(this)
    OrderDetailsFooterItem(activity)(this)
}
