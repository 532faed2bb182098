/*
 * Captures ResponseDataBean<ParadiseToShopBean> for getParadiseToShopDetails, which is keyed by
 * id, commodityId and shopId.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ParadiseToShopBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class ParadiseToShopDetailsType : TypeToken<ResponseDataBean<ParadiseToShopBean>>()
