/*
 * Wraps the equity-card task requests of TaskApiService in one method per request, each handing
 * its parsed result to an OnHttpResponseListener. Every method takes the same path: call
 * refreshHeaders, build a service with create, issue the matching service call with mapHeader and
 * the caller's arguments, then enqueue it with a callback from createCallback. That callback gets
 * the listener and the Gson type token that describes the expected ResponseDataBean. The two
 * submit methods also serialize their fields, pass the JSON through BoxUtils.rsaEncrypt and post
 * it as a JSON body. Short aliases at the end forward to these methods under other names.
 */
package app.api.equitycard

import app.format.BoxUtils
import com.google.gson.Gson
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CastingBean
import com.lanlazo.shenye.utils.http.bean.CastingBeanV2
import com.lanlazo.shenye.utils.http.bean.CastingListBean
import com.lanlazo.shenye.utils.http.bean.CastingSelectBean
import com.lanlazo.shenye.utils.http.bean.CastingSuccessBean
import com.lanlazo.shenye.utils.http.bean.RequestBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopBean
import com.lanlazo.shenye.utils.http.bean.SmeltingBean
import com.lanlazo.shenye.utils.http.bean.SmeltingListBean
import com.lanlazo.shenye.utils.http.bean.SyntheticBean
import com.lanlazo.shenye.utils.http.bean.TaskBean
import com.lanlazo.shenye.utils.http.bean.TaskRankBean
import com.lanlazo.shenye.utils.http.bean.TaskRewardBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import com.lanlazo.shenye.utils.http.listener.TaskApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Declares no fields of its own; mapHeader, refreshHeaders, create and createCallback all come
 * from ApiClient, and every method builds a fresh service and call.
 */
class TaskApi : ApiClient() {
    /**
     * Requests one page of tasks; page and pageSize go to getTaskList unchecked, and pageSize is
     * 10 when omitted. TaskListType, in its own file, describes the reply.
     */
    fun fetchTaskList(
        listener: OnHttpResponseListener<out BaseListBean<TaskBean>?>?,
        page: Int,
        pageSize: Int = 10,
    ) {
        // Runs before mapHeader is read on the next line, so the call carries whatever
        // refreshHeaders leaves in it; every method here keeps this order.
        refreshHeaders()

        val call = create(TaskApiService::class.java).getTaskList(mapHeader, page, pageSize)
        // The string passed to createCallback repeats the service method name, as it does in every
        // method here.
        call.enqueue(createCallback(listener, TaskListType(), "getTaskList"))
    }

    /**
     * Submits a casting with two id lists; the plain fields never go out directly, only their
     * encrypted JSON does.
     */
    fun submitCasting(
        listener: OnHttpResponseListener<CastingSuccessBean>?,
        id: String,
        password: String,
        useEquityCardId: List<String?>,
        subUseEquityCardId: List<String?>
    ) {
        // This inner bean holds the real fields and is used only to be serialized and encrypted.
        val request = RequestBean()
        request.useEquityCardId = useEquityCardId
        request.subUseEquityCardId = subUseEquityCardId
        request.id = id
        request.password = password

        // The request is sent wrapped as encrypted data
        val obj = RequestBean()
        // Serializes the inner request to JSON and hands that string to BoxUtils.rsaEncrypt; the
        // result is the only field this method sets on the outer bean.
        obj.encryptData = BoxUtils.rsaEncrypt(Gson().toJson(request))

        // The outer bean is serialized again and sent as a UTF-8 JSON body, so encryptData goes
        // inside a JSON object.
        val body = Gson().toJson(obj).toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
        // Headers are refreshed after the body is built but before mapHeader is read for the call.
        refreshHeaders()

        val call = create(TaskApiService::class.java).postCasting(mapHeader, body)
        call.enqueue(createCallback(listener, CastingSubmitType(), "postCasting"))
    }

    /**
     * Follows the same encrypt-and-wrap flow as submitCasting but takes one id list;
     * subUseEquityCardId is never set on the inner request.
     */
    fun submitDestroy(
        listener: OnHttpResponseListener<CastingSuccessBean>?,
        id: String,
        password: String,
        useEquityCardId: List<String?>,
    ) {
        val request = RequestBean()
        request.useEquityCardId = useEquityCardId
        request.id = id
        request.password = password

        // The request is sent wrapped as encrypted data
        val obj = RequestBean()
        obj.encryptData = BoxUtils.rsaEncrypt(Gson().toJson(request))

        val body = Gson().toJson(obj).toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
        refreshHeaders()

        val call = create(TaskApiService::class.java).postDestroy(mapHeader, body)
        call.enqueue(createCallback(listener, DestroySubmitType(), "postDestroy"))
    }

    /**
     * The listener accepts a nullable CastingBean, matching the nullable data declared in
     * CastingDetailsType.
     */
    fun fetchCastingDetails(listener: OnHttpResponseListener<out CastingBean?>?, id: String) {
        refreshHeaders()

        val call = create(TaskApiService::class.java).getCastingDetails(mapHeader, id)
        call.enqueue(createCallback(listener, CastingDetailsType(), "getCastingDetails"))
    }

    /**
     * Calls getCastingDetails2 and parses with CastingDetailsV2Type, whose data type has no
     * nullable mark, unlike the first version.
     */
    fun fetchCastingDetailsV2(listener: OnHttpResponseListener<out CastingBeanV2?>?, id: String) {
        refreshHeaders()

        val call = create(TaskApiService::class.java).getCastingDetails2(mapHeader, id)
        call.enqueue(createCallback(listener, CastingDetailsV2Type(), "getCastingDetails2"))
    }

    /**
     * pageSize has a default and comes before id, so callers that skip it must name id, as
     * fetchSynthesisList does.
     */
    fun fetchCastingList(
        listener: OnHttpResponseListener<BaseListBean<TaskRewardBean>>?,
        page: Int,
        pageSize: Int = 10,
        id: String,
    ) {
        refreshHeaders()

        val call = create(TaskApiService::class.java).getCastingList(mapHeader, page, pageSize, id)
        call.enqueue(createCallback(listener, CastingListType(), "getCastingList"))
    }

    /**
     * isCanCasting is passed on as a string with no checks; the reply is a plain list, not a paged
     * BaseListBean.
     */
    fun fetchCastingSelect(listener: OnHttpResponseListener<List<CastingSelectBean>>?, isCanCasting: String) {
        refreshHeaders()

        val call = create(TaskApiService::class.java).getCastingSelect(mapHeader, isCanCasting)
        call.enqueue(createCallback(listener, CastingSelectType(), "getCastingSelect"))
    }

    fun fetchDestroyDetails(listener: OnHttpResponseListener<SmeltingBean>?, id: String) {
        refreshHeaders()

        val call = create(TaskApiService::class.java).getDestroyDetails(mapHeader, id)
        call.enqueue(createCallback(listener, DestroyDetailsType(), "getDestroyDetails"))
    }

    /**
     * Same parameters and reply type as fetchCastingList, but it calls getDestroyList and parses
     * with DestroyListType.
     */
    fun fetchDestroyList(
        listener: OnHttpResponseListener<BaseListBean<TaskRewardBean>>?,
        page: Int,
        pageSize: Int = 10,
        id: String,
    ) {
        refreshHeaders()

        val call = create(TaskApiService::class.java).getDestroyList(mapHeader, page, pageSize, id)
        call.enqueue(createCallback(listener, DestroyListType(), "getDestroyList"))
    }

    /**
     * Unlike the other paged fetches here, this one takes no id.
     */
    fun fetchDestroyRecordList(
        listener: OnHttpResponseListener<BaseListBean<SyntheticBean>>?,
        page: Int,
        pageSize: Int = 10,
    ) {
        refreshHeaders()

        val call = create(TaskApiService::class.java).getDestroyRecordList(mapHeader, page, pageSize)
        call.enqueue(createCallback(listener, DestroyRecordListType(), "getDestroyRecordList"))
    }

    /**
     * Uses the same parameter name and item type as fetchCastingSelect, but calls
     * getDestroySelect.
     */
    fun fetchDestroySelect(listener: OnHttpResponseListener<List<CastingSelectBean>>?, isCanCasting: String) {
        refreshHeaders()

        val call = create(TaskApiService::class.java).getDestroySelect(mapHeader, isCanCasting)
        call.enqueue(createCallback(listener, DestroySelectType(), "getDestroySelect"))
    }

    /**
     * name and type are forwarded unchanged as the only filters.
     */
    fun fetchH5CastingActivityList(
        listener: OnHttpResponseListener<List<CastingListBean>>?,
        name: String,
        type: String,
    ) {
        refreshHeaders()

        val call = create(TaskApiService::class.java).getH5CastingActivityList(mapHeader, name, type)
        call.enqueue(createCallback(listener, H5CastingActivityListType(), "getH5CastingActivityList"))
    }

    fun fetchH5DestroyActivityList(
        listener: OnHttpResponseListener<List<SmeltingListBean>>?,
        name: String,
        type: String,
    ) {
        refreshHeaders()

        val call = create(TaskApiService::class.java).getH5DestroyActivityList(mapHeader, name, type)
        call.enqueue(createCallback(listener, H5DestroyActivityListType(), "getH5DestroyActivityList"))
    }

    /**
     * Fetches one TaskRankBean for the id and parses with H5LimitTaskInfoType.
     */
    fun fetchH5LimitTaskInfo(listener: OnHttpResponseListener<TaskRankBean>?, id: String) {
        refreshHeaders()

        val call = create(TaskApiService::class.java).getH5LimitTaskInfo(mapHeader, id)
        call.enqueue(createCallback(listener, H5LimitTaskInfoType(), "getH5LimitTaskInfo"))
    }

    /**
     * Same parameters and item type as fetchH5RecordRankList, but it calls getH5RankList.
     */
    fun fetchH5RankList(listener: OnHttpResponseListener<List<TaskRewardBean>>?, id: String) {
        refreshHeaders()

        val call = create(TaskApiService::class.java).getH5RankList(mapHeader, id)
        call.enqueue(createCallback(listener, H5RankListType(), "getH5RankList"))
    }

    fun fetchH5RecordRankList(listener: OnHttpResponseListener<List<TaskRewardBean>>?, id: String) {
        refreshHeaders()

        val call = create(TaskApiService::class.java).getH5RecordRankList(mapHeader, id)
        call.enqueue(createCallback(listener, H5RecordRankListType(), "getH5RecordRankList"))
    }

    /**
     * The reply's data is read as a list of strings through NfrDetailsType.
     */
    fun fetchNfrDetails(listener: OnHttpResponseListener<List<String>>?, id: String) {
        refreshHeaders()

        val call = create(TaskApiService::class.java).getNFRDetails(mapHeader, id)
        call.enqueue(createCallback(listener, NfrDetailsType(), "getNFRDetails"))
    }

    /**
     * Paged like fetchCastingList, with id last, so skipping pageSize again means naming id.
     */
    fun fetchPunchList(
        listener: OnHttpResponseListener<BaseListBean<TaskRewardBean>>?,
        page: Int,
        pageSize: Int = 10,
        id: String,
    ) {
        refreshHeaders()

        val call = create(TaskApiService::class.java).getPunchList(mapHeader, page, pageSize, id)
        call.enqueue(createCallback(listener, PunchListType(), "getPunchList"))
    }

    /**
     * lat and lng may be null and go to getPunchShopList as they are.
     */
    fun fetchPunchShopList(
        listener: OnHttpResponseListener<List<ShenYeShopBean>>?,
        lat: Double?,
        lng: Double?,
        id: String,
    ) {
        refreshHeaders()

        val call = create(TaskApiService::class.java).getPunchShopList(mapHeader, lat, lng, id)
        call.enqueue(createCallback(listener, PunchShopListType(), "getPunchShopList"))
    }

    /**
     * name may be null and comes before page; the alias fetchSyntheticList keeps this order and
     * always uses the default page size of 10.
     */
    fun fetchRecordList(
        listener: OnHttpResponseListener<BaseListBean<SyntheticBean>>?,
        name: String?,
        page: Int,
        pageSize: Int = 10,
    ) {
        refreshHeaders()

        val call = create(TaskApiService::class.java).getRecordList(mapHeader, name, page, pageSize)
        call.enqueue(createCallback(listener, RecordListType(), "getRecordList"))
    }

    // The names the screens call these requests by
    fun fetchSyntheticList(listener: OnHttpResponseListener<BaseListBean<SyntheticBean>>?, name: String?, page: Int) = fetchRecordList(listener, name, page)
    /**
     * Not handled by TaskApi itself: each call creates a new EquityCardRepository and passes the
     * listener and id to its fetchEquityCardImages.
     */
    fun getEquityCardImages(listener: OnHttpResponseListener<List<String>>?, id: String) = EquityCardRepository().fetchEquityCardImages(listener, id)
    /**
     * Forwards to submitDestroy with the same arguments, so the ids are encrypted and wrapped the
     * same way.
     */
    fun destroyEquityCards(listener: OnHttpResponseListener<CastingSuccessBean>?, id: String, password: String, useEquityCardId: List<String?>) = submitDestroy(listener, id, password, useEquityCardId)
    /**
     * Forwards to fetchH5DestroyActivityList; name and type keep their order.
     */
    fun getSmeltingList(listener: OnHttpResponseListener<List<SmeltingListBean>>?, name: String, type: String) = fetchH5DestroyActivityList(listener, name, type)
    /**
     * Names id to skip pageSize, so this alias always asks for pages of 10.
     */
    fun fetchSynthesisList(listener: OnHttpResponseListener<BaseListBean<TaskRewardBean>>?, page: Int, id: String) = fetchCastingList(listener, page, id = id)
}
