/*
 * Captures ResponseDataBean<List<TitleListBean?>> for getMarketCommodityType, which calls the
 * service's marketCommodityType.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TitleListBean

internal class MarketCommodityTypeType : TypeToken<ResponseDataBean<List<TitleListBean?>>>()
