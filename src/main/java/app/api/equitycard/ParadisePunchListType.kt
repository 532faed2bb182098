/*
 * Captures ResponseDataBean<List<OneGameBean>> for getParadisePunchList, a plain list for one
 * shopId.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.OneGameBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class ParadisePunchListType : TypeToken<ResponseDataBean<List<OneGameBean>>>()
