/*
 * Captures ResponseDataBean<HomeOneGameBean> for getTradeAreaList, which is queried by one
 * tradeArea string.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.HomeOneGameBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class TradeAreaListType : TypeToken<ResponseDataBean<HomeOneGameBean>>()
