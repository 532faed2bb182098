/*
 * Captures ResponseDataBean<ShenYeShopActivityDetailBean> for the three-argument
 * getCoconutDetails; at runtime it matches CoconutDetailsType.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityDetailBean

internal class CoconutDetails2Type : TypeToken<ResponseDataBean<ShenYeShopActivityDetailBean>>()
