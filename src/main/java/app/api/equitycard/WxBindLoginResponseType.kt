/*
 * Captures ResponseDataBean<LoginBean> at runtime, the same shape that login responses use.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.LoginBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

class WxBindLoginResponseType : TypeToken<ResponseDataBean<LoginBean>>()
