/*
 * Declares the box-activity endpoints as a Retrofit interface. Retrofit turns each annotated
 * method into one HTTP request, taking the verb and path from the annotation. Every method takes a
 * header map built by the caller and returns an unexecuted Call whose body is parsed into
 * ResponseDataBean<Any>. Nothing is sent until execute or enqueue is called, and the caller must
 * inspect the untyped payload itself. Ids travel as path segments or query parameters, list
 * endpoints page with pageNum and pageSize, and several POST methods send a RequestBody the caller
 * has already serialized.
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

interface BoxApiService {
    /**
     * 获取数码宝箱活动
     * @param boxId 数码宝箱id
     */
    @GET("/beeToken/equity/box/activity/getCurrentBoxActivity/{id}")
    fun getCurrentBoxActivity(@HeaderMap headers: Map<String, String>, @Path("id")boxId:String): Call<ResponseDataBean<Any>>

    /**
     * 存入宝箱进度信息
     * @param jsonObject 参数
     */
    @POST("/beeToken/equity/box/activity/manual/open")
    fun postBoxOpen(@HeaderMap headers: Map<String, String>, @Body jsonObject: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * 获取指定的回收价格
     * @param id 订单id
     */
    @GET("/beeToken/equity/box/activity/recycling/detail/{id}")
    fun getBoxRecycling(@HeaderMap headers: Map<String, String>, @Path("id")id:String): Call<ResponseDataBean<Any>>

    /**
     * 回收
     * @param id 订单id
     */
    @POST("/beeToken/equity/box/activity/recycling/{id}")
    fun postBoxRecycling(@HeaderMap headers: Map<String, String>, @Path("id")id:String): Call<ResponseDataBean<Any>>

    /**
     * 宝箱活动轮转图
     * @param id 数码宝箱id
     */
    @GET("/beeToken/equity/box/activity/activityPictureList")
    fun activityPictureList(@HeaderMap headers: Map<String, String>,@Query("boxActivityId") id: String): Call<ResponseDataBean<Any>>

    /**
     * 宝箱活动类型
     * @param id 数码宝箱id
     */
    @GET("/beeToken/equity/box/activity/type/{id}")
    fun activityType(@HeaderMap headers: Map<String, String>, @Path("id")id:String): Call<ResponseDataBean<Any>>

    /**
     * 宝箱获取盲盒金额
     * @param boxId 数码宝箱id
     * @param priceId 价格id
     */
    @GET("/beeToken/equity/box/activity/getBoxActivityPrice")
    fun getBoxActivityPrice(@HeaderMap headers: Map<String, String>, @Query("id")boxId:String, @Query("priceId")priceId:String): Call<ResponseDataBean<Any>>

    /**
     * 获取宝箱金额列表
     * @param boxId 数码宝箱id
     */
    @GET("/beeToken/equity/box/activity/getBoxActivityPriceList")
    fun getBoxActivityPriceList(@HeaderMap headers: Map<String, String>, @Query("id")boxId:String): Call<ResponseDataBean<Any>>

    /**
     * 获取宝箱奖品详情
     */
    @GET("/beeToken/equity/box/activity/getBoxPrizeInfo")
    fun getBoxPrizeInfo(@HeaderMap headers: Map<String, String>, @Query("activityId")boxId:String, @Query("id")priceId:String): Call<ResponseDataBean<Any>>

    /**
     * 获取优惠券余额
     */
    @GET("/beeToken/equity/box/activity/getCouponNum")
    fun getCouponNum(@HeaderMap headers: Map<String, String>): Call<ResponseDataBean<Any>>

    /**
     * 宝箱优惠券兑换列表
     * @param id 数码宝箱id
     */
    @GET("/beeToken/equity/box/activity/coupon/exchange/{id}")
    fun getCouponExchangeDetails(@HeaderMap headers: Map<String, String>, @Path("id")id:String): Call<ResponseDataBean<Any>>

    /**
     * 盲盒优惠券支付
     * @param jsonObject 参数
     */
    @POST("/beeToken/equity/box/activity/coupon/pay")
    fun couponPay(@HeaderMap headers: Map<String, String>, @Body jsonObject: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * 支付结果监听
     * @param id 参数
     */
    @POST("/beeToken/equity/box/activity/pay/result/{orderId}")
    fun getPayResult(@HeaderMap headers: Map<String, String>, @Path("orderId")id:String): Call<ResponseDataBean<Any>>

    /**
     * 整卖开盲盒
     * @param data 参数
     */
    @POST("/beeToken/equity/box/activity/manual/coupon/pay")
    fun manualCouponPay(@HeaderMap headers: Map<String, String>, @Body data: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * 整卖开盲盒
     * @param data 参数
     */
    @POST("/beeToken/order/box/order/manual/pay")
    fun manualPay(@HeaderMap headers: Map<String, String>, @Body data: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * 整卖订单列表
     * @param activityId 活动id
     * @param pageNum 页码
     * @param pageSize 页条数
     */
    @GET("/beeToken/equity/box/activity/order/manual/list")
    fun manualList(@HeaderMap headers: Map<String, String>,@Query("activityId") activityId:String,@Query("pageNum") pageNum:Int,@Query("pageSize") pageSize:Int): Call<ResponseDataBean<Any>>

    /**
     * 盲盒支付
     */
    @POST("/beeToken/order/box/order/pay")
    fun pay(@HeaderMap headers: Map<String, String>, @Body data: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * 拆卖开盲盒
     * @param id 活动id
     */
    @GET("/beeToken/equity/box/activity/index/manual/{id}")
    fun getManualBoxActivity(@HeaderMap headers: Map<String, String>, @Path("id")id:String): Call<ResponseDataBean<Any>>

    /**
     * 获取电子宝箱进度达成情况下的任务清单
     */
    @GET("/beeToken/equity/box/activity/getMissionList")
    fun getMissionList(@HeaderMap headers: Map<String, String>): Call<ResponseDataBean<Any>>

    /**
     * 获取我的宝箱列表
     */
    @GET("/beeToken/equity/box/activity/customer/box/list")
    fun getMyBoxList(@HeaderMap headers: Map<String, String>): Call<ResponseDataBean<Any>>

    /**
     * 获取我的宝箱的开启信息
     * @param id 活动id
     */
    @GET("/beeToken/equity/box/activity/customer/box/{id}")
    fun getMyBoxOpen(@HeaderMap headers: Map<String, String>, @Path("id")id:String): Call<ResponseDataBean<Any>>

    /**
     * 赏品预览
     * @param boxActivityId 活动id
     * @param pageNum 页码
     * @param pageSize 页条数
     */
    @GET("/beeToken/equity/box/activity/prizeList")
    fun prizeList(@HeaderMap headers: Map<String, String>,@Query("boxActivityId") boxActivityId:String,@Query("pageNum") pageNum:Int,@Query("pageSize") pageSize:Int): Call<ResponseDataBean<Any>>

    /**
     * 赏品预览
     * @param id 活动id
     */
    @GET("/beeToken/equity/box/activity/prizeImgList")
    fun prizeImgList(@HeaderMap headers: Map<String, String>, @Query("boxActivityId") id:String): Call<ResponseDataBean<Any>>

    /**
     * 我的宝箱奖品列表
     * @param activityId 活动id
     * @param pageNum 页码
     * @param pageSize 页条数
     */
    @GET("/beeToken/equity/box/activity/getMyBoxOrderList")
    fun myBoxPrizeList(@HeaderMap headers: Map<String, String>,@Query("activityId") activityId:String,@Query("pageNum") pageNum:Int,@Query("pageSize") pageSize:Int): Call<ResponseDataBean<Any>>

    /**
     * 全部开盲盒活动列表
     */
    @GET("/beeToken/equity/box/activity/getAllHistoryBoxActivityList")
    fun getAllHistoryBoxActivityList(@HeaderMap headers: Map<String, String>): Call<ResponseDataBean<Any>>

    /**
     * 开盲盒记录筛选列表
     */
    @GET("/beeToken/equity/box/activity/open/record/filter/list")
    fun getOpenRecordFilterList(@HeaderMap headers: Map<String, String>): Call<ResponseDataBean<Any>>

    /**
     * 开盲盒记录列表
     * @param activityId 活动id
     * @param pageNum 页码
     * @param pageSize 页条数
     */
    @GET("/beeToken/equity/box/activity/open/record/list")
    fun getOpenRecordList(@HeaderMap headers: Map<String, String>,@Query("activityId") activityId:String,@Query("pageNum") pageNum:Int,@Query("pageSize") pageSize:Int): Call<ResponseDataBean<Any>>
}
