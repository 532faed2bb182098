/*
 * Gson type token for an envelope holding a plain list of CastingListBean;
 * fetchH5CastingActivityList parses with it.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.CastingListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

class H5CastingActivityListType : TypeToken<ResponseDataBean<List<CastingListBean?>?>?>()
