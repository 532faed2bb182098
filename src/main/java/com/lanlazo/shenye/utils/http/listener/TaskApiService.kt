/*
 * Declares the HTTP endpoints for task lists, casting and destroy activities, punch records and
 * rankings, which Retrofit turns into a working client through its generated implementation. Each
 * method becomes one request. Retrofit builds it from the method annotation's path, fills `{…}`
 * segments from @Path arguments, appends @Query arguments, and adds every entry of the header map
 * as a request header. The interface holds no state, so callers must pass the needed headers on
 * each call. The returned Call sends nothing until execute or enqueue runs, and a Call can run
 * only once, so a retry needs clone(). Because every path starts with a slash, it resolves against
 * the host root of the base URL and replaces any path the base URL carries.
 */
package com.lanlazo.shenye.utils.http.listener

import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method takes the header map as its first argument and returns an untyped ResponseDataBean
 * payload, which each caller interprets itself. Only postDestroy and postCasting send a body, and
 * each passes its RequestBody through unchanged.
 */
interface TaskApiService {
    /**
     * 任务列表
     */
    @GET("/beeToken/equity/shenye/limit/task/list")
    fun getTaskList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("pageNum")
        pageNum: Int,
        @Query("pageSize")
        pageSize: Int,
    ): Call<ResponseDataBean<Any>>

    /**
     * 鉴定记录
     */
    @GET("/beeToken/equity/shenye/casting/activity/getRecordList")
    fun getRecordList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("status")
        status: String?,
        @Query("pageNum")
        pageNum: Int,
        @Query("pageSize")
        pageSize: Int,
    ): Call<ResponseDataBean<Any>>

    /**
     * 鉴定
     */
    @GET("/beeToken/equity/shenye/limit/task/castingList")
    fun getCastingList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("pageNum")
        pageNum: Int,
        @Query("pageSize")
        pageSize: Int,
        @Query("limitTaskId")
        limitTaskId: String,
    ): Call<ResponseDataBean<Any>>

    /**
     * Pages through punch records of one limited task; for example `(h, 1, 10, "7")` yields
     * `?pageNum=1&pageSize=10&limitTaskId=7`, with the query in parameter order.
     */
    @GET("/beeToken/equity/shenye/limit/task/punchList")
    fun getPunchList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("pageNum")
        pageNum: Int,
        @Query("pageSize")
        pageSize: Int,
        @Query("limitTaskId")
        limitTaskId: String,
    ): Call<ResponseDataBean<Any>>

    /**
     * lat and lnt are nullable, and Retrofit leaves out a query parameter whose value is null, so
     * without a location only limitTaskId is sent. A non-null Double is written with toString, so
     * 31.2 becomes `lat=31.2`.
     */
    @GET("/beeToken/equity/shenye/limit/task/punchShopList")
    fun getPunchShopList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("lat")
        lat: Double?,
        @Query("lnt")
        lnt: Double?,
        @Query("limitTaskId")
        limitTaskId: String,
    ): Call<ResponseDataBean<Any>>

    /**
     * Has no paging parameters, so the whole ranking for the given limitTaskId comes back in one
     * response.
     */
    @GET("/beeToken/equity/shenye/limit/task/H5RankList")
    fun getH5RankList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("limitTaskId")
        limitTaskId: String,
    ): Call<ResponseDataBean<Any>>

    /**
     * Has the same shape as getH5RankList, but the request goes to the record-ranking path, so the
     * two are told apart only by URL.
     */
    @GET("/beeToken/equity/shenye/limit/task/H5RecordRankList")
    fun getH5RecordRankList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("limitTaskId")
        limitTaskId: String,
    ): Call<ResponseDataBean<Any>>

    /**
     * Retrofit places id in `{id}` and URL-encodes it, so "42" gives `…/getH5LimitTaskInfo/42`,
     * and a slash inside id is sent as `%2F` rather than as a new path segment.
     */
    @GET("/beeToken/equity/shenye/limit/task/getH5LimitTaskInfo/{id}")
    fun getH5LimitTaskInfo(
        @HeaderMap
        headers: Map<String, String>,
        @Path("id")
        id: String,
    ): Call<ResponseDataBean<Any>>


    /**
     * Fetches one destroy activity by id placed in the path, with no query string.
     */
    @GET("/beeToken/equity/shenye/destroy/activity/detail/{id}")
    fun getDestroyDetails(
        @HeaderMap
        headers: Map<String, String>,
        @Path("id")
        id: String
    ): Call<ResponseDataBean<Any>>

    /**
     * Pages destroy entries of one limited task; pageNum and pageSize are plain Ints and are
     * always sent.
     */
    @GET("/beeToken/equity/shenye/limit/task/destroyList")
    fun getDestroyList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("pageNum")
        pageNum: Int,
        @Query("pageSize")
        pageSize: Int,
        @Query("limitTaskId")
        limitTaskId: String,
    ): Call<ResponseDataBean<Any>>


    /**
     * 获取消炼记录
     */
    @GET("/beeToken/equity/shenye/destroy/activity/getRecordList")
    fun getDestroyRecordList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("pageNum")
        pageNum: Int,
        @Query("pageSize")
        pageSize: Int,
    ): Call<ResponseDataBean<Any>>

    /**
     * 消炼
     */
    @GET("/beeToken/equity/shenye/destroy/activity/getH5DestroyActivityList")
    fun getH5DestroyActivityList(
        @HeaderMap headers: Map<String, String>,
        @Query("cardName") cardName: String,
        @Query("type") type: String
    ): Call<ResponseDataBean<Any>>

    /**
     * 获取选择炼化
     */
    @GET("/beeToken/equity/shenye/destroy/activity/select")
    fun getDestroySelect(
        @HeaderMap
        headers: Map<String, String>,
        @Query("isCanSmelting")
        isCanSmelting: String
    ): Call<ResponseDataBean<Any>>

    /**
     * 发送炼化
     */
    @POST("/beeToken/equity/shenye/destroy/activity/destroy")
    fun postDestroy(
        @HeaderMap
        headers: Map<String, String>,
        @Body
        body: RequestBody
    ): Call<ResponseDataBean<Any>>

    /**
     * Has the same signature as getCastingDetails, but requests the `detailV2` path instead of
     * `detail`, so choosing between the two decides which server route answers.
     */
    @GET("/beeToken/equity/shenye/casting/activity/detailV2/{id}")
    fun getCastingDetails2(
        @HeaderMap
        headers: Map<String, String>,
        @Path("id")
        id: String
    ): Call<ResponseDataBean<Any>>


    /**
     * The path variable name in the annotation must match `{castingEquityCardId}` exactly, or
     * Retrofit rejects the method when it parses the interface.
     */
    @GET("/beeToken/equity/shenye/casting/activity/equity/card/{castingEquityCardId}")
    fun getNFRDetails(
        @HeaderMap
        headers: Map<String, String>,
        @Path("castingEquityCardId") castingEquityCardId: String
    ): Call<ResponseDataBean<Any>>

    /**
     * 鉴定
     */
    @GET("/beeToken/equity/shenye/casting/activity/getH5CastingActivityList")
    fun getH5CastingActivityList(
        @HeaderMap headers: Map<String, String>,
        @Query("name") name: String,
        @Query("type") type: String
    ): Call<ResponseDataBean<Any>>

    /**
     * 获取选择鉴定
     */
    @GET("/beeToken/equity/shenye/casting/activity/select")
    fun getCastingSelect(
        @HeaderMap
        headers: Map<String, String>,
        @Query("isCanCasting")
        isCanCasting: String
    ): Call<ResponseDataBean<Any>>

    /**
     * 发送鉴定
     */
    @POST("/beeToken/equity/shenye/casting/activity/casting")
    fun postCasting(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseDataBean<Any>>


    /**
     * Has the same signature as getCastingDetails2 but uses the `detail` path segment.
     */
    @GET("/beeToken/equity/shenye/casting/activity/detail/{id}")
    fun getCastingDetails(
        @HeaderMap
        headers: Map<String, String>,
        @Path("id")
        id: String
    ): Call<ResponseDataBean<Any>>

}
