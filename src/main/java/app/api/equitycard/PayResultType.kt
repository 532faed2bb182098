/*
 * Captures ResponseDataBean<CardPayResultBean> for getPayResult, which looks up a result by
 * orderId.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class PayResultType : TypeToken<ResponseDataBean<CardPayResultBean>>()
