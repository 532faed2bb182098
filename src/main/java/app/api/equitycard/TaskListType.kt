/*
 * Gson type token for a paged BaseListBean of TaskBean inside the response envelope; fetchTaskList
 * parses with it.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TaskBean

class TaskListType : TypeToken<ResponseDataBean<BaseListBean<TaskBean?>?>?>()
