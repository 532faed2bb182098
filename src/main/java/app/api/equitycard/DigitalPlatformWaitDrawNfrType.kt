/*
 * Captures ResponseDataBean<Int?>, a boxed count, for getDigitalPlatformWaitDrawNfr's headers-only
 * request.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class DigitalPlatformWaitDrawNfrType : TypeToken<ResponseDataBean<Int?>>()
