/*
 * Captures ResponseDataBean<ShenYeShopBean> for getShenYeShopDetail and for the coordinates-first
 * getShopDetail overload.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopBean

internal class ShenYeShopDetailType : TypeToken<ResponseDataBean<ShenYeShopBean>>()
