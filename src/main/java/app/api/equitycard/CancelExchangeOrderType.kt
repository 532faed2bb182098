/*
 * Captures ResponseDataBean<Any?> for cancelExchangeOrder; the payload shape is left open.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class CancelExchangeOrderType : TypeToken<ResponseDataBean<Any?>>()
