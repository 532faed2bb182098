/*
 * Captures ResponseDataBean<BaseListBean<CollectShopBean>> for getShopCollectList, which
 * getCollectShopList also reaches with pageSize 10.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CollectShopBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class ShopCollectListType : TypeToken<ResponseDataBean<BaseListBean<CollectShopBean>>>()
