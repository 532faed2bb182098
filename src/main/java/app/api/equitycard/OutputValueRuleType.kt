/*
 * Captures ResponseDataBean<List<OutputValueRuleBean>> for getOutputValueRule, a headers-only
 * request that returns a plain list.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.OutputValueRuleBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class OutputValueRuleType : TypeToken<ResponseDataBean<List<OutputValueRuleBean>>>()
