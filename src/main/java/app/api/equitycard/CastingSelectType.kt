/*
 * Gson type token for an envelope holding a plain list of CastingSelectBean; fetchCastingSelect
 * parses with it.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.CastingSelectBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

class CastingSelectType : TypeToken<ResponseDataBean<List<CastingSelectBean?>?>?>()
