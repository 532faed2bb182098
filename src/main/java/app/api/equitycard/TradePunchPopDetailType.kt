/*
 * Captures ResponseDataBean<ShopVOBean> for getTradePunchPopDetail and for the id-first
 * getShopDetail overload.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShopVOBean

internal class TradePunchPopDetailType : TypeToken<ResponseDataBean<ShopVOBean>>()
