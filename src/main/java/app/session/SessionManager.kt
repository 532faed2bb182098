package app.session

import app.prefs.LocationPrefs
import com.lanlazo.shenye.base.MyApp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat session: the SDK handle and the auth requests whose answers come back through
 * WXEntryActivity (login or bind, chosen there by the "is_bind_wx" flag).
 */
object SessionManager {
    private var api: IWXAPI? = null

    @JvmStatic
    fun getApi(): IWXAPI {
        // Built on first use and registered once; later calls reuse the same handle.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(MyApp.getAppContext(), "YOUR_WECHAT_APP_ID", true)
            api!!.registerApp("YOUR_WECHAT_APP_ID")
        }
        return api!!
    }

    @JvmStatic
    fun login() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Same scope as bindWx; only the state tells the two requests apart.
        req.state = "login"
        getApi().sendReq(req)
    }

    @JvmStatic
    fun bindWx() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "bind"
        getApi().sendReq(req)
    }

    /**
     * Drops a pending bind so the next WeChat answer signs in, then asks WeChat to sign in.
     */
    @JvmStatic
    fun clear() {
        // Must be written before login() runs, because the flag is read when the WeChat answer
        // arrives.
        LocationPrefs.getOrCreate().put("is_bind_wx", false)
        login()
    }

    /**
     * Hands over to the WeChat app; the SDK returns false when it is not installed.
     */
    @JvmStatic
    fun onConfirm() {
        getApi().openWXApp()
    }
}
