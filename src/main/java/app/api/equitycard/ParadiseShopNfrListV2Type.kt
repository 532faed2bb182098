/*
 * Captures ResponseDataBean<BaseListBean<CardBean?>> for getParadiseShopNfrListV2, which
 * getParadiseShopCardList also reaches.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class ParadiseShopNfrListV2Type : TypeToken<ResponseDataBean<BaseListBean<CardBean?>>>()
