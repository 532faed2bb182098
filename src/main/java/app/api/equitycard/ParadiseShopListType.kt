/*
 * Captures ResponseDataBean<BaseListBean<ParadiseShopBean>> for getParadiseShopList, which
 * getShopList also reaches with isBonus left at "2".
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ParadiseShopBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class ParadiseShopListType : TypeToken<ResponseDataBean<BaseListBean<ParadiseShopBean>>>()
