/*
 * Click action that opens an image list titled "玩法规则" showing the order detail's rule value.
 */
package com.lanlazo.shenye.module.main.order_new

import com.lanlazo.shenye.module.main.imgs.ImageListPage

internal class RuleOpenAction(private val activity: OrderDetailsActivity) : () -> Unit {
    override fun invoke() {
        ImageListPage.start("玩法规则", activity.viewModel.detail().rule)
    }
}
