/*
 * Declares the equity-card, medal, donation, paradise and sale-calendar endpoints as a Retrofit
 * interface, with each method mapping to one GET, POST or PUT request built from its annotation.
 * Every call carries a header map supplied by the caller and yields a lazy
 * Call<ResponseDataBean<Any>>. That Call sends nothing until it is executed or enqueued, and it
 * leaves the untyped payload for the caller to read. Ids go in as path segments or query
 * parameters, list endpoints page with pageNum and pageSize, and the card-pay, donation,
 * paradise-buy and rush-pay methods post a RequestBody the caller has serialized.
 */
package com.lanlazo.shenye.utils.http.listener

import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Some query parameters are nullable: getDigitalBoxList's pageNum and pageSize, getDonationList's
 * type, and getMerchantShopList's lat and lnt. When one of them is null, Retrofit leaves that
 * parameter out, so getDonationList(h, 1, 20, null) requests
 * .../donation/record/list?pageNum=1&pageSize=20 with no type key. Query keys, not Kotlin names,
 * reach the server, so getCardNoList sends its customerCardId argument as equityCardId. subscribe
 * and activateCoupons POST with an empty body, and putActivateMerchantCardEquity PUTs with an
 * empty body. activateCoupons carries both of its ids in the query string. Each returned Call runs
 * only once and must be cloned to retry.
 */
interface CardApiService {
    /**
     * 获取当前卡权益详情页面所需权益数量
     *
     */
    @GET("/beeToken/equity/equityManager/equityCard/getEquityNum")
    fun getEquityNum(@HeaderMap headers: Map<String, String>): Call<ResponseDataBean<Any>>

    /**
     * 指定卡号的权益数量信息获取
     * @param customerCardId 卡id
     * @param equityCardId 卡配置id
     */
    @GET("/beeToken/equity/equityManager/equityCard/getEquityCode")
    fun getEquityCode(@HeaderMap headers: Map<String, String>, @Query("customerCardId")customerCardId: String, @Query("equityCardId")equityCardId: String): Call<ResponseDataBean<Any>>

    /**
     * 获取当前卡权益详情页面所需卡号数量列表
     * @param customerCardId 卡配置id
     */
    @GET("/beeToken/equity/equityManager/equityCard/getCardNoList")
    fun getCardNoList(@HeaderMap headers: Map<String, String>, @Query("equityCardId")customerCardId: String): Call<ResponseDataBean<Any>>

    /**
     * 获取我拥有的电子卡列表
     * @param pageNum 页码
     * @param pageSize 页面长度
     */
    @GET("/beeToken/equity/equityManager/equityCard/getYoList")
    fun getYoCardList(@HeaderMap headers: Map<String, String>, @Query("pageNum")pageNum: Int, @Query("pageSize")pageSize: Int): Call<ResponseDataBean<Any>>

    /**
     * 获取当前卡权益详情页面所需权益数量
     *
     */
    @GET("/beeToken/equity/equityManager/equityCard/getCustomerCardList")
    fun getCustomerCardList(@HeaderMap headers: Map<String, String>, @Query("functionType")functionType: String, @Query("query")query: String): Call<ResponseDataBean<Any>>

    /**
     * 获取当前卡权益详情页面所需权益数量
     * @param id 卡配置id
     */
    @GET("/beeToken/equity/equityManager/equityCard/detail/{id}")
    fun getCardDetails(@HeaderMap headers: Map<String, String>, @Path("id")id:String): Call<ResponseDataBean<Any>>

    /**
     * 筹备卡详情
     * @param id 卡配置id
     */
    @GET("/beeToken/equity/equityManager/equityCard/not/buy/detail/{id}")
    fun getCardDetails2(@HeaderMap headers: Map<String, String>, @Path("id")id:String): Call<ResponseDataBean<Any>>

    /**
     * 权益卡订单支付结果监听
     * @param orderId 订单id
     */
    @GET("/beeToken/equity/equity/order/pay/result/{orderId}")
    fun getCardPayResult(@HeaderMap headers: Map<String, String>,  @Path("orderId") orderId: String): Call<ResponseDataBean<Any>>

    /**
     * 权益卡待支付订单
     */
    @GET("/beeToken/equity/equity/order/wait/pay/{id}")
    fun getCardWaitPay(@HeaderMap headers: Map<String, String>,  @Path("id") id: String): Call<ResponseDataBean<Any>>

    /**
     * 权益卡订单支付信息
     * @param id 卡配置id
     */
    @GET("/beeToken/equity/equity/order/pay/{id}")
    fun getCardPay(@HeaderMap headers: Map<String, String>,  @Path("id") id: String): Call<ResponseDataBean<Any>>

    /**
     * 验证优惠券
     */
    @POST("/beeToken/equity/equity/order/verification/result")
    fun getCardPayVerificationResult(@HeaderMap headers: Map<String, String>, @Body data: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * 获取账号下当前的权益配置id列表
     */
    @GET("/beeToken/equity/equityManager/equityCard/getCurrentEquityCard")
    fun getCurrentEquityCard(@HeaderMap headers: Map<String, String>): Call<ResponseDataBean<Any>>

    /**
     * 获取账号下当前权益列表
     */
    @GET("/beeToken/equity/equityManager/equityCard/getCurrentEquity")
    fun getCurrentEquity(@HeaderMap headers: Map<String, String>): Call<ResponseDataBean<Any>>

    /**
     * 获取优惠券力度，包含最高价值和均价
     * @param id 卡id
     */
    @GET("/beeToken/equity/equityManager/equityCard/chain/detail/{id}")
    fun getEquityCardChain(@HeaderMap headers: Map<String, String>, @Path("id")id:String): Call<ResponseDataBean<Any>>

    /**
     * 获取权益卡详情，卡的购买和使用流程
     * @param id 卡id
     */
    @GET("/beeToken/equity/equityManager/equityCard/customer/card/detail/{id}")
    fun getEquityCardDetails(@HeaderMap headers: Map<String, String>, @Path("id")id:String): Call<ResponseDataBean<Any>>

    /**
     * 获取权益娱乐标签列表，上面标签部分
     * @param id 卡id
     */
    @GET("/beeToken/equity/shenye/punch/activity/getEquityCardImg/{equityCardId}")
    fun getEquityCardImg(@HeaderMap headers: Map<String, String>, @Path("equityCardId")id:String): Call<ResponseDataBean<Any>>

    /**
     * 获取代金券列表，下面滑动列表部分
     * @param id 卡id
     */
    @GET("/beeToken/equity/equityManager/equityCard/customer/merchant/card/detail/{id}")
    fun getEquityCardMerchantDetails(@HeaderMap headers: Map<String, String>, @Path("id")id:String): Call<ResponseDataBean<Any>>

    /**
     * 获取权益四部分 优惠券 积分 打折 套餐
     * @param id 卡id
     */
    @GET("/beeToken/equity/equityManager/equityCard/getEquityCardEquity")
    fun getEquityCardEquity(@HeaderMap headers: Map<String, String>, @Query("equityCardId")id:String): Call<ResponseDataBean<Any>>

    /**
     * 权益券码
     */
    @GET("/beeToken/equity/equityManager/equityCard/equityCodeInventory")
    fun getEquityCodeInventory(@HeaderMap headers: Map<String, String>, @Query("customerCardId") customerCardId: String, @Query("equityCardId") equityCardId: String): Call<ResponseDataBean<Any>>

    /**
     * （限时）区块链健康卡详情
     */
    @GET("/beeToken/equity/equityManager/equityCard/block/detail/{id}")
    fun getBlockDetail(@HeaderMap headers: Map<String, String>, @Path("id") id: String): Call<ResponseDataBean<Any>>

    /**
     * （限时）区块链健康卡详情 客户
     */
    @GET("/beeToken/equity/equityManager/equityCard/customer/block/detail/{id}")
    fun getBlockDetailEquity(@HeaderMap headers: Map<String, String>, @Path("id") id: String): Call<ResponseDataBean<Any>>

    /**
     * 区块链健康卡详情
     */
    @GET("/beeToken/equity/equityManager/equityCard/block/detail/v2/{id}")
    fun getBlockDetailEquity2(@HeaderMap headers: Map<String, String>, @Path("id") id: String): Call<ResponseDataBean<Any>>

    /**
     * 区块链勋章卡详情
     */
    @GET("/beeToken/equity/shenye/medal/block/detail/{medalId}")
    fun getBlockDetailMedal(@HeaderMap headers: Map<String, String>, @Path("medalId") medalId: String): Call<ResponseDataBean<Any>>

    /**
     * 用户积分置换列表
     */
    @GET("/beeToken/equity/equityManager/equityCard/candie/history/list")
    fun getCandieList(@HeaderMap headers: Map<String, String>): Call<ResponseDataBean<Any>>

    /**
     * 勋章卡/代金券列表
     */
    @GET("/beeToken/equity/mine/center/getCustomerEquityMedalCardList")
    fun getCustomerEquityMedalCardList(@HeaderMap headers: Map<String, String>): Call<ResponseDataBean<Any>>

    /**
     * 我的钱包按钮
     */
    @GET("/beeToken/equity/mine/center/myWalletButton")
    fun myWalletButton(@HeaderMap headers: Map<String, String>): Call<ResponseDataBean<Any>>

    /**
     * 权限/打折/积分/权限/套餐支付
     * @param data 参数
     */
    @POST("/beeToken/order/equity/order/pay")
    fun postCardPay(@HeaderMap headers: Map<String, String>,@Body data: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * 首页广告数据
     * @param pageNum 页码
     * @param pageSize 页码面尺寸
     */
    @GET("/beeToken/equity/shenye/advertisement/config/punch/activity/list")
    fun getDigitalBoxList(@HeaderMap headers: Map<String, String>, @Query("pageNum")pageNum: Int?, @Query("pageSize")pageSize: Int?): Call<ResponseDataBean<Any>>

    /**
     * 首页广告数据
     * @param pageType 页面类型
     */
    @GET("/beeToken/equity/shenye/advertisement/config/v2/punch/activity/list/{advertisePageType}")
    fun getDigitalBoxListV2(@HeaderMap headers: Map<String, String>, @Path("advertisePageType")pageType: String): Call<ResponseDataBean<Any>>

    /**
     * 勋章卡赠送
     * @param data 参数
     */
    @POST("/beeToken/order/donation/order/card")
    fun postDonation(@HeaderMap headers: Map<String, String>,@Body data: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * 赠送  可赠送时间
     */
    @GET("/beeToken/equity/equity/card/donation/getDonationConfig/{equityCardId}")
    fun getDonationConfig(@HeaderMap headers: Map<String, String>, @Path("equityCardId") id: String): Call<ResponseDataBean<Any>>

    /**
     * 赠送记录
     * @param pageNum 页码
     * @param pageSize 页码面尺寸
     * @param type 赠送类型 【送出】1 【收到】2
     */
    @GET("/beeToken/equity/equity/card/donation/record/list")
    fun getDonationList(@HeaderMap headers: Map<String, String>,@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("type") type: String?): Call<ResponseDataBean<Any>>

    /**
     * 赠送支付
     * @param id 订单id
     */
    @GET("/beeToken/equity/equity/card/donation/pay/result/{orderId}")
    fun getDonationPayResult(@HeaderMap headers: Map<String, String>, @Path("orderId") id: String): Call<ResponseDataBean<Any>>

    /**
     * 赠送  运营
     */
    @GET("/beeToken/equity/equity/card/donation/getOperationConfiguration")
    fun getOperationConfiguration(@HeaderMap headers: Map<String, String>): Call<ResponseDataBean<Any>>

    /**
     * 乐园快盲购买
     * @param data 参数
     */
    @POST("/beeToken/order/paradise/order/pay")
    fun postParadiseBuy(@HeaderMap headers: Map<String, String>, @Body data: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * 乐园快盲详情
     */
    @GET("/beeToken/equity/shenye/paradise/box/detail/{commodityId}")
    fun getParadiseBoxDetails(@HeaderMap headers: Map<String, String>, @Path("commodityId") id: String): Call<ResponseDataBean<Any>>

    /**
     * 乐园快盲结果
     */
    @GET("/beeToken/equity/shenye/paradise/pay/result/{orderId}")
    fun getParadisePayResult(@HeaderMap headers: Map<String, String>, @Path("orderId") id: String): Call<ResponseDataBean<Any>>

    /**
     * 乐园快盲抢购购买
     * @param data 参数
     */
    @POST("/beeToken/order/equity/order/rush/pay")
    fun postRushPay(@HeaderMap headers: Map<String, String>, @Body data: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * 乐园快盲抢购推荐卡
     */
    @GET("/beeToken/equity/shenye/paradise/jackpot/hint/{punchActivityId}")
    fun getParadiseHintResult(@HeaderMap headers: Map<String, String>, @Path("punchActivityId") id: String): Call<ResponseDataBean<Any>>

    /**
     * 售卖日历
     */
    @GET("/beeToken/equity/equityManager/equityCard/getSaleCalendar")
    fun getSaleCalendar(@HeaderMap headers: Map<String, String>): Call<ResponseDataBean<Any>>

    /**
     * 售卖日历列表
     * @param pageNum 页码
     * @param pageSize 页码面尺寸
     * @param startTime 开始时间 yyyy-MM-dd
     */
    @GET("/beeToken/equity/equityManager/equityCard/getSaleCalendarList")
    fun getSaleCalendarList(@HeaderMap headers: Map<String, String>,@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("startTime") startTime: String): Call<ResponseDataBean<Any>>

    /**
     * 白名单资格
     */
    @GET("/beeToken/equity/equityManager/equityCard/white/qualification")
    fun getWhiteQualification(@HeaderMap headers: Map<String, String>): Call<ResponseDataBean<Any>>

    /**
     * 白名单列表
     */
    @GET("/beeToken/equity/equityManager/equityCard/white/customer/{issueId}")
    fun getWhiteList(@HeaderMap headers: Map<String, String>, @Path("issueId") id: String): Call<ResponseDataBean<Any>>

    /**
     * 订阅
     * @param id 参数
     */
    @POST("/beeToken/equity/equityManager/equityCard/subscribe/{id}")
    fun subscribe(@HeaderMap headers: Map<String, String>, @Path("id") id: String): Call<ResponseDataBean<Any>>

    /**
     * 绑定卡
     * @param customerCardId 卡id
     * @param equityCardId 卡配置id
     */
    @POST("/beeToken/equity/equityManager/equityCard/activateCoupons")
    fun activateCoupons(@HeaderMap headers: Map<String, String>, @Query("customerCardId") customerCardId: String, @Query("equityCardId") equityCardId: String): Call<ResponseDataBean<Any>>

    /**
     * 是否是绑定卡
     * @param customerCardId 卡id
     * @param equityCardId 卡配置id
     */
    @GET("/beeToken/equity/equityManager/equityCard/isActivation")
    fun isActivation(@HeaderMap headers: Map<String, String>, @Query("customerCardId") customerCardId: String, @Query("equityCardId") equityCardId: String): Call<ResponseDataBean<Any>>

    /**
     * 根据手机号获取用户信息
     * @param phone 手机
     */
    @GET("/beeToken/equity/mine/center/getH5CustomerInfoByPhone")
    fun getH5CustomerInfoByPhone(@HeaderMap headers: Map<String, String>, @Query("phone") phone: String): Call<ResponseDataBean<Any>>

    /**
     * 获取指定卡的历史卡号列表
     * @param customerCardId 卡id
     * @param equityCardId 卡配置id
     */
    @GET("/beeToken/equity/equityManager/equityCard/getHistoryCardNoList")
    fun getHistoryCardNoList(@HeaderMap headers: Map<String, String>, @Query("customerCardId") customerCardId: String, @Query("equityCardId") equityCardId: String): Call<ResponseDataBean<Any>>

    /**
     * 获取已失效的id卡
     */
    @GET("/beeToken/equity/equityManager/equityCard/getHistoryCardNoListByCustomer")
    fun getHistoryCardNoListByCustomer(@HeaderMap headers: Map<String, String>): Call<ResponseDataBean<Any>>

    /**
     * 获取卡权益
     * @param id 卡id
     */
    @GET("/beeToken/equity/equityManager/equityCard/customer/merchant/card/equity/{id}")
    fun getMerchantCardEquity(@HeaderMap headers: Map<String, String>, @Path("id") id: String): Call<ResponseDataBean<Any>>

    /**
     * 卡门店店铺
     * @param lat 纬度
     * @param lnt 经度
     * @param merchantEquityCardId 卡id
     * @param shopName 类别
     */
    @GET("/beeToken/equity/equityManager/equityCard/merchant/card/shop/list")
    fun getMerchantShopList(@HeaderMap headers: Map<String, String>, @Query("lat") lat: String?, @Query("lnt") lnt: String?, @Query("merchantEquityCardId") merchantEquityCardId: String, @Query("shopName") shopName: String): Call<ResponseDataBean<Any>>

    /**
     * 激活代金券
     * @param id 卡id
     */
    @PUT("/beeToken/equity/equityManager/equityCard/customer/merchant/card/activate/{id}")
    fun putActivateMerchantCardEquity(@HeaderMap headers: Map<String, String>, @Path("id") id: String): Call<ResponseDataBean<Any>>
}
