/*
 * Captures ResponseDataBean<ShenYeShopActivityDetailBean> for getPlatformDetails; both coconut
 * tokens share this runtime type.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityDetailBean

internal class PlatformDetailsType : TypeToken<ResponseDataBean<ShenYeShopActivityDetailBean>>()
