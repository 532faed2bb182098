/*
 * Captures ResponseDataBean<List<OneGameBean>> for getParadiseActivityCardList; at runtime it is
 * the same as ActivityCardListType and ParadisePunchListType.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.OneGameBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class ParadiseActivityCardListType : TypeToken<ResponseDataBean<List<OneGameBean>>>()
