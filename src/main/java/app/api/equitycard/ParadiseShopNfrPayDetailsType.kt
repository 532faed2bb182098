/*
 * Captures ResponseDataBean<CardPayBean?> for getParadiseShopNfrPayDetails, which fetches by id
 * and merchantId.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.CardPayBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class ParadiseShopNfrPayDetailsType : TypeToken<ResponseDataBean<CardPayBean?>>()
