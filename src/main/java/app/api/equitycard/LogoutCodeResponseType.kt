/*
 * Captures ResponseDataBean<Any> for Gson, so the logout-code payload stays untyped.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

class LogoutCodeResponseType : TypeToken<ResponseDataBean<Any>>()
