/*
 * Captures ResponseDataBean<CardBean> for getParadiseShopNfrDetailsV2, which fetches by id and
 * shopId.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class ParadiseShopNfrDetailsV2Type : TypeToken<ResponseDataBean<CardBean>>()
