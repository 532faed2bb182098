/*
 * Subclassing TypeToken keeps the generic ResponseDataBean<LoginBean> type available at runtime
 * for Gson.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.LoginBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

class LoginResponseType : TypeToken<ResponseDataBean<LoginBean>>()
