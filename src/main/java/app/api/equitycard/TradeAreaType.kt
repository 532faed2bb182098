/*
 * Captures ResponseDataBean<List<String>> for getTradeArea's headers-only request.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class TradeAreaType : TypeToken<ResponseDataBean<List<String>>>()
