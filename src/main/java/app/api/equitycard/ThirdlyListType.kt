/*
 * Captures ResponseDataBean<BaseListBean<ThirdlyCouponBean?>> for getThirdlyList, which
 * getCouponList also reaches with pageSize left at 10.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ThirdlyCouponBean

internal class ThirdlyListType : TypeToken<ResponseDataBean<BaseListBean<ThirdlyCouponBean?>>>()
