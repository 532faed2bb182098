/*
 * Handles the reply to a card-details request started from CardTGPayActivity. Both callbacks move
 * to the UI thread through ThreadUtils.runOnUi before they touch the activity. A non-null result
 * opens the details screen and closes the pay screen. A failure, or a success without a result,
 * shows the activity's delisted popup instead.
 */
package com.lanlazo.shenye.module.main.card

import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

class CardBeanListener(
    private val id: String,
    private val shopId: String,
    private val activity: CardTGPayActivity
) : OnHttpResponseListener<CardBean> {

    override fun onSuccess(bean: ResponseDataBean<CardBean?>?) {
        ThreadUtils.runOnUi {
            showCardDetails(
                bean,
                id,
                shopId,
                activity
            )
        }
    }

    override fun onFailure(bean: ResponseDataBean<CardBean?>?) {
        ThreadUtils.runOnUi { showDelistedPopupOnUi(activity) }
    }

    private fun showCardDetails(
        bean: ResponseDataBean<CardBean?>?,
        id: String,
        shopId: String,
        activity: CardTGPayActivity
    ) {
        // A success reply whose bean or result is null is handled the same way as onFailure.
        if (bean != null && bean.result != null) {
            CardTGNFRDetailsActivity.launch(id, shopId)
            activity.finish()
        } else {
            activity.showDelistedPopup()
        }
    }

    private fun showDelistedPopupOnUi(activity: CardTGPayActivity) {
        activity.showDelistedPopup()
    }
}
