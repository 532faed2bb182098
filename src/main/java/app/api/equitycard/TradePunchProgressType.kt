/*
 * Captures ResponseDataBean<ProgressBean> for getTradePunchProgress, which fetches by a single id.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ProgressBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class TradePunchProgressType : TypeToken<ResponseDataBean<ProgressBean>>()
