/*
 * Captures ResponseDataBean<BaseListBean<PlatformCouponBean?>> for getDigitalPlatformList;
 * Kotlin's ? mark is absent at runtime, so Gson sees the V2 type.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.PlatformCouponBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class DigitalPlatformListType : TypeToken<ResponseDataBean<BaseListBean<PlatformCouponBean?>>>()
