/*
 * Gson type token for an envelope holding one CastingBeanV2; fetchCastingDetailsV2 parses with it.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.CastingBeanV2
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

class CastingDetailsV2Type : TypeToken<ResponseDataBean<CastingBeanV2>?>()
