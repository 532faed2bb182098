/*
 * Gson type token with the same shape as CastingSelectType, a list of CastingSelectBean;
 * fetchDestroySelect parses with it.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.CastingSelectBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

class DestroySelectType : TypeToken<ResponseDataBean<List<CastingSelectBean?>?>?>()
