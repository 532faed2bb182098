/*
 * Captures ResponseDataBean<ShopMemberBean> for getParadiseMemberDetails, which fetches one record
 * by id.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShopMemberBean

internal class ParadiseMemberDetailsType : TypeToken<ResponseDataBean<ShopMemberBean>>()
