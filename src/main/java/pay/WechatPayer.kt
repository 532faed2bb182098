/*
 * Copies a WechatBean's fields into a WeChat SDK payment request and sends it to the installed
 * WeChat app; a null bean does nothing, and without the app only a toast is shown.
 */
package pay

import android.app.Activity

import app.format.ToastUtils

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lanlazo.shenye.utils.http.bean.WechatBean

class WechatPayer {

    fun pay(bean: WechatBean?, activity: Activity) {
        if (bean != null) {
            val payReq = PayReq()
            payReq.appId = bean.appId
            payReq.partnerId = bean.partnerId
            payReq.prepayId = bean.prepayId
            payReq.packageValue = bean.wxPackage
            payReq.nonceStr = bean.nonceStr
            payReq.sign = bean.paySign
            payReq.timeStamp = bean.timeStamp
            // The API object is created and registered with the bean's appId on every call, before
            // the install check and the send.
            val wxapi: IWXAPI = WXAPIFactory.createWXAPI(activity, null)
            wxapi.registerApp(bean.appId)
            if (wxapi.isWXAppInstalled) {
                wxapi.sendReq(payReq)
            } else {
                ToastUtils.showToast("微信APP未安装，不能使用微信支付")
            }
        }
    }
}
