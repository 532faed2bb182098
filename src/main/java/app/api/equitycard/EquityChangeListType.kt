/*
 * Captures ResponseDataBean<BaseListBean<OutputChangeBean>> for getEquityChangeList, which
 * getOutputChangeList also reaches with pageSize 10.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.OutputChangeBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class EquityChangeListType : TypeToken<ResponseDataBean<BaseListBean<OutputChangeBean>>>()
