/*
 * Gson type token for a paged BaseListBean of SyntheticBean in the envelope, the same shape as
 * RecordListType; fetchDestroyRecordList parses with it.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.SyntheticBean

class DestroyRecordListType : TypeToken<ResponseDataBean<BaseListBean<SyntheticBean?>?>?>()
