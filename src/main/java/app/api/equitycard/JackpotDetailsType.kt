/*
 * Captures ResponseDataBean<JackpotBean> for the single record that getJackpotDetails fetches by
 * id.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.JackpotBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class JackpotDetailsType : TypeToken<ResponseDataBean<JackpotBean>>()
