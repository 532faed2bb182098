/*
 * Gson type token for an envelope holding a plain list of ShenYeShopBean; fetchPunchShopList
 * parses with it.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopBean

class PunchShopListType : TypeToken<ResponseDataBean<List<ShenYeShopBean>?>?>()
