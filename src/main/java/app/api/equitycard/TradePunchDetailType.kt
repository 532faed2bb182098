/*
 * Captures ResponseDataBean<OneGameDetailBean> for getTradePunchDetail; Gson sees the same type as
 * H5ActivityDetailType.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.OneGameDetailBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class TradePunchDetailType : TypeToken<ResponseDataBean<OneGameDetailBean>>()
