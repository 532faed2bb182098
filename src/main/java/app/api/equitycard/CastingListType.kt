/*
 * Gson type token for a paged BaseListBean of TaskRewardBean items inside the response envelope;
 * fetchCastingList parses with it.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TaskRewardBean

class CastingListType : TypeToken<ResponseDataBean<BaseListBean<TaskRewardBean?>?>?>()
