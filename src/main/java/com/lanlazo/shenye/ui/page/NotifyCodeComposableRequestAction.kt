/*
 * Click handler that flips a shared Boolean state and asks the view model to load the inventory
 * code for this index.
 */
package com.lanlazo.shenye.ui.page

import androidx.compose.runtime.MutableState
import app.viewmodel.EquityNoticeViewModel
import com.lanlazo.shenye.utils.http.bean.EquityInventoryCodeBean

internal class NotifyCodeComposableRequestAction(
    private val codeBean: EquityInventoryCodeBean,
    private val viewModel: EquityNoticeViewModel,
    private val index: Int,
    private val flag: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        flag.value = !flag.value
        // The load runs only while qrCode is null or empty; once it is filled, clicks just toggle
        // the flag.
        if (codeBean.qrCode.isNullOrEmpty()) {
            viewModel.loadInventoryCode(codeBean.code, index)
        }
    }
}
