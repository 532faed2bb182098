/*
 * Captures ResponseDataBean<BaseListBean<ShenYeShopActivityBean>> for getShenYeShopDetailList,
 * which getShopActivityList reaches by passing its shopId as id.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityBean

internal class ShenYeShopDetailListType : TypeToken<ResponseDataBean<BaseListBean<ShenYeShopActivityBean>>>()
