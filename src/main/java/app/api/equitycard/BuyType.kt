/*
 * Captures ResponseDataBean<WechatBean>, the parse target of ShopApi.buy's JSON purchase request.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.WechatBean

internal class BuyType : TypeToken<ResponseDataBean<WechatBean>>()
