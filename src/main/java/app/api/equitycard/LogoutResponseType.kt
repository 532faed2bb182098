/*
 * Captures ResponseDataBean<Any> for the logout response and leaves its data untyped.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

class LogoutResponseType : TypeToken<ResponseDataBean<Any>>()
