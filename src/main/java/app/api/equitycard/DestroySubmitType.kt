/*
 * Gson type token with the same shape as CastingSubmitType, one CastingSuccessBean; submitDestroy
 * parses with it.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.CastingSuccessBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

class DestroySubmitType : TypeToken<ResponseDataBean<CastingSuccessBean?>?>()
