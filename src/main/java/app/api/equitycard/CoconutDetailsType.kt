/*
 * Captures ResponseDataBean<ShenYeShopActivityDetailBean> for getCoconutDetailsWithShop; Gson sees
 * the same type as CoconutDetails2Type.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityDetailBean

internal class CoconutDetailsType : TypeToken<ResponseDataBean<ShenYeShopActivityDetailBean>>()
