/*
 * Captures ResponseDataBean<UseBean> for use, a request keyed by one id.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UseBean

internal class UseType : TypeToken<ResponseDataBean<UseBean>>()
