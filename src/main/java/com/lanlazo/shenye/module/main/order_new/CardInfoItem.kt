/*
 * Renders the card rows of an order detail list based on the detail's productType. Type "1" shows
 * the top-up phone account, and type "2" shows the card number, password and expiry. Any other
 * type renders nothing.
 */
package com.lanlazo.shenye.module.main.order_new

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.lanlazo.shenye.ui.components.ContentRow
import com.lanlazo.shenye.utils.http.bean.BeeShenYeCardDetailBean

internal class CardInfoItem(private val activity: OrderDetailsActivity) {
    @Composable
    fun LazyItemScope.Content() {
        if (activity.viewModel.detail().productType == "1") {
            Spacer(Modifier.height(8.dp))
            ContentRow(
                "充值手机号：",
                activity.viewModel.detail().account,
                maxLines = 7,
            )
        }
        if (activity.viewModel.detail().productType == "2") {
            Spacer(Modifier.height(8.dp))
            val cardDetail = activity.viewModel.detail().beeShenyeCardDetailDTO
            // The card detail can arrive as a String, and then the card rows are skipped, leaving
            // only the spacer already emitted.
            if (cardDetail is String) {
                return
            }
            // The card detail is an untyped value here, so it is serialised back to JSON and
            // parsed as BeeShenYeCardDetailBean to get typed fields. A JSON null parses to null,
            // which the check below covers.
            val str = Gson().toJson(cardDetail)
            val item = Gson().fromJson(str, BeeShenYeCardDetailBean::class.java)
            if (item != null) {
                // Number and password are drawn bold, and every card row allows up to seven lines.
                ContentRow(
                    "卡号：",
                    item.cardNumber,
                    isBold = true,
                    maxLines = 7
                )
                ContentRow(
                    "卡密：",
                    item.cardPwd,
                    isBold = true,
                    maxLines = 7
                )
                ContentRow(
                    "卡密有效期：",
                    item.cardDeadline,
                    maxLines = 7,
                )
            }
        }
    }
}
