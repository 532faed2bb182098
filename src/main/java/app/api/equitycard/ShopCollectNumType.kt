/*
 * Captures ResponseDataBean<Int> for getShopCollectNum's headers-only request.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class ShopCollectNumType : TypeToken<ResponseDataBean<Int>>()
