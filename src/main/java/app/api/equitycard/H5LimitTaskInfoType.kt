/*
 * Gson type token for an envelope holding one TaskRankBean; fetchH5LimitTaskInfo parses with it.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TaskRankBean

class H5LimitTaskInfoType : TypeToken<ResponseDataBean<TaskRankBean?>?>()
