/*
 * Gson type token for an envelope holding one SmeltingBean; fetchDestroyDetails parses with it.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.SmeltingBean

class DestroyDetailsType : TypeToken<ResponseDataBean<SmeltingBean?>?>()
