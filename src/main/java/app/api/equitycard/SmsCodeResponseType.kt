/*
 * Captures ResponseDataBean<Any> for the SMS-code response, whose payload is untyped.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

class SmsCodeResponseType : TypeToken<ResponseDataBean<Any>>()
