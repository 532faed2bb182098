/*
 * Handles the card-detail response. On success it moves to the main thread and opens one of two
 * detail screens, passing the card id. The screen is chosen by the card's functionType. Failures
 * are ignored.
 */
package com.lanlazo.shenye.module.main

import com.lanlazo.shenye.module.main.card.CardDetailsActivity
import com.lanlazo.shenye.module.main.card.CardNFRDetailsActivity
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

/**
 * 卡类型监听器
 */
class CardDetailListener : OnHttpResponseListener<CardBean> {

    /**
     * 请求成功
     */
    override fun onSuccess(bean: ResponseDataBean<CardBean>?) = ThreadUtils.runOnMain {
        handleCardResult(bean)
    }

    /**
     * 请求失败
     */
    override fun onFailure(bean: ResponseDataBean<CardBean>?) {
        //空实现
    }

    /**
     * 处理卡片结果数据
     * @param bean 卡片响应数据
     */
    private fun handleCardResult(bean: ResponseDataBean<CardBean>?) {
        // A null response or result opens nothing. functionType "1" opens CardDetailsActivity, and
        // any other value opens CardNFRDetailsActivity.
        bean?.result?.let { cardBean ->
            when (cardBean.functionType) {
                "1" -> CardDetailsActivity.start(cardBean.id)
                else -> CardNFRDetailsActivity.start(cardBean.id)
            }
        }
    }
}
