/*
 * Captures ResponseDataBean<String> for getShowType, which getRedirectPage also reaches.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class ShowTypeType : TypeToken<ResponseDataBean<String>>()
