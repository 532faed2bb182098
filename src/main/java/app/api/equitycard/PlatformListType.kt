/*
 * Captures ResponseDataBean<BaseListBean<PlatformCouponBean?>> for getPlatformList, which
 * getPlatformCouponList also reaches by passing its type as status.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.PlatformCouponBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class PlatformListType : TypeToken<ResponseDataBean<BaseListBean<PlatformCouponBean?>>>()
