/*
 * Declares the account-side HTTP endpoints: captcha and SMS checks, profile and trade password,
 * addresses, wallet and asset data, medals, donations, orders and exchanges, announcements,
 * notifications and questions. Retrofit generates the implementation, and each method maps its
 * arguments onto one request: @Path fills URL segments, @Query adds query parameters, each
 * header-map entry becomes a header, and @Body sends a caller-built RequestBody unchanged. The
 * interface keeps no state, so callers supply headers on every call. A returned Call does nothing
 * until it is executed or enqueued and can run once only. Paths start with a slash and so resolve
 * from the host root of the base URL.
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
 * Every method takes the header map first and returns an untyped ResponseDataBean payload. The two
 * getOrderList methods are overloads with different parameter lists, and Kotlin chooses between
 * them by the arguments given.
 */
interface UserApiService {
    /**
     * Sends only headers; whatever the captcha depends on comes from those headers or from server
     * state.
     */
    @GET("/beeToken/equity/personal/center/captchaImage")
    fun captchaImage(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * Sends a header-only GET; the phone or account the code applies to is not a parameter here,
     * so it can come only from the headers or the server side.
     */
    @GET("/beeToken/equity/mine/center/sms/code")
    fun getForgetSmsCode(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * The body is sent as built, so its media type and encoding are whatever the caller gave the
     * RequestBody.
     */
    @POST("/beeToken/equity/mine/center/sms/verification")
    fun forgetSmsCodeVerification(
        @HeaderMap
        headers: Map<String, String>,
        @Body
        body: RequestBody
    ): Call<ResponseDataBean<Any>>

    /**
     * App版本详情
     */
    @GET("/beeToken/equity/common/v1/app/detail")
    fun getAppVersion(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * 头像设置
     */
    @PUT("/beeToken/equity/mine/center/set/avatar")
    fun putAvatar(
        @HeaderMap
        headers: Map<String, String>,
        @Query("avatar")
        avatar: String
    ): Call<ResponseDataBean<Any>>

    @PUT("/beeToken/equity/mine/center/set/nickName")
    fun putNickName(
        @HeaderMap
        headers: Map<String, String>,
        @Query("nickName")
        nickName: String
    ): Call<ResponseDataBean<Any>>

    /**
     * 设置交易密码
     */
    @PUT("/beeToken/equity/mine/center/setTradePassword")
    fun setTradePassword(
        @HeaderMap
        headers: Map<String, String>,
        @Body
        body: RequestBody
    ): Call<ResponseDataBean<Any>>

    /**
     * 修改交易密码
     */
    @PUT("/beeToken/equity/mine/center/updateTradePassword")
    fun updateTradePassword(
        @HeaderMap
        headers: Map<String, String>,
        @Body
        body: RequestBody
    ): Call<ResponseDataBean<Any>>

    /**
     * Header-only GET, so the wallet returned depends only on who the headers identify.
     */
    @GET("/beeToken/equity/mine/center/getMyWalletInfo")
    fun getMyWalletInfo(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * Header-only GET; it takes no filter or paging arguments.
     */
    @GET("/beeToken/equity/mine/center/announcement/num")
    fun getAnnouncementNum(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * Reaches a distinct `limit/list` path with no paging arguments, unlike getAnnouncementList,
     * which pages.
     */
    @GET("/beeToken/equity/mine/center/announcement/limit/list")
    fun getAnnouncementListFive(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * A PUT with only a path id; Retrofit supplies an empty body because OkHttp requires one for
     * PUT.
     */
    @PUT("/beeToken/equity/mine/center/setDefault/{id}")
    fun putAddressDefault(
        @HeaderMap
        headers: Map<String, String>,
        @Path("id")
        id: String
    ): Call<ResponseDataBean<Any>>

    /**
     * 修改编辑地址
     */
    @PUT("/beeToken/equity/mine/center/address")
    fun putAddress(
        @HeaderMap
        headers: Map<String, String>,
        @Body
        body: RequestBody
    ): Call<ResponseDataBean<Any>>

    /**
     * 获取地址详情
     */
    @GET("/beeToken/equity/mine/center/address/getInfo/{id}")
    fun getAddress(
        @HeaderMap
        headers: Map<String, String>,
        @Path("id")
        id: String
    ): Call<ResponseDataBean<Any>>

    /**
     * 获取默认地址信息
     */
    @PUT("/beeToken/equity/mine/center/getDefaultAddress")
    fun getDefaultAddress(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * 增加地址
     */
    @POST("/beeToken/equity/mine/center/address")
    fun addAddress(
        @HeaderMap
        headers: Map<String, String>,
        @Body
        body: RequestBody
    ): Call<ResponseDataBean<Any>>

    /**
     * Pages through addresses; both paging values are non-null Ints and always appear in the
     * query.
     */
    @GET("/beeToken/equity/mine/center/address/list")
    fun getAddressList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("pageNum")
        pageNum: Int,
        @Query("pageSize")
        pageSize: Int
    ): Call<ResponseDataBean<Any>>

    /**
     * Pages the invitation ranking, while getInviteRank below fetches a single ranking with no
     * paging.
     */
    @GET("/beeToken/equity/invite/rank/list")
    fun getInviteRankList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("pageNum")
        pageNum: Int,
        @Query("pageSize")
        pageSize: Int
    ): Call<ResponseDataBean<Any>>

    /**
     * Header-only GET with no parameters.
     */
    @GET("/beeToken/equity/invite/customer/rank")
    fun getInviteRank(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * Header-only GET on the login path group, so the asset status depends only on the headers.
     */
    @GET("/beeToken/equity/app/v1/customer/login/getCustomerAssetStatus")
    fun getCustomerAssetStatus(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * Header-only GET with no parameters.
     */
    @GET("/beeToken/equity/equityManager/equityCard/getCustomerCardFunctionType")
    fun getCustomerCardFunctionType(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>


    /**
     * Header-only GET; the order id it returns is not tied to any argument.
     */
    @GET("/beeToken/equity/equity/card/config/v1/getLimitTimeActivityOrderId")
    fun getLimitTimeActivityOrderId(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * medalId is URL-encoded into `{medalId}`; for example "5" yields `…/medal/cardno/5`.
     */
    @GET("/beeToken/equity/shenye/medal/cardno/{medalId}")
    fun getMedalCardNo(
        @HeaderMap headers: Map<String, String>,
        @Path("medalId") medalId: String
    ): Call<ResponseDataBean<Any>>

    @POST("/beeToken/equity/shenye/medal/activate/{medalId}")
    fun getMedalActivate(
        @HeaderMap headers: Map<String, String>,
        @Path("medalId") medalId: String
    ): Call<ResponseDataBean<Any>>

    /**
     * The path takes a customerMedalId rather than a medalId; a POST with no body, sent empty.
     */
    @POST("/beeToken/equity/shenye/medal/promotion/{customerMedalId}")
    fun getMedalUp(
        @HeaderMap headers: Map<String, String>,
        @Path("customerMedalId") customerMedalId: String
    ): Call<ResponseDataBean<Any>>

    /**
     * Has the same medalId path pattern as getMedalCardNo, but targets the card-image route.
     */
    @GET("/beeToken/equity/shenye/medal/equity/card/image/{medalId}")
    fun getMedalImageList(
        @HeaderMap headers: Map<String, String>,
        @Path("medalId") medalId: String
    ): Call<ResponseDataBean<Any>>

    /**
     * 获取钱包信息
     */
    @GET("/beeToken/equity/mine/center/customer/wallet")
    fun getCustomerWallet(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * assetType is nullable; when it is null Retrofit omits it, so the server receives no
     * asset-type filter.
     */
    @GET("/beeToken/equity/equity/card/donation/getEquityCardDonationList")
    fun getEquityCardDonationList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("assetType")
        assetType: Int?
    ): Call<ResponseDataBean<Any>>

    /**
     * Header-only GET with no paging, so the whole list arrives in one response.
     */
    @GET("/beeToken/equity/mine/center/customer/recently/nfr/list")
    fun getCustomerRecentlyNfrList(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * 获取资产赠送记录记录列表
     */
    @GET("/beeToken/equity/platform/wallet/v1/record/list")
    fun getIntegralGiveRecordList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("pageNum")
        pageNum: Int,
        @Query("pageSize")
        pageSize: Int,
        @Query("type")
        type: String?
    ): Call<ResponseDataBean<Any>>

    /**
     * 获取资产赠送详情
     */
    @GET("/beeToken/equity/platform/wallet/v1/pay/result/{orderId}")
    fun getIntegralGiveResult(
        @HeaderMap
        headers: Map<String, String>,
        @Path("orderId")
        orderId: String
    ): Call<ResponseDataBean<Any>>

    /**
     * 资产赠送
     */
    @POST("/beeToken/order/donation/order/integral")
    fun postIntegralGive(
        @HeaderMap
        headers: Map<String, String>,
        @Body
        body: RequestBody
    ): Call<ResponseDataBean<Any>>

    @POST("/beeToken/equity/platform/wallet/v1/cancel/{orderId}")
    fun postIntegralGiveCancel(
        @HeaderMap
        headers: Map<String, String>,
        @Path("orderId")
        orderId: String?
    ): Call<ResponseDataBean<Any>>

    /**
     * Has the same rules as postIntegralGiveCancel: a null orderId fails when the request is
     * built, and the body is empty.
     */
    @POST("/beeToken/equity/equity/card/donation/cancel/{orderId}")
    fun postEquityCardDonationCancel(
        @HeaderMap
        headers: Map<String, String>,
        @Path("orderId")
        orderId: String?
    ): Call<ResponseDataBean<Any>>

    /**
     * Header-only GET; the trailing comma after the map is allowed by Kotlin and has no effect.
     */
    @GET("/beeToken/equity/shenye/bonus/pool/detail")
    fun getPoolDetail(
        @HeaderMap
        headers: Map<String, String>,
    ): Call<ResponseDataBean<Any>>

    /**
     * 领取生息
     */
    @POST("/beeToken/equity/shenye/bonus/pool/bonus/receive")
    fun postPoolReceive(
        @HeaderMap
        headers: Map<String, String>,
        @Body
        body: RequestBody
    ): Call<ResponseDataBean<Any>>

    /**
     * 获取生息记录
     */
    @GET("/beeToken/equity/shenye/bonus/pool/record")
    fun getPoolRecord(
        @HeaderMap
        headers: Map<String, String>,
        @Query("bonusPoolId") bonusPoolId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ResponseDataBean<Any>>

    /**
     * 获取资产赠送可赠送卡牌
     */
    @GET("/beeToken/equity/equity/card/donation/getCustomerEquityCardDonationList")
    fun getCustomerEquityCardDonationList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("equityCardId")
        equityCardId: String?
    ): Call<ResponseDataBean<Any>>

    /**
     * Header-only GET with no parameters.
     */
    @GET("/beeToken/equity/platform/wallet/v1/getDonationConfig")
    fun getDonationConfig(
        @HeaderMap
        headers: Map<String, String>,
    ): Call<ResponseDataBean<Any>>

    /**
     * Pages activities with pageNum and pageSize, which are always present.
     */
    @GET("/beeToken/equity/choiceness/activity/v1/list")
    fun getActivityList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("pageNum")
        pageNum: Int,
        @Query("pageSize")
        pageSize: Int
    ): Call<ResponseDataBean<Any>>

    /**
     * The Kotlin parameter equityCode is sent under the query name `code`, because Retrofit uses
     * the annotation value, not the parameter name.
     */
    @GET("/beeToken/equity/common/v1/merchant/equity/code")
    fun getMerchantEquityCode(
        @HeaderMap
        headers: Map<String, String>,
        @Query("code") equityCode: String
    ): Call<ResponseDataBean<Any>>

    /**
     * Uses the same `code` query mapping as getMerchantEquityCode, but requests the inventory
     * route.
     */
    @GET("/beeToken/equity/common/v1/equity/inventory/code")
    fun getEquityInventoryCode(
        @HeaderMap
        headers: Map<String, String>,
        @Query("code") equityCode: String
    ): Call<ResponseDataBean<Any>>

    /**
     * Requests the payment result for one order, with orderId placed in the path.
     */
    @GET("/beeToken/equity/integral/commodity/v1/pay/result/{orderId}")
    fun getIntegralPayResult(
        @HeaderMap headers: Map<String, String>,
        @Path("orderId") orderId: String
    ): Call<ResponseDataBean<Any>>

    /**
     * query and changeType are dropped when null, and paging is always sent. For example `(h,
     * null, "1", 1, 10)` gives `?changeType=1&pageNum=1&pageSize=10`.
     */
    @GET("/beeToken/equity/customer/change/order/list")
    fun getExchangeList(
        @HeaderMap headers: Map<String, String>,
        @Query("query") query: String?,
        @Query("changeType") changeType: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ResponseDataBean<Any>>

    /**
     * 获取CoCo信息
     */
    @GET("/beeToken/equity/integral/commodity/v1/coco")
    fun getExchangeCoCoInfo(
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * date is passed through as a URL-encoded string, and nothing here checks its format.
     */
    @GET("/beeToken/equity/mine/center/coco/bonus/history")
    fun getBonusHistory(
        @HeaderMap headers: Map<String, String>,
        @Query("date") date: String,
    ): Call<ResponseDataBean<Any>>

    /**
     * 获取CoCo生息信息
     */
    @GET("/beeToken/equity/mine/center/coco/bonus/info")
    fun getBonusInfo(
        @HeaderMap headers: Map<String, String>,
    ): Call<ResponseDataBean<Any>>

    /**
     * Fetches details by id placed in the path.
     */
    @GET("/beeToken/equity/integral/commodity/v1/coco/detail/{id}")
    fun getExchangeCoCoDetails(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String
    ): Call<ResponseDataBean<Any>>

    /**
     * Fetches one exchange order by its path id.
     */
    @GET("/beeToken/equity/customer/change/order/getInfo/{id}")
    fun getExchangeInfo(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String
    ): Call<ResponseDataBean<Any>>

    /**
     * The shorter getOrderList overload: status is omitted when null, and paging is always sent.
     */
    @GET("/beeToken/equity/equity/order/list")
    fun getOrderList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("status") status: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ResponseDataBean<Any>>

    /**
     * The longer overload requests a different path. status, functionType, search and orderType
     * are each omitted when null, so `(h, null, null, null, null, 1, 20)` sends only paging.
     */
    @GET("/beeToken/equity/customer/order/summary/list")
    fun getOrderList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("status") status: String?,
        @Query("functionType") functionType: String?,
        @Query("search") search: String?,
        @Query("orderType") orderType: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ResponseDataBean<Any>>

    /**
     * Both id and orderType are non-null and always sent, so the server gets both keys.
     */
    @GET("/beeToken/equity/customer/order/summary/detail")
    fun getOrderDetail(
        @HeaderMap
        headers: Map<String, String>,
        @Query("id") id: String,
        @Query("orderType") orderType: String
    ): Call<ResponseDataBean<Any>>

    /**
     * A PUT that carries only a path id; Retrofit sends an empty body.
     */
    @PUT("/beeToken/equity/equity/order/cancel/{id}")
    fun putCancelOrder(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String
    ): Call<ResponseDataBean<Any>>

    /**
     * Has the same shape as putCancelOrder, but uses the `rush/cancel` path, so the two are told
     * apart by URL.
     */
    @PUT("/beeToken/equity/equity/order/rush/cancel/{id}")
    fun putCancelRushOrder(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String
    ): Call<ResponseDataBean<Any>>

    /**
     * Fetches one commodity by its path id.
     */
    @GET("/beeToken/equity/integral/commodity/v1/getInfo/{id}")
    fun getCommodityInfo(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String
    ): Call<ResponseDataBean<Any>>

    /**
     * The argument named addressId is sent as the `type` query parameter and is left out when
     * null.
     */
    @GET("/beeToken/equity/integral/commodity/v1/list")
    fun getCommodityList(
        @HeaderMap headers: Map<String, String>,
        @Query("type") addressId: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ResponseDataBean<Any>>

    /**
     * 兑换商品
     */
    @PUT("/beeToken/equity/integral/commodity/v1/coco/change")
    fun exchangeCoCoCommodity(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseDataBean<Any>>

    /**
     * 兑换商品
     */
    @PUT("/beeToken/order/change/order/exchange")
    fun exchangeCommodity(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseDataBean<Any>>

    /**
     * The Int argument is sent as `type`; it is non-null, so the parameter is always present, for
     * example `type=1`.
     */
    @GET("/beeToken/equity/cardrecommend/banner/list")
    fun getBannerList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("type") addressId: Int
    ): Call<ResponseDataBean<Any>>

    /**
     * Header-only GET with no parameters.
     */
    @GET("/beeToken/equity/box/activity/getCurrentInviteActivity")
    fun getCurrentInviteActivity(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * medalId is URL-encoded into the path.
     */
    @GET("/beeToken/equity/shenye/medal/description/{medalId}")
    fun getMedalDescription(
        @HeaderMap
        headers: Map<String, String>,
        @Path("medalId") medalId: String
    ): Call<ResponseDataBean<Any>>

    /**
     * 获取钱包页勋章详情
     */
    @GET("/beeToken/equity/shenye/medal/wallet/medal/list")
    fun getWalletMedalList(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * 获取升级勋章卡片
     */
    @GET("/beeToken/equity/shenye/medal/upgrade/page/{industryId}")
    fun getMedalUpgrade(
        @HeaderMap
        headers: Map<String, String>,
        @Path("industryId") industryId: String
    ): Call<ResponseDataBean<Any>>

    /**
     * Header-only GET; it returns the list of industries whose ids suit getMedalUpgrade's
     * industryId.
     */
    @GET("/beeToken/equity/shenye/medal/upgrade/industry/list")
    fun getMedalIndustryList(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * 获取勋章墙上列表
     */
    @GET("/beeToken/equity/shenye/medal/wall/list")
    fun getMedalList(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * 获取邀请码
     */
    @GET("/beeToken/equity/box/activity/inviteQRCode")
    fun inviteQRCode(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * 获取引用人列表
     */
    @GET("/beeToken/equity/box/activity/getReferrerCustomerList")
    fun getReferrerCustomerList(
        @HeaderMap
        headers: Map<String, String>,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ResponseDataBean<Any>>

    /**
     * Header-only GET on the customer profile path.
     */
    @GET("/beeToken/equity/mine/center/customer")
    fun getUserinfo(
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * Header-only GET on the `wealthInfo` path, which differs from the path getMyWalletInfo uses.
     */
    @GET("/beeToken/equity/mine/center/wealthInfo")
    fun getWalletInfo(
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * Header-only GET with no parameters.
     */
    @GET("/beeToken/equity/mine/center/getCoin")
    fun getCoin(
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * 获取CoCo资产列表
     */
    @GET("/beeToken/equity/mine/center/coin/list")
    fun getCoinList(
        @HeaderMap headers: Map<String, String>,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("platformAssetType") assetType: String,
    ): Call<ResponseDataBean<Any>>

    /**
     * Header-only GET; the trailing comma is only syntax.
     */
    @GET("/beeToken/equity/mine/center/getIntegral")
    fun getIntegral(
        @HeaderMap headers: Map<String, String>,
    ): Call<ResponseDataBean<Any>>

    /**
     * Header-only GET; the code it returns is tied only to the headers.
     */
    @GET("/beeToken/equity/personal/center/asset/qrcode")
    fun getAssetCode(
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * The scanned content is sent URL-encoded under the query name `query`.
     */
    @GET("/beeToken/equity/personal/center/asset/qrcode/scan")
    fun getAssetCodeScan(
        @HeaderMap headers: Map<String, String>,
        @Query("query") query: String
    ): Call<ResponseDataBean<Any>>

    /**
     * The Kotlin parameter query is sent as `qrcode`, not as `query`.
     */
    @GET("/beeToken/equity/personal/center/scan/asset/qrcode/info")
    fun getScanInfo(
        @HeaderMap headers: Map<String, String>,
        @Query("qrcode") query: String
    ): Call<ResponseDataBean<Any>>

    /**
     * A POST with no body, so Retrofit sends it empty.
     */
    @POST("/beeToken/equity/app/v1/customer/login/logOff")
    fun logOff(
        @HeaderMap
        headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * 公告详情
     */
    @GET("/beeToken/equity/mine/center/announcement/getInfo/{id}")
    fun getAnnouncementDetail(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String
    ): Call<ResponseDataBean<Any>>

    /**
     * 公告列表
     */
    @GET("/beeToken/equity/mine/center/announcement/list")
    fun getAnnouncementList(
        @HeaderMap headers: Map<String, String>,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ResponseDataBean<Any>>

    /**
     * Shares its path with putReadName; GET reads the data and PUT writes it.
     */
    @GET("/beeToken/equity/personal/center/real/name")
    fun getReadName(
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * A PUT with a caller-built body on the same path as getReadName.
     */
    @PUT("/beeToken/equity/personal/center/real/name")
    fun putReadName(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseDataBean<Any>>

    /**
     * 消息列表
     */
    @GET("/beeToken/equity/equityManager/equityCard/list")
    fun getNotifyList(
        @HeaderMap headers: Map<String, String>,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ResponseDataBean<Any>>

    /**
     * 是否有未读信息
     */
    @GET("/beeToken/equity/equityManager/equityCard/unread/has")
    fun getNotifyUnRead(
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * 消息列表关注
     */
    @GET("/beeToken/equity/equityManager/equityCard/attention/list")
    fun getFocusList(
        @HeaderMap headers: Map<String, String>,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ResponseDataBean<Any>>

    /**
     * 关注
     */
    @PUT("/beeToken/equity/equityManager/equityCard/attention")
    fun putFocus(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseDataBean<Any>>

    /**
     * Fetches one message by its path id.
     */
    @GET("/beeToken/equity/equityManager/equityCard/message/detail/{id}")
    fun getNotifyDetail(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String
    ): Call<ResponseDataBean<Any>>

    /**
     * 排序
     */
    @PUT("/beeToken/equity/equityManager/equityCard/setCardListSort")
    fun setCardListSort(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseDataBean<Any>>

    /**
     * Sends the caller's body unchanged by PUT to the SMS trade-password path.
     */
    @PUT("/beeToken/equity/mine/center/setSmsTradePassword")
    fun setSmsTradePassword(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseDataBean<Any>>

    /**
     * Header-only GET with no parameters.
     */
    @GET("/beeToken/equity/shenye/question/type/list")
    fun questionType(
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseDataBean<Any>>

    /**
     * Fetches one content item by id placed in the path.
     */
    @GET("/beeToken/equity/shenye/question/content/getInfo/{id}")
    fun questionTypeContent(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String
    ): Call<ResponseDataBean<Any>>

}
