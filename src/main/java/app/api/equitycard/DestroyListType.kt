/*
 * Gson type token for a paged BaseListBean of TaskRewardBean in the envelope, the same shape as
 * CastingListType; fetchDestroyList parses with it.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TaskRewardBean

class DestroyListType : TypeToken<ResponseDataBean<BaseListBean<TaskRewardBean?>?>?>()
