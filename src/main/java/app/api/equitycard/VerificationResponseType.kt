/*
 * Captures ResponseDataBean<Any> as the runtime type for verification responses.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

class VerificationResponseType : TypeToken<ResponseDataBean<Any>>()
