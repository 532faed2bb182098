/*
 * Sends the login-related requests (getLogoutCode, getSmsCode, login, logout, verification,
 * wxBindLogin) through LoginApiService. Every method calls refreshHeaders() before it passes the
 * inherited headers to the call. Each method then gets a service from ApiServiceFactory and
 * enqueues the call with a callback from createCallback. That callback pairs the caller's listener
 * with a TypeToken subclass that names the expected response shape, plus a label string. The two
 * login methods build the same JSON body from a RequestBean, and verifyCode sends a body that sets
 * only the code.
 */
package app.api.equitycard

import androidx.compose.runtime.internal.StabilityInferred
import app.prefs.LocationPrefs
import com.google.gson.Gson
import com.lanlazo.shenye.utils.http.bean.LoginBean
import com.lanlazo.shenye.utils.http.bean.RequestBean
import com.lanlazo.shenye.utils.http.listener.LoginApiService
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import log.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

@StabilityInferred(parameters = 0)
class AuthRepository : ApiClient() {

    fun fetchLogoutCode(onResponseListener: OnHttpResponseListener<out Any?>) {
        refreshHeaders()
        // A service instance is requested from ApiServiceFactory on every call, and this class
        // caches none.
        ApiServiceFactory.create(LoginApiService::class.java)
            .getLogoutCode(headers)
            .enqueue(createCallback(onResponseListener, LogoutCodeResponseType(), "getLogoutCode"))
    }

    /**
     * The phone string goes straight into getSmsCode without checks, so an empty value is sent as
     * it is.
     */
    fun fetchSmsCode(onResponseListener: OnHttpResponseListener<out Any?>, phone: String) {
        refreshHeaders()
        ApiServiceFactory.create(LoginApiService::class.java)
            .getSmsCode(headers, phone)
            .enqueue(createCallback(onResponseListener, SmsCodeResponseType(), "getSmsCode"))
    }

    /**
     * Posts phone, code, pushId, source and wx_data as JSON and expects
     * ResponseDataBean<LoginBean>, which matches the listener's LoginBean type.
     */
    fun loginWithSms(
        onResponseListener: OnHttpResponseListener<out LoginBean?>,
        phone: String,
        code: String,
        pushId: String
    ) {
        val requestBean = RequestBean().apply {
            this.phone = phone
            this.code = code
            // Debug builds report source "4" and all others "1": with Logger.isDebug true, the
            // JSON carries "source":"4".
            source = if (Logger.isDebug) "4" else "1"
            this.pushId = pushId
            // Reads the stored "wx_data" value and falls back to an empty string when it is
            // absent; getPrefs() must be non-null, or !! throws before any request is sent.
            data = LocationPrefs.getPrefs()!!["wx_data", ""]
        }
        // Serializes the bean with a fresh Gson instance and wraps it as a UTF-8 JSON request
        // body.
        val create = Gson().toJson(requestBean)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Headers are refreshed after the body is built, right before the call reads them.
        refreshHeaders()
        ApiServiceFactory.create(LoginApiService::class.java)
            .login(headers, create)
            .enqueue(createCallback(onResponseListener, LoginResponseType(), "login"))
    }

    fun logout(onResponseListener: OnHttpResponseListener<out Any?>) {
        refreshHeaders()
        ApiServiceFactory.create(LoginApiService::class.java)
            .logout(headers)
            .enqueue(createCallback(onResponseListener, LogoutResponseType(), "logout"))
    }

    /**
     * Sets only the code on the bean; the result is typed by VerificationResponseType.
     */
    fun verifyCode(onResponseListener: OnHttpResponseListener<out Any?>, code: String) {
        val requestBean = RequestBean().apply {
            this.code = code
        }
        val create = Gson().toJson(requestBean)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        refreshHeaders()
        ApiServiceFactory.create(LoginApiService::class.java)
            .verification(headers, create)
            .enqueue(createCallback(onResponseListener, VerificationResponseType(), "verification"))
    }

    /**
     * Builds the same body as loginWithSms, field for field, including source and wx_data, but
     * posts it to wxBindLogin.
     */
    fun bindWxLogin(
        onResponseListener: OnHttpResponseListener<out LoginBean?>,
        phone: String,
        code: String,
        pushId: String
    ) {
        val requestBean = RequestBean().apply {
            this.phone = phone
            this.code = code
            source = if (Logger.isDebug) "4" else "1"
            this.pushId = pushId
            data = LocationPrefs.getPrefs()!!["wx_data", ""]
        }
        val create = Gson().toJson(requestBean)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        refreshHeaders()
        ApiServiceFactory.create(LoginApiService::class.java)
            .wxBindLogin(headers, create)
            .enqueue(createCallback(onResponseListener, WxBindLoginResponseType(), "wxBindLogin"))
    }
}
