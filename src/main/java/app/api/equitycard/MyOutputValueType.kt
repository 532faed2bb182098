/*
 * Captures ResponseDataBean<OutputValueBean> for getMyOutputValue, a request that carries only
 * headers.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.OutputValueBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class MyOutputValueType : TypeToken<ResponseDataBean<OutputValueBean>>()
