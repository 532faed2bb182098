/*
 * Gson type token for an envelope holding a list of strings; fetchNfrDetails parses with it.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

class NfrDetailsType : TypeToken<ResponseDataBean<List<String?>?>?>()
