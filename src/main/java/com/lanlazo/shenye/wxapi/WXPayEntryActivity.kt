/*
 * Receives WeChat pay results from the SDK, toasts when the code is -2, and republishes the result
 * code as an EventBean tagged "wechat_pay" on the default EventBus before closing itself. onCreate
 * and onNewIntent hand each intent to the SDK, which then calls onResp.
 */
package com.lanlazo.shenye.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.format.ToastUtils
import log.Logger
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.EventBean
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wx_pay_entry)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api?.handleIntent(intent, this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        //一般不做处理
    }


    override fun onResp(baseResp: BaseResp) {
        try {
            Logger.logWithTag("onResp type", baseResp.errCode.toString())

            // Only code -2 gets a toast; the event below is posted for every code, -2 included, so
            // subscribers decide what each result means.
            if (baseResp.errCode == -2) {
                //取消支付
                ToastUtils.show("取消支付")
            }
            EventBus.getDefault().post(EventBean("wechat_pay", baseResp.errCode))

            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
