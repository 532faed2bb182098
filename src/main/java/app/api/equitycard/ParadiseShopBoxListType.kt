/*
 * Captures ResponseDataBean<BaseListBean<HomeDigitalBean?>> for getParadiseShopBoxList, which
 * pages by page and pageSize within one shopId.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.HomeDigitalBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class ParadiseShopBoxListType : TypeToken<ResponseDataBean<BaseListBean<HomeDigitalBean?>>>()
