/*
 * Captures ResponseDataBean<ParadiseShopBean> for getParadiseDetails, the single-item counterpart
 * of ParadiseShopListType.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ParadiseShopBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class ParadiseDetailsType : TypeToken<ResponseDataBean<ParadiseShopBean>>()
