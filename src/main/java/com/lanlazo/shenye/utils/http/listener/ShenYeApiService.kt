/*
 * Declares, as a Retrofit interface, the HTTP endpoints for paradise shops, punch activities,
 * equity cards, coupons, collections, banners and orders, with one request per method. A Retrofit
 * instance turns the interface into a working implementation. Calling a method only builds an
 * unexecuted Call; the request goes out when the caller runs execute() or enqueue(). Each method
 * takes a header map first, then path, query or body values. Every reply is decoded into a
 * ResponseDataBean whose payload is typed Any. The interface keeps no state, so the methods carry
 * no call order of their own.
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
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries; a base ending in /api/ still sends /beeToken/... straight
 * after the host. Though the header map and its entries are typed nullable, Retrofit rejects a
 * null map, key or value with an IllegalArgumentException. Each returned Call can run only once;
 * clone() it to retry.
 */
interface ShenYeApiService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null lat or lnt drops that
     * position from the URL rather than sending an empty value. A Double such as 30.5 is written
     * in its toString form, giving lat=30.5. query and isBonus are non-null and always sent; an
     * empty query goes out as query= with no value.
     */
    @GET("/beeToken/equity/shenye/paradise/shop/list")
    fun getParadiseShopList(@HeaderMap headerMap: Map<String?, String?>?, @Query("lat") lat: Double?, @Query("lnt") lnt: Double?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("query") query: String, @Query("isBonus") isBonus: String): Call<ResponseDataBean<Any>>

    /**
     * Retrofit URL-encodes the id before putting it into {id}, so an id holding a slash becomes
     * %2F rather than an extra path segment.
     */
    @GET("/beeToken/equity/shenye/paradise/shop/detail/{id}")
    fun getParadiseDetails(@HeaderMap headerMap: Map<String?, String?>?, @Path("id") id: String): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/paradise/shop/member/detail/{id}")
    fun getParadiseMemberDetails(@HeaderMap headerMap: Map<String?, String?>?, @Path("id") id: String): Call<ResponseDataBean<Any>>

    /**
     * This is a POST without a body parameter: merchantId travels in the query string and Retrofit
     * sends an empty request body.
     */
    @POST("/beeToken/equity/shenye/paradise/shop/member")
    fun postJoinParadiseMember(@HeaderMap headerMap: Map<String?, String?>?, @Query("merchantId") merchantId: String): Call<ResponseDataBean<Any>>

    /**
     * This takes the same paging and shopId values as the v2 variant below; only the path differs,
     * so the caller chooses the server version by picking the method.
     */
    @GET("/beeToken/equity/shenye/paradise/shop/nfr/list")
    fun getParadiseShopNfrList(@HeaderMap headerMap: Map<String?, String?>?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("shopId") shopId: String): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/paradise/shop/nfr/list/v2")
    fun getParadiseShopNfrListV2(@HeaderMap headerMap: Map<String?, String?>?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("shopId") shopId: String): Call<ResponseDataBean<Any>>

    /**
     * Both id and shopId are non-null, so each request carries both keys; an empty string is still
     * sent as a key with no value.
     */
    @GET("/beeToken/equity/shenye/paradise/shop/nfr/detail")
    fun getParadiseShopNfrDetails(@HeaderMap headerMap: Map<String?, String?>?, @Query("id") id: String, @Query("shopId") shopId: String): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/paradise/shop/nfr/detail/v2")
    fun getParadiseShopNfrDetailsV2(@HeaderMap headerMap: Map<String?, String?>?, @Query("id") id: String, @Query("shopId") shopId: String): Call<ResponseDataBean<Any>>

    /**
     * The shop is named here by the merchantId key, while the neighbouring nfr calls use shopId.
     */
    @GET("/beeToken/equity/shenye/paradise/shop/nfr/pay/detail")
    fun getParadiseShopNfrPayDetails(@HeaderMap headerMap: Map<String?, String?>?, @Query("id") id: String, @Query("merchantId") merchantId: String): Call<ResponseDataBean<Any>>

    /**
     * The RequestBody is sent unchanged, with its own media type, and bypasses any converter. The
     * caller must build the content and choose its content type. The path sits under
     * /beeToken/order instead of /beeToken/equity, but both resolve on the same host.
     */
    @POST("/beeToken/order/merchant/equity/order/shop/nfr/pay")
    fun postCardPay(@HeaderMap headerMap: Map<String?, String?>?, @Body requestBody: RequestBody): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/paradise/nfr/to/pay/detail")
    fun getParadiseShopNfrPayWaitDetails(@HeaderMap headerMap: Map<String?, String?>?, @Query("orderId") orderId: String): Call<ResponseDataBean<Any>>

    /**
     * All three identifiers are required strings and go out as separate query keys.
     */
    @GET("/beeToken/equity/shenye/paradise/shop/platform/detail")
    fun getParadiseToShopDetails(@HeaderMap headerMap: Map<String?, String?>?, @Query("punchActivityId") punchActivityId: String, @Query("commodityId") commodityId: String, @Query("shopId") shopId: String): Call<ResponseDataBean<Any>>

    /**
     * Here shopId comes before the paging values in the parameter list. Positional Kotlin calls
     * must follow this order even though the resulting query string is the same.
     */
    @GET("/beeToken/equity/shenye/paradise/shop/equity/card/list")
    fun getParadiseEquityCardList(@HeaderMap headerMap: Map<String?, String?>?, @Query("shopId") shopId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/paradise/shop/equity/card/count")
    fun getParadiseEquityCardCount(@HeaderMap headerMap: Map<String?, String?>?, @Query("shopId") shopId: String): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/paradise/shop/equity/activity/list")
    fun getParadiseActivityCardList(@HeaderMap headerMap: Map<String?, String?>?, @Query("shopId") shopId: String): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/paradise/equity/qrcode")
    fun getParadiseEquityQrcode(@HeaderMap headerMap: Map<String?, String?>?, @Query("equityCardId") equityCardId: String): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/paradise/shop/punch/list")
    fun getParadiseShopBoxList(@HeaderMap headerMap: Map<String?, String?>?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("shopId") shopId: String): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/paradise/shop/trade/punch/activity/list")
    fun getParadisePunchList(@HeaderMap headerMap: Map<String?, String?>?, @Query("shopId") shopId: String): Call<ResponseDataBean<Any>>

    /**
     * This request carries no identifier beyond the headers and the paging values.
     */
    @GET("/beeToken/equity/merchant/shop/collect/list")
    fun getShopCollectList(@HeaderMap headerMap: Map<String?, String?>?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/merchant/shop/collect/num")
    fun getShopCollectNum(@HeaderMap headerMap: Map<String?, String?>?): Call<ResponseDataBean<Any>>

    /**
     * Adding a collection uses POST and removing one uses PUT on unCollect below. Both take a
     * caller-built body, so the field layout of that body is set by the caller and not by this
     * interface.
     */
    @POST("/beeToken/equity/merchant/shop/collect")
    fun postShopCollect(@HeaderMap headerMap: Map<String?, String?>?, @Body requestBody: RequestBody): Call<ResponseDataBean<Any>>

    @PUT("/beeToken/equity/merchant/shop/collect/unCollect")
    fun putShopCollect(@HeaderMap headerMap: Map<String?, String?>?, @Body requestBody: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * This takes the same kind of body as unCollect but goes to the unCollectBatch path.
     */
    @PUT("/beeToken/equity/merchant/shop/collect/unCollectBatch")
    fun putShopCollect2(@HeaderMap headerMap: Map<String?, String?>?, @Body requestBody: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * Unlike the list call below, lat and lnt are nullable Strings here, so the caller formats the
     * coordinates; null still drops the key.
     */
    @GET("/beeToken/equity/shenye/punch/activity/shop/detail")
    fun getShenYeShopDetail(@HeaderMap headerMap: Map<String?, String?>?, @Query("lat") lat: String?, @Query("lnt") lnt: String?, @Query("id") id: String): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/punch/activity/shop/list")
    fun getShenYeShopList(@HeaderMap headerMap: Map<String?, String?>?, @Query("lat") lat: Double?, @Query("lnt") lnt: Double?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/punch/activity/shop/activity/list")
    fun getShenYeShopDetailList(@HeaderMap headerMap: Map<String?, String?>?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("shopId") shopId: String): Call<ResponseDataBean<Any>>

    /**
     * This overloads getCoconutDetails with the five-argument version below. Kotlin picks the
     * version by argument list, and each version targets its own path: this one the third-party
     * detail, the other the platform detail.
     */
    @GET("/beeToken/equity/shenye/punch/activity/shop/activity/third/party/detail")
    fun getCoconutDetails(@HeaderMap headerMap: Map<String?, String?>?, @Query("id") id: String): Call<ResponseDataBean<Any>>

    /**
     * shopId and id are required, and lat and lnt are dropped from the URL when null.
     */
    @GET("/beeToken/equity/shenye/punch/activity/shop/activity/platform/detail")
    fun getCoconutDetails(@HeaderMap headerMap: Map<String?, String?>?, @Query("lat") lat: String?, @Query("lnt") lnt: String?, @Query("id") id: String, @Query("shopId") shopId: String): Call<ResponseDataBean<Any>>

    /**
     * The purchase details travel entirely in the caller-built body; nothing is added to the query
     * string.
     */
    @POST("/beeToken/equity/shenye/punch/activity/buy")
    fun buy(@HeaderMap headerMap: Map<String?, String?>?, @Body requestBody: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * The orderId fills the path segment and is URL-encoded, as with the other path values.
     */
    @GET("/beeToken/equity/shenye/punch/activity/pay/result/{orderId}")
    fun getPayResult(@HeaderMap headerMap: Map<String?, String?>?, @Path("orderId") orderId: String): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/mine/center/getMyOutputValue")
    fun getMyOutputValue(@HeaderMap headerMap: Map<String?, String?>?): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/mine/center/output/manage/list")
    fun getOutputValueRule(@HeaderMap headerMap: Map<String?, String?>?): Call<ResponseDataBean<Any>>

    /**
     * This carries only headers. The trade area value it returns is what getTradeAreaList takes as
     * its tradeArea query key.
     */
    @GET("/beeToken/equity/shenye/trade/punch/activity/config/v1/getTradeArea")
    fun getTradeArea(@HeaderMap headerMap: Map<String?, String?>?): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/trade/punch/activity/config/v1/h5/list")
    fun getTradeAreaList(@HeaderMap headerMap: Map<String?, String?>?, @Query("tradeArea") tradeArea: String): Call<ResponseDataBean<Any>>

    /**
     * id is always sent, and lat and lnt are left out when null.
     */
    @GET("/beeToken/equity/shenye/trade/punch/activity/h5detail")
    fun getTradePunchDetail(@HeaderMap headerMap: Map<String?, String?>?, @Query("id") id: String, @Query("lat") lat: String?, @Query("lnt") lnt: String?): Call<ResponseDataBean<Any>>

    /**
     * This differs from the detail call above by the added shopId query key.
     */
    @GET("/beeToken/equity/shenye/trade/punch/activity/getH5PopDetail")
    fun getTradePunchPopDetail(@HeaderMap headerMap: Map<String?, String?>?, @Query("id") id: String, @Query("shopId") shopId: String, @Query("lat") lat: String?, @Query("lnt") lnt: String?): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/trade/punch/activity/getH5PunchProgress/{id}")
    fun getTradePunchProgress(@HeaderMap headerMap: Map<String?, String?>?, @Path("id") id: String): Call<ResponseDataBean<Any>>

    /**
     * This takes the same orderId-in-path form as getPayResult but uses the trade punch activity
     * path.
     */
    @GET("/beeToken/equity/shenye/trade/punch/activity/order/pay/result/{orderId}")
    fun getPunchPayResult(@HeaderMap headerMap: Map<String?, String?>?, @Path("orderId") orderId: String): Call<ResponseDataBean<Any>>

    /**
     * The payment content is the caller-built body, posted under the /beeToken/order prefix.
     */
    @POST("/beeToken/order/shenye/trade/punch/activity/order/pay")
    fun postPunchPay(@HeaderMap headerMap: Map<String?, String?>?, @Body requestBody: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * Despite its get prefix, this sends a POST whose only content is the body; no query keys are
     * added.
     */
    @POST("/beeToken/equity/shenye/trade/punch/activity/order/verifycation/result")
    fun getPunchVerificationResult(@HeaderMap headerMap: Map<String?, String?>?, @Body requestBody: RequestBody): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/equity/card/recommend/type/v1/list")
    fun getHomeRecommend(@HeaderMap headerMap: Map<String?, String?>?): Call<ResponseDataBean<Any>>

    /**
     * typeId and the paging values are always sent. lat and lnt are nullable Strings, omitted when
     * null.
     */
    @GET("/beeToken/equity/equity/card/config/v1/getEquityCardSummaryList")
    fun getEquityCardSummaryList(@HeaderMap headerMap: Map<String?, String?>?, @Query("typeId") typeId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("lat") lat: String?, @Query("lnt") lnt: String?): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/customer/order/summary/getH5ActivityDetail")
    fun getH5ActivityDetail(@HeaderMap headerMap: Map<String?, String?>?, @Query("id") id: String, @Query("lat") lat: String?, @Query("lnt") lnt: String?): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/advertisement/config/eden/banner/list")
    fun getParadiseBanner(@HeaderMap headerMap: Map<String?, String?>?): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/advertisement/config/v2/getShowType")
    fun getShowType(@HeaderMap headerMap: Map<String?, String?>?): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/advertisement/config/v2/getShenyeBackground")
    fun getShenyeBackground(@HeaderMap headerMap: Map<String?, String?>?): Call<ResponseDataBean<Any>>

    /**
     * advertisePageType is substituted into the path, so each page type is a separate URL rather
     * than a query filter; getHomeLink below uses the same form.
     */
    @GET("/beeToken/equity/shenye/advertisement/config/v2/banner/list/{advertisePageType}")
    fun getHomeBanner(@HeaderMap headerMap: Map<String?, String?>?, @Path("advertisePageType") advertisePageType: String): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/advertisement/config/v2/link/list/{advertisePageType}")
    fun getHomeLink(@HeaderMap headerMap: Map<String?, String?>?, @Path("advertisePageType") advertisePageType: String): Call<ResponseDataBean<Any>>

    /**
     * The paging values are sent as pageNum and pageSize with their Int toString form, for example
     * pageNum=1&pageSize=20.
     */
    @GET("/beeToken/equity/equity/hashRate/change/v1/list")
    fun getEquityChangeList(@HeaderMap headerMap: Map<String?, String?>?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/common/v1/getIntegralPlayRule")
    fun getIntegralPlayRule(@HeaderMap headerMap: Map<String?, String?>?): Call<ResponseDataBean<Any>>

    /**
     * The wallet calls take no shop identifier. Here and in the two calls below, only headers and
     * paging values go out.
     */
    @GET("/beeToken/equity/equityManager/equityCard/current/equity/card/v2")
    fun getWalletEquityCardList(@HeaderMap headerMap: Map<String?, String?>?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/equityManager/equityCard/equity/activity/list")
    fun getWalletActivityCardList(@HeaderMap headerMap: Map<String?, String?>?): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/equityManager/equityCard/equity/card/count")
    fun getWalletEquityCardCount(@HeaderMap headerMap: Map<String?, String?>?): Call<ResponseDataBean<Any>>

    /**
     * lat and lnt are nullable Doubles here, as in the shop lists, while id is always sent.
     */
    @GET("/beeToken/equity/shenye/customer/coupon/platform/detail")
    fun getPlatformDetails(@HeaderMap headerMap: Map<String?, String?>?, @Query("lat") lat: Double?, @Query("lnt") lnt: Double?, @Query("id") id: String): Call<ResponseDataBean<Any>>

    /**
     * couponId and name are non-null, so an empty name is still sent as name= and reaches the
     * server as an empty filter. lat and lnt are omitted when null.
     */
    @GET("/beeToken/equity/shenye/punch/activity/shop/activity/platform/use/list")
    fun getPlatformShopList(@HeaderMap headerMap: Map<String?, String?>?, @Query("lat") lat: String?, @Query("lnt") lnt: String?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("couponId") couponId: String, @Query("name") name: String): Call<ResponseDataBean<Any>>

    /**
     * type is a required String and is always sent alongside the paging values.
     */
    @GET("/beeToken/equity/shenye/customer/coupon/thirdly/list")
    fun getThirdlyList(@HeaderMap headerMap: Map<String?, String?>?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("type") type: String): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/customer/coupon/platform/list")
    fun getPlatformList(@HeaderMap headerMap: Map<String?, String?>?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("status") status: String): Call<ResponseDataBean<Any>>

    /**
     * use and refundHint are GET requests with the id in the path and no body.
     */
    @GET("/beeToken/equity/shenye/customer/coupon/use/{id}")
    fun use(@HeaderMap headerMap: Map<String?, String?>?, @Path("id") id: String): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/customer/coupon/refund/hint/{id}")
    fun refundHint(@HeaderMap headerMap: Map<String?, String?>?, @Path("id") id: String): Call<ResponseDataBean<Any>>

    /**
     * refundApply and refund below are PUT requests that take no body parameter, so Retrofit sends
     * an empty body. refundApply keys on orderId and refund keys on id.
     */
    @PUT("/beeToken/equity/shenye/customer/coupon/refund/apply/{orderId}")
    fun refundApply(@HeaderMap headerMap: Map<String?, String?>?, @Path("orderId") orderId: String): Call<ResponseDataBean<Any>>

    @PUT("/beeToken/equity/shenye/customer/coupon/refund/{id}")
    fun refund(@HeaderMap headerMap: Map<String?, String?>?, @Path("id") id: String): Call<ResponseDataBean<Any>>

    /**
     * Both cancel calls are bodiless PUTs that differ only in path: one goes under paradise and
     * one under integral commodity exchange.
     */
    @PUT("/beeToken/equity/shenye/paradise/cancel/{id}")
    fun putCancelBoxOrder(@HeaderMap headerMap: Map<String?, String?>?, @Path("id") id: String): Call<ResponseDataBean<Any>>

    @PUT("/beeToken/equity/integral/commodity/v1/exchange/cancel/{id}")
    fun putCancelExchangeOrder(@HeaderMap headerMap: Map<String?, String?>?, @Path("id") id: String): Call<ResponseDataBean<Any>>

    /**
     * This PUT combines a path id with a caller-built body; both are needed for every call.
     */
    @PUT("/beeToken/equity/customer/order/summary/getPunchActivityStatus/{id}")
    fun getDigitalBoxPay(@HeaderMap headerMap: Map<String?, String?>?, @Path("id") id: String, @Body requestBody: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * This payment request and the box payment below send only a caller-built body, under the
     * /beeToken/order prefix.
     */
    @PUT("/beeToken/order/change/order/exchange/toPay")
    fun getShenYeJSPay(@HeaderMap headerMap: Map<String?, String?>?, @Body requestBody: RequestBody): Call<ResponseDataBean<Any>>

    @PUT("/beeToken/order/paradise/order/toPay")
    fun getShenYeBoxPay(@HeaderMap headerMap: Map<String?, String?>?, @Body requestBody: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * The punchActivityId fills the path here, while getJackpotRankList below sends it as a query
     * key next to the paging values.
     */
    @GET("/beeToken/equity/shenye/paradise/customer/jackpot/detail/{punchActivityId}")
    fun getJackpotDetails(@HeaderMap headerMap: Map<String?, String?>?, @Path("punchActivityId") punchActivityId: String): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/paradise/customer/jackpot/list")
    fun getJackpotList(@HeaderMap headerMap: Map<String?, String?>?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/paradise/jackpot/rank/list")
    fun getJackpotRankList(@HeaderMap headerMap: Map<String?, String?>?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("punchActivityId") punchActivityId: String): Call<ResponseDataBean<Any>>

    /**
     * The box to use is described entirely by the body, whereas activateBox below names its box by
     * a path id and sends an empty POST body.
     */
    @POST("/beeToken/equity/shenye/paradise/use/customer/box")
    fun useBox(@HeaderMap headerMap: Map<String?, String?>?, @Body requestBody: RequestBody): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/mine/center/marketPlantButton")
    fun marketPlantButton(@HeaderMap headerMap: Map<String?, String?>?): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/mine/center/marketCommodityType")
    fun marketCommodityType(@HeaderMap headerMap: Map<String?, String?>?): Call<ResponseDataBean<Any>>

    /**
     * name is always sent. type is nullable, so a null type leaves the key out and an empty one
     * sends type=.
     */
    @GET("/beeToken/equity/shenye/search/list")
    fun getSearchList(@HeaderMap headerMap: Map<String?, String?>?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("name") name: String, @Query("type") type: String?): Call<ResponseDataBean<Any>>

    @POST("/beeToken/equity/shenye/paradise/activate/customer/box/{id}")
    fun activateBox(@HeaderMap headerMap: Map<String?, String?>?, @Path("id") id: String): Call<ResponseDataBean<Any>>

    /**
     * id and shopId are both required and go out as query keys.
     */
    @GET("/beeToken/equity/equityManager/equityCard/asset/package/detail")
    fun getAssetPackageDetails(@HeaderMap headerMap: Map<String?, String?>?, @Query("id") id: String, @Query("shopId") shopId: String): Call<ResponseDataBean<Any>>

    /**
     * The list and listV2 variants filter under different query keys: status here and showStatus
     * in v2. Passing a value meant for one to the other changes which key the server receives.
     */
    @GET("/beeToken/equity/shenye/paradise/customer/platform/list")
    fun getDigitalPlatformList(@HeaderMap headerMap: Map<String?, String?>?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("status") status: String): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/paradise/customer/platform/listV2")
    fun getDigitalPlatformListV2(@HeaderMap headerMap: Map<String?, String?>?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("showStatus") showStatus: String): Call<ResponseDataBean<Any>>

    @GET("/beeToken/equity/shenye/paradise/customer/platform/detail")
    fun getDigitalPlatformDetails(@HeaderMap headerMap: Map<String?, String?>?, @Query("id") id: String): Call<ResponseDataBean<Any>>

    /**
     * This carries only headers; the call has no other input.
     */
    @GET("/beeToken/equity/shenye/paradise/wait/draw/nfr")
    fun getDigitalPlatformWaitDrawNfr(@HeaderMap headerMap: Map<String?, String?>?): Call<ResponseDataBean<Any>>

}
