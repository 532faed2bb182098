/*
 * Takes the WeChat SDK's reply to an auth request and turns its code into either an account bind
 * or a login, chosen by the "is_bind_wx" preference. onCreate and onNewIntent hand the intent to
 * the SDK, whose onResp callback starts the matching HTTP request and then finishes the activity,
 * so the results are handled by listeners rather than by this screen. A login with a token saves
 * it, zeroes the cached wallet values and refetches them; one without a token stores its data and
 * opens phone binding.
 */
package com.lanlazo.shenye.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.api.equitycard.UserRepository
import log.Logger
import app.prefs.LocationPrefs
import app.prefs.UserPrefs
import cn.jpush.android.api.JPushInterface
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.BindWxPhoneActivity
import com.lanlazo.shenye.utils.http.bean.LoginBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.helper.WxHttpHelper
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    private fun bindWithCode(code: String) {
        WxHttpHelper.create("https://api.example")
            .bindWx2(BindWxListener(), code)
    }

    /**
     * Fetches the wallet balances and stores them once they arrive.
     */
    fun fetchWalletInfo() {
        UserRepository().fetchWalletInfo(WalletInfoListener())
    }

    private fun loginWithCode(code: String) {
        // The request carries the auth code and this device's JPush registration id.
        WxHttpHelper.create("https://api.example").loginWx(object :
            OnHttpResponseListener<LoginBean> {
            override fun onFailure(bean: ResponseDataBean<LoginBean>?) {
                if (bean == null) return
                // Only code -7013 with a non-empty union id is forwarded to onWxUserInfo; any
                // other failure is dropped.
                if (bean.code == -7013 && !TextUtils.isEmpty(bean.data!!.unionId)) {
                    onWxUserInfo(bean.data!!.unionId, bean.data!!.openId)
                }
            }

            override fun onSuccess(bean: ResponseDataBean<LoginBean>?) {
                bean?.result?.let {
                    if (!TextUtils.isEmpty(it.token)) {
                        //完成登录逻辑
                        UserPrefs.saveLoginInfo(it)
                        //重置钱包信息后重新获取
                        LocationPrefs.getOrCreate().put("wallet_gxhd_coco", 0F)
                        LocationPrefs.getOrCreate().put("wallet_gxhd_yf", 0F)
                        // The zeros stay until WalletInfoListener saves the fetched balances.
                        fetchWalletInfo()
                        return
                    }
                    //需要用户绑定手机号
                    LocationPrefs.getOrCreate().put("wx_data", it.data)
                    // Reached only when the token is empty; the result's data has just been stored
                    // under "wx_data".
                    BindWxPhoneActivity.start()
                }
            }
        }, code, JPushInterface.getRegistrationID(this))
    }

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
        // Updating the stored intent first keeps getIntent matching the delivery passed to the
        // SDK.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        //一般不做处理
    }


    override fun onResp(baseResp: BaseResp) {
        try {
            Log.i("onResp 1 : ", baseResp.type.toString())
            Log.i("onResp 1 : ", baseResp.errCode.toString())
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (baseResp is SendAuth.Resp) {
                    Logger.log("code received")
                    // The flag defaults to false, so with nothing stored every auth code goes to
                    // login.
                    val isBindWx =
                        LocationPrefs.getOrCreate().get("is_bind_wx", false) as Boolean
                    Logger.log("isBindWx:${isBindWx}")
                    if (isBindWx) {
                        bindWithCode(baseResp.code)
                    } else {
                        loginWithCode(baseResp.code)
                    }
                }
            }
            // Runs for every response that gets this far, successful or not, so this screen does
            // not wait for the requests it started.
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receives the WeChat union id and open id from a failed login; nothing is done with them here.
     */
    fun onWxUserInfo(unionId: String?, openId: String?) {
    }
}
