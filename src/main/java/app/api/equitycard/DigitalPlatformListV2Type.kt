/*
 * Captures ResponseDataBean<BaseListBean<PlatformCouponBean>> for getDigitalPlatformListV2; at
 * runtime it equals DigitalPlatformListType and PlatformListType.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.PlatformCouponBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class DigitalPlatformListV2Type : TypeToken<ResponseDataBean<BaseListBean<PlatformCouponBean>>>()
