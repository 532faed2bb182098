/*
 * Captures ResponseDataBean<String?> for the string that refundHint fetches by id.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class RefundHintType : TypeToken<ResponseDataBean<String?>>()
