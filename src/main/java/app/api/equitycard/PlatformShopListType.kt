/*
 * Captures ResponseDataBean<BaseListBean<ApplyStoreBean>> for getPlatformShopList, which
 * getApplyStoreList also reaches with pageSize left at 10.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ApplyStoreBean
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class PlatformShopListType : TypeToken<ResponseDataBean<BaseListBean<ApplyStoreBean>>>()
