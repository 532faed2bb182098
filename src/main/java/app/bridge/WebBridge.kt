/*
 * Exposes methods that page script in a WebView can call once this object is registered, each
 * turning a page action into native behavior through the host Activity given to the constructor.
 * The actions are opening MainCompose for login or read-and-agree with a request code, returning
 * the stored login token, and posting a finish event on EventBus. The rest close the host, open
 * the bazaar list, start a payment from JSON, or launch a mini program.
 */
package app.bridge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.prefs.UserPrefs
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lanlazo.shenye.module.main.bazaar.BazaarListActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import org.greenrobot.eventbus.EventBus
import log.Logger
import pay.WechatPayer

class WebBridge(private var mContext: Activity, private var webView: WebView) {

    @JavascriptInterface
    fun onLogin() {
        Logger.log("onLogin")

        // The result comes back to the host Activity's onActivityResult with request code 1, which
        // keeps login apart from the read-and-agree flow that uses 2.
        val bundle = Bundle().apply {
            putString("page", "page_login")
            putBoolean("isWeb", true)
        }
        mContext.startActivityForResult(Intent(mContext, MainCompose::class.java).putExtras(bundle), 1)
    }

    /**
     * 阅读并同意
     */
    @JavascriptInterface
    fun onReadName() {
        Logger.log("onReadName")

        val bundle = Bundle().apply {
            putString("page", "page_read_name")
        }
        mContext.startActivityForResult(Intent(mContext, MainCompose::class.java).putExtras(bundle), 2)
    }


    @JavascriptInterface
    fun onGetToken(): String? {
        Logger.log("onGetToken")
        // Returns null when no login bean is stored or it has no token; page script then receives
        // null instead of a string.
        return UserPrefs.loginData?.token
    }

    //关闭页面
    @JavascriptInterface
    fun onFinishActivity() {
        Logger.log("onFinishActivity")

        // Does not finish mContext itself; it posts an EventBean tagged finish_web so the
        // subscriber on the default EventBus does the closing.
        EventBus.getDefault().post(EventBean("finish_web"))
    }

    @JavascriptInterface
    fun onSelectionActivity() {
        Logger.log("onSelectionActivity")

        // Unlike onFinishActivity, this closes the host Activity directly without going through
        // EventBus.
        mContext.finish();
    }

    @JavascriptInterface
    fun onBazaarListActivity() {
        Logger.log("onBazaarListActivity")

        mContext.startActivity(Intent(mContext, BazaarListActivity::class.java));
    }

    @JavascriptInterface
    fun onWxPay(json : String) {
        val gson = Gson()
        // Gson parses the page's JSON into WechatBean; malformed input makes fromJson throw, and
        // the exception leaves this method before pay is reached.
        val bean = gson.fromJson(json, WechatBean::class.java)
        WechatPayer().pay(bean, mContext)
    }

    @JavascriptInterface
    fun onMeituanMerchants(type: String, path: String) {
        Log.e("===", type)
        Log.e("===", path)
        // A new IWXAPI is created on every call, and the page script picks the target through type
        // and path before the request goes to sendReq.
        val api: IWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = type //要跳转的小程序原始ID
        req.path = path // 拉起的小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0 // 可选打开 开发版，体验版和正式版 0 正式版  1 测试版   2 体验版
        api.sendReq(req)
    }
}
