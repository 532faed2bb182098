/*
 * Captures ResponseDataBean<String?> for getIntegralPlayRule's headers-only request, with a string
 * payload.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class IntegralPlayRuleType : TypeToken<ResponseDataBean<String?>>()
