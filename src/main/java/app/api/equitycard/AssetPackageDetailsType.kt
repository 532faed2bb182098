/*
 * Captures ResponseDataBean<CardBean> for getAssetPackageDetails; Gson sees the same type as
 * ParadiseShopNfrDetailsV2Type.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class AssetPackageDetailsType : TypeToken<ResponseDataBean<CardBean>>()
