/*
 * Keeps the user's data in the user_info preferences file through a lazily created singleton. The
 * companion offers typed properties, each reading and writing through getOrCreate: login data as
 * JSON, a read-and-agree flag, a guide flag, a base URL and a phone number. Login state comes from
 * the stored bean's token. The many short functions are aliases that forward to these properties.
 */
package app.prefs

import android.content.Context
import android.text.TextUtils
import app.config.AppConfig
import com.lanlazo.shenye.base.MyApp
import com.lanlazo.shenye.utils.http.bean.LoginBean
import json.JsonUtils

/**
 * 用户信息
 */
class UserPrefs private constructor(context: Context) : BasePrefs() {

    companion object {
        private var prefs: UserPrefs? = null

        fun getOrCreate(): UserPrefs? {
            if (prefs == null) {
                synchronized(UserPrefs::class.java) {
                    if (prefs == null) {
                        prefs = UserPrefs(MyApp.getContext())
                    }
                }
            }
            return prefs
        }

        val isLoggedIn: Boolean
            get() {
                val loginData = loginData
                // A parsed bean alone is not enough; its token must also be non-empty, and this
                // check is all that separates a real login from a bean parsed from the default
                // text.
                return loginData != null && !TextUtils.isEmpty(loginData.token)
            }

        var loginData: LoginBean?
            @JvmStatic
            get() {
                // With no saved entry the default "{}" is parsed instead of returning null
                // directly, so the result depends on how JsonUtils handles an empty object.
                val loginData = getOrCreate()!!.get("login_data", "{}") as String?
                return JsonUtils.getInstance().fromJson(loginData, LoginBean::class.java)
            }
            set(loginData) {
                // Assigning null leaves the stored data unchanged; clearLoginData is the way to
                // remove it.
                if (loginData != null) {
                    val `object` = JsonUtils.getInstance().toJson(loginData)
                    getOrCreate()!!.put("login_data", `object`)
                }
            }

        fun clearLoginData() {
            getOrCreate()!!.remove("login_data")
        }

        /**
         * instance returns the companion itself, so instance.isLoggedIn reads the same shared
         * state.
         */
        val instance get() = this
        /**
         * JvmName keeps these functions from clashing on the JVM with the getters and setters the
         * properties generate, such as isLoggedIn, setLoginData, isReadName, setReadName, getPhone
         * and setPhone.
         */
        @JvmName("isLoggedInNow") fun isLoggedIn() = isLoggedIn
        fun isLogin() = isLoggedIn
        fun isReady() = isLoggedIn
        fun isCustomer() = isLoggedIn
        fun currentUser() = loginData
        @JvmName("saveLoginData") fun setLoginData(bean: LoginBean?) { loginData = bean }
        fun saveLoginInfo(bean: LoginBean?) { loginData = bean }
        fun clear() = clearLoginData()

        //阅读并同意
        var isReadName: Boolean
            get() = getOrCreate()!!.get("user_read_name", false) as Boolean
            set(isReadName) {
                getOrCreate()!!.put("user_read_name", isReadName)
            }
        @JvmName("isReadNameNow") fun isReadName() = isReadName
        @JvmName("saveReadName") fun setReadName(readName: Boolean) { isReadName = readName }
        /**
         * setRealName, setRealNameAuthenticated and saveVerified all write the same user_read_name
         * flag that isReadName reads.
         */
        fun setRealName(realName: Boolean) { isReadName = realName }
        fun setRealNameAuthenticated(authenticated: Boolean) { isReadName = authenticated }
        fun saveVerified(verified: Boolean) { isReadName = verified }

        var isMeEquityFirst: Boolean
            get() = getOrCreate()?.get("me_equity_first", false) as Boolean
            set(first) {
                getOrCreate()?.put("me_equity_first", first)
            }
        /**
         * isGuideShown and setGuideShown read and write the me_equity_first flag, which defaults
         * to false.
         */
        fun isGuideShown() = isMeEquityFirst
        fun setGuideShown(shown: Boolean) { isMeEquityFirst = shown }

        //地址
        @JvmStatic
        val baseUrl: String
            get() = getOrCreate()!!.get(
                "user_ip_http",
                if (AppConfig.debug) "https://test.api.example" else "https://api.example"
            ) as String

        /**
         * Once a URL is stored here, baseUrl returns it whatever AppConfig.debug says; until then
         * the getter picks the test or release default on every read.
         */
        @JvmStatic
        fun setBaseUrl(src: String) {
            getOrCreate()!!.put("user_ip_http", src)
        }

        /**
         * Reads the empty string when no phone is stored.
         */
        var phone: String
            get() = getOrCreate()!!.get("user_phone", "") as String
            set(phoneNum) {
                getOrCreate()!!.put("user_phone", phoneNum)
            }
        @JvmName("phoneNow") fun getPhone() = phone
        @JvmName("savePhone") fun setPhone(phoneNum: String) { phone = phoneNum }
    }

    init {
        // Shares the user_info file with FirstRunPrefs, so keys in the two classes must stay
        // distinct.
        preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE)
    }
}
