/*
 * Stores the wallet balances from a wallet info reply. On success it moves to the UI thread,
 * writes coco and yf as floats into the wallet preferences, and posts the "to_main" string and a
 * "refresh_login_init" EventBean. Failures and replies without a result change nothing.
 */
package com.lanlazo.shenye.wxapi

import app.prefs.LocationPrefs
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.WalletInfoBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import org.greenrobot.eventbus.EventBus

class WalletInfoListener : OnHttpResponseListener<WalletInfoBean?> {
    override fun onFailure(bean: ResponseDataBean<WalletInfoBean?>?) {
        ThreadUtils.runOnUiThread { doNothing() }
    }

    override fun onSuccess(bean: ResponseDataBean<WalletInfoBean?>?) {
        ThreadUtils.runOnUiThread { saveWalletInfo(bean) }
    }

    companion object {
        private fun doNothing() {}

        private fun saveWalletInfo(bean: ResponseDataBean<WalletInfoBean?>?) {
            if (bean == null) return  // nothing returned from server
            // A null bean or null result returns before any write, so the zeros set at login stay
            // in place.
            val walletInfo = bean.result ?: return  // no wallet details

            walletInfo.apply {
                coco.toString()
                yf.toString()
            }.let { info ->
                LocationPrefs.getOrCreate().put("wallet_gxhd_coco", info.coco.toFloat())
                LocationPrefs.getOrCreate().put("wallet_gxhd_yf", info.yf.toFloat())
                EventBus.getDefault().post("to_main")
                EventBus.getDefault().post(EventBean("refresh_login_init"))
            }
        }
    }
}
