/*
 * Gson type token for an envelope holding a plain list of SmeltingListBean;
 * fetchH5DestroyActivityList parses with it.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.SmeltingListBean

class H5DestroyActivityListType : TypeToken<ResponseDataBean<List<SmeltingListBean?>?>?>()
