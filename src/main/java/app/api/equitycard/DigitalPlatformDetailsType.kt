/*
 * Captures ResponseDataBean<DigitalBoxDetailsBean> so getDigitalPlatformDetails gets that nested
 * generic type parsed by Gson.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.DigitalBoxDetailsBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class DigitalPlatformDetailsType : TypeToken<ResponseDataBean<DigitalBoxDetailsBean>>()
