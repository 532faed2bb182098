/*
 * Gson type token for a response envelope whose data is a single, possibly null CastingBean;
 * fetchCastingDetails parses with it.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.CastingBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

class CastingDetailsType : TypeToken<ResponseDataBean<CastingBean?>?>()
