/*
 * Gson type token with the same shape as H5RankListType; fetchH5RecordRankList parses with it.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TaskRewardBean

class H5RecordRankListType : TypeToken<ResponseDataBean<List<TaskRewardBean>?>?>()
