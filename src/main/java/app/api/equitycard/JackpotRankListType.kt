/*
 * Captures ResponseDataBean<BaseListBean<JackpotBean>> for getJackpotRankList, which pages by page
 * and pageSize under one id.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.JackpotBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class JackpotRankListType : TypeToken<ResponseDataBean<BaseListBean<JackpotBean>>>()
