/*
 * Gson type token for an envelope holding one CastingSuccessBean; submitCasting parses its reply
 * with it.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.CastingSuccessBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

class CastingSubmitType : TypeToken<ResponseDataBean<CastingSuccessBean?>?>()
