/*
 * Captures ResponseDataBean<CardPayResultBean?> for getPunchPayResult, which queryCardPayResult
 * also calls.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class PunchPayResultType : TypeToken<ResponseDataBean<CardPayResultBean?>>()
