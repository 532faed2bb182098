/*
 * Captures ResponseDataBean<OneGameDetailBean> for getH5ActivityDetail; Gson sees the same type as
 * TradePunchDetailType.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.OneGameDetailBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class H5ActivityDetailType : TypeToken<ResponseDataBean<OneGameDetailBean>>()
