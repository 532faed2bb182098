/*
 * Turns app requests into asynchronous Retrofit calls whose results come back through a listener,
 * never as a return value. Each full method calls refreshHeaders(), gets a ShenYeApiService
 * implementation from retrofit, and passes headers plus its arguments; collectShops, useBox, buy
 * and getPunchVerificationResult instead send a JSON body built with Gson. Each call is enqueued
 * with a callback from createCallback, which receives the caller's listener, a TypeToken subclass
 * naming ResponseDataBean of the expected payload, and a string tag. The one-line methods at the
 * end forward to the full methods under the names screens use, filling defaults such as pageSize
 * 10 or renaming arguments.
 */
package app.api.equitycard

import com.google.gson.Gson
import com.lanlazo.shenye.utils.http.bean.ApplyStoreBean
import com.lanlazo.shenye.utils.http.bean.BannerBean
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.CardPayBean
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.CollectShopBean
import com.lanlazo.shenye.utils.http.bean.DigitalBoxDetailsBean
import com.lanlazo.shenye.utils.http.bean.HomeDigitalBean
import com.lanlazo.shenye.utils.http.bean.HomeOneGameBean
import com.lanlazo.shenye.utils.http.bean.HomeRecommendBean
import com.lanlazo.shenye.utils.http.bean.JackpotBean
import com.lanlazo.shenye.utils.http.bean.LinkBean
import com.lanlazo.shenye.utils.http.bean.OneGameBean
import com.lanlazo.shenye.utils.http.bean.OneGameDetailBean
import com.lanlazo.shenye.utils.http.bean.OutputChangeBean
import com.lanlazo.shenye.utils.http.bean.OutputValueBean
import com.lanlazo.shenye.utils.http.bean.OutputValueRuleBean
import com.lanlazo.shenye.utils.http.bean.ParadiseShopBean
import com.lanlazo.shenye.utils.http.bean.ParadiseToShopBean
import com.lanlazo.shenye.utils.http.bean.PlatformCouponBean
import com.lanlazo.shenye.utils.http.bean.ProgressBean
import com.lanlazo.shenye.utils.http.bean.RequestBean
import com.lanlazo.shenye.utils.http.bean.SearchBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityDetailBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopBean
import com.lanlazo.shenye.utils.http.bean.ShopMemberBean
import com.lanlazo.shenye.utils.http.bean.ShopVOBean
import com.lanlazo.shenye.utils.http.bean.TGCardBean
import com.lanlazo.shenye.utils.http.bean.ThirdlyCouponBean
import com.lanlazo.shenye.utils.http.bean.TitleListBean
import com.lanlazo.shenye.utils.http.bean.UseBean
import com.lanlazo.shenye.utils.http.bean.WalletButtonBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import com.lanlazo.shenye.utils.http.listener.ShenYeApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Inherits retrofit, headers, refreshHeaders and createCallback from ApiClient and declares no
 * fields of its own; each result goes only to the listener passed with that call.
 */
class ShopApi : ApiClient() {

    /**
     * Fetches a ProgressBean for one id; the payload is parsed through TradePunchProgressType.
     */
    fun getTradePunchProgress(listener: OnHttpResponseListener<ProgressBean>, id: String) {
        // Runs before headers is read on the next line, so the request carries whatever
        // refreshHeaders has just left there; every full method below keeps this same order.
        refreshHeaders()

        // Retrofit builds a proxy for the interface on each create call; enqueue returns at once,
        // and the callback runs once the call completes or fails.
        retrofit.create(ShenYeApiService::class.java).getTradePunchProgress(headers, id)
            .enqueue(createCallback(listener, TradePunchProgressType(), "getTradePunchPopDetail"))
    }

    /**
     * pageSize defaults to 10 but sits before id, so a caller who keeps the default must name id,
     * e.g. getJackpotRankList(l, 1, id = "x").
     */
    fun getJackpotRankList(
        listener: OnHttpResponseListener<BaseListBean<JackpotBean>>,
        page: Int,
        pageSize: Int = 10,
        id: String
    ) {
        refreshHeaders()

        retrofit.create(ShenYeApiService::class.java).getJackpotRankList(headers, page, pageSize, id)
            .enqueue(createCallback(listener, JackpotRankListType(), "getJackpotRankList"))
    }

    fun getWalletActivityCardList(listener: OnHttpResponseListener<List<OneGameBean>>) {
        refreshHeaders()

        // A headers-only request whose payload is a plain List<OneGameBean> rather than a paged
        // BaseListBean.
        retrofit.create(ShenYeApiService::class.java).getWalletActivityCardList(headers)
            .enqueue(createCallback(listener, ActivityCardListType(), "getWalletActivityCardList"))
    }

    /**
     * The listener is declared as out Int?, so a listener for Int or for Int? both fit; the count
     * itself is parsed as a nullable Int.
     */
    fun getWalletEquityCardCount(listener: OnHttpResponseListener<out Int?>) {
        refreshHeaders()

        retrofit.create(ShenYeApiService::class.java).getWalletEquityCardCount(headers)
            .enqueue(createCallback(listener, WalletEquityCardCountType(), "getWalletEquityCardCount"))
    }

    fun getMarketCommodityType(listener: OnHttpResponseListener<List<TitleListBean>>) {
        refreshHeaders()

        // The public name differs from the service method it calls, marketCommodityType, and the
        // tag given to createCallback uses the service name.
        retrofit.create(ShenYeApiService::class.java).marketCommodityType(headers)
            .enqueue(createCallback(listener, MarketCommodityTypeType(), "marketCommodityType"))
    }

    /**
     * Pages through the wallet card list, with pageSize 10 unless a caller gives one; the
     * page-only getCardList overload lands here.
     */
    fun getWalletEquityCardList(
        listener: OnHttpResponseListener<BaseListBean<TGCardBean>>,
        page: Int,
        pageSize: Int = 10
    ) {
        refreshHeaders()

        retrofit.create(ShenYeApiService::class.java).getWalletEquityCardList(headers, page, pageSize)
            .enqueue(createCallback(listener, WalletEquityCardListType(), "getWalletEquityCardList"))
    }

    fun getMarketPlantButton(listener: OnHttpResponseListener<WalletButtonBean>) {
        refreshHeaders()

        // A headers-only request for one WalletButtonBean, sent through the service's
        // marketPlantButton.
        retrofit.create(ShenYeApiService::class.java).marketPlantButton(headers)
            .enqueue(createCallback(listener, MarketPlantButtonType(), "marketPlantButton"))
    }

    fun getMyOutputValue(listener: OnHttpResponseListener<OutputValueBean>) {
        refreshHeaders()

        // A headers-only request whose payload is parsed as a single OutputValueBean.
        retrofit.create(ShenYeApiService::class.java).getMyOutputValue(headers)
            .enqueue(createCallback(listener, MyOutputValueType(), "getMyOutputValue"))
    }

    /**
     * Sends merchantId as the only argument besides headers; the payload is typed Any?, so no
     * particular shape is read from it here.
     */
    fun joinParadiseMember(listener: OnHttpResponseListener<out Any?>, merchantId: String) {
        refreshHeaders()

        retrofit.create(ShenYeApiService::class.java).postJoinParadiseMember(headers, merchantId)
            .enqueue(createCallback(listener, JoinParadiseMemberType(), "postJoinParadiseMember"))
    }

    fun getOutputValueRule(listener: OnHttpResponseListener<List<OutputValueRuleBean>>) {
        refreshHeaders()

        // A headers-only request that returns the rules as a plain List rather than a paged
        // BaseListBean.
        retrofit.create(ShenYeApiService::class.java).getOutputValueRule(headers)
            .enqueue(createCallback(listener, OutputValueRuleType(), "getOutputValueRule"))
    }

    fun cancelBoxOrder(listener: OnHttpResponseListener<out Any?>, id: String) {
        refreshHeaders()

        // Calls putCancelBoxOrder with the order id; the payload is left as Any?.
        retrofit.create(ShenYeApiService::class.java).putCancelBoxOrder(headers, id)
            .enqueue(createCallback(listener, CancelBoxOrderType(), "putCancelBoxOrder"))
    }

    /**
     * Fetches one shop's card list by shopId; the bound out List<OneGameBean>? accepts listeners
     * for a nullable or a non-null list.
     */
    fun getParadiseActivityCardList(listener: OnHttpResponseListener<out List<OneGameBean>?>, shopId: String) {
        refreshHeaders()

        retrofit.create(ShenYeApiService::class.java).getParadiseActivityCardList(headers, shopId)
            .enqueue(createCallback(listener, ParadiseActivityCardListType(), "getParadiseActivityCardList"))
    }

    fun cancelExchangeOrder(listener: OnHttpResponseListener<out Any?>, id: String) {
        refreshHeaders()

        // Same shape as cancelBoxOrder, but calls putCancelExchangeOrder and parses through its
        // own token class.
        retrofit.create(ShenYeApiService::class.java).putCancelExchangeOrder(headers, id)
            .enqueue(createCallback(listener, CancelExchangeOrderType(), "putCancelExchangeOrder"))
    }

    fun getParadiseDetails(listener: OnHttpResponseListener<ParadiseShopBean>, id: String) {
        refreshHeaders()

        // Fetches one ParadiseShopBean by id; the list form is getParadiseShopList.
        retrofit.create(ShenYeApiService::class.java).getParadiseDetails(headers, id)
            .enqueue(createCallback(listener, ParadiseDetailsType(), "getParadiseDetails"))
    }

    /**
     * Unlike most methods here, sends its ids as one JSON request body rather than as separate
     * arguments.
     */
    fun collectShops(listener: OnHttpResponseListener<Any?>, idList: List<String>) {
        // Gson writes the list as a JSON array, e.g. listOf("a", "b") becomes ["a","b"] and an
        // empty list becomes []; building the body does not depend on headers, so it can come
        // before refreshHeaders.
        val body: RequestBody =
            Gson().toJson(idList).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        refreshHeaders()

        // The service method is putShopCollect2, and that name is also the tag.
        retrofit.create(ShenYeApiService::class.java).putShopCollect2(headers, body)
            .enqueue(createCallback(listener, CollectShopsType(), "putShopCollect2"))
    }

    fun getParadiseEquityCardCount(listener: OnHttpResponseListener<Int>, id: String) {
        refreshHeaders()

        // Fetches a count for one id; the token parses it as Int?.
        retrofit.create(ShenYeApiService::class.java).getParadiseEquityCardCount(headers, id)
            .enqueue(createCallback(listener, ParadiseEquityCardCountType(), "getParadiseEquityCardCount"))
    }

    fun refund(listener: OnHttpResponseListener<out Any?>, id: String) {
        refreshHeaders()

        // Calls the service's refund with just the id; the payload is typed Any?.
        retrofit.create(ShenYeApiService::class.java).refund(headers, id)
            .enqueue(createCallback(listener, RefundType(), "refund"))
    }

    /**
     * The order here is id, page, pageSize, the same as the service call; pageSize comes last, so
     * callers can simply leave it out and get 10.
     */
    fun getParadiseEquityCardList(
        listener: OnHttpResponseListener<BaseListBean<TGCardBean>>,
        id: String,
        page: Int,
        pageSize: Int = 10
    ) {
        refreshHeaders()

        retrofit.create(ShenYeApiService::class.java).getParadiseEquityCardList(headers, id, page, pageSize)
            .enqueue(createCallback(listener, ParadiseEquityCardListType(), "getParadiseEquityCardList"))
    }

    fun refundApply(listener: OnHttpResponseListener<out Any?>, orderId: String) {
        refreshHeaders()

        // Sends only the orderId; the payload is typed Any?, like refund.
        retrofit.create(ShenYeApiService::class.java).refundApply(headers, orderId)
            .enqueue(createCallback(listener, RefundApplyType(), "refundApply"))
    }

    fun refundHint(listener: OnHttpResponseListener<String>, id: String) {
        refreshHeaders()

        // Fetches a String payload for one id.
        retrofit.create(ShenYeApiService::class.java).refundHint(headers, id)
            .enqueue(createCallback(listener, RefundHintType(), "refundHint"))
    }

    fun getParadiseEquityQrcode(listener: OnHttpResponseListener<TGCardBean>, id: String) {
        refreshHeaders()

        // Fetches a single TGCardBean by id, the same bean type as the paged
        // getParadiseEquityCardList.
        retrofit.create(ShenYeApiService::class.java).getParadiseEquityQrcode(headers, id)
            .enqueue(createCallback(listener, ParadiseEquityQrcodeType(), "getParadiseEquityQrcode"))
    }

    fun use(listener: OnHttpResponseListener<UseBean>, id: String) {
        refreshHeaders()

        // Fetches a UseBean for one id through the service's use method.
        retrofit.create(ShenYeApiService::class.java).use(headers, id)
            .enqueue(createCallback(listener, UseType(), "use"))
    }

    fun getParadiseMemberDetails(listener: OnHttpResponseListener<ShopMemberBean>, id: String) {
        refreshHeaders()

        // Fetches a single ShopMemberBean by id.
        retrofit.create(ShenYeApiService::class.java).getParadiseMemberDetails(headers, id)
            .enqueue(createCallback(listener, ParadiseMemberDetailsType(), "getParadiseMemberDetails"))
    }

    /**
     * Sends addressId and id together as one JSON object body, not as separate arguments.
     */
    fun useBox(listener: OnHttpResponseListener<out Any?>, addressId: String, id: String) {
        // A new RequestBean is made on each call, so separate calls never share request state;
        // only addressId and id are set on it.
        val bean = RequestBean()
        bean.addressId = addressId
        bean.id = id
        // A default Gson writes no entry for null fields, so any RequestBean field that is left
        // null here is absent from the JSON.
        val body: RequestBody =
            Gson().toJson(bean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        refreshHeaders()

        retrofit.create(ShenYeApiService::class.java).useBox(headers, body)
            .enqueue(createCallback(listener, UseBoxType(), "useBox"))
    }

    fun getParadisePunchList(listener: OnHttpResponseListener<List<OneGameBean>>, shopId: String) {
        refreshHeaders()

        // Fetches a plain List<OneGameBean> for one shopId.
        retrofit.create(ShenYeApiService::class.java).getParadisePunchList(headers, shopId)
            .enqueue(createCallback(listener, ParadisePunchListType(), "getParadisePunchList"))
    }

    /**
     * shopId comes after the defaulted pageSize, so it must be passed by name for pageSize to stay
     * 10.
     */
    fun getParadiseShopBoxList(
        listener: OnHttpResponseListener<out BaseListBean<out HomeDigitalBean?>?>,
        page: Int,
        pageSize: Int = 10,
        shopId: String
    ) {
        refreshHeaders()

        retrofit.create(ShenYeApiService::class.java).getParadiseShopBoxList(headers, page, pageSize, shopId)
            .enqueue(createCallback(listener, ParadiseShopBoxListType(), "getParadiseShopBoxList"))
    }

    /**
     * latitude and longitude default to null for callers without a location; page, pageSize, query
     * and isBonus ("2" unless given) go to the service in that order.
     */
    fun getParadiseShopList(
        listener: OnHttpResponseListener<BaseListBean<ParadiseShopBean>>,
        latitude: Double? = null, longitude: Double? = null, page: Int,
        pageSize: Int = 10, query: String, isBonus: String = "2"
    ) {
        refreshHeaders()

        retrofit.create(ShenYeApiService::class.java)
            .getParadiseShopList(headers, latitude, longitude, page, pageSize, query, isBonus)
            .enqueue(createCallback(listener, ParadiseShopListType(), "getParadiseShopList"))
    }

    fun getParadiseShopNfrDetailsV2(
        listener: OnHttpResponseListener<CardBean>,
        id: String,
        shopId: String
    ) {
        refreshHeaders()

        // Fetches one CardBean by id and shopId; getAssetPackageDetails takes the same arguments
        // but calls a different service method.
        retrofit.create(ShenYeApiService::class.java).getParadiseShopNfrDetailsV2(headers, id, shopId)
            .enqueue(createCallback(listener, ParadiseShopNfrDetailsV2Type(), "getParadiseShopNfrDetailsV2"))
    }

    /**
     * Same arguments as getParadiseShopNfrListV2, but calls the non-V2 service method and parses
     * through its own token class.
     */
    fun getParadiseShopNfrList(
        listener: OnHttpResponseListener<BaseListBean<CardBean>>,
        page: Int,
        pageSize: Int = 10,
        shopId: String
    ) {
        refreshHeaders()

        retrofit.create(ShenYeApiService::class.java).getParadiseShopNfrList(headers, page, pageSize, shopId)
            .enqueue(createCallback(listener, ParadiseShopNfrListType(), "getParadiseShopNfrList"))
    }

    /**
     * getParadiseShopCardList forwards here with pageSize 10 and shopId passed by name.
     */
    fun getParadiseShopNfrListV2(
        listener: OnHttpResponseListener<BaseListBean<CardBean>>,
        page: Int,
        pageSize: Int = 10,
        shopId: String
    ) {
        refreshHeaders()

        retrofit.create(ShenYeApiService::class.java).getParadiseShopNfrListV2(headers, page, pageSize, shopId)
            .enqueue(createCallback(listener, ParadiseShopNfrListV2Type(), "getParadiseShopNfrListV2"))
    }

    fun getParadiseShopNfrPayDetails(
        listener: OnHttpResponseListener<out CardPayBean?>,
        id: String,
        merchantId: String
    ) {
        refreshHeaders()

        // Fetches a CardPayBean by id and merchantId; the listener's out CardPayBean? bound
        // accepts nullable or non-null listeners.
        retrofit.create(ShenYeApiService::class.java).getParadiseShopNfrPayDetails(headers, id, merchantId)
            .enqueue(createCallback(listener, ParadiseShopNfrPayDetailsType(), "getParadiseShopNfrPayDetails"))
    }

    fun getParadiseShopNfrPayWaitDetails(listener: OnHttpResponseListener<out CardPayBean?>, id: String) {
        refreshHeaders()

        // Takes only an id, unlike getParadiseShopNfrPayDetails, which also needs merchantId.
        retrofit.create(ShenYeApiService::class.java).getParadiseShopNfrPayWaitDetails(headers, id)
            .enqueue(createCallback(listener, ParadiseShopNfrPayWaitDetailsType(), "getParadiseShopNfrPayWaitDetails"))
    }

    fun getParadiseToShopDetails(
        listener: OnHttpResponseListener<ParadiseToShopBean>,
        id: String,
        commodityId: String,
        shopId: String
    ) {
        refreshHeaders()

        // Passes id, commodityId and shopId in the same order they are declared, so callers must
        // not swap commodityId and shopId.
        retrofit.create(ShenYeApiService::class.java).getParadiseToShopDetails(headers, id, commodityId, shopId)
            .enqueue(createCallback(listener, ParadiseToShopDetailsType(), "getParadiseToShopDetails"))
    }

    //支付结果
    fun getPayResult(listener: OnHttpResponseListener<CardPayResultBean>, orderId: String) {
        refreshHeaders()

        // Looks up a result by orderId; queryCardPayResult uses getPunchPayResult, not this
        // method.
        retrofit.create(ShenYeApiService::class.java).getPayResult(headers, orderId)
            .enqueue(createCallback(listener, PayResultType(), "getPayResult"))
    }

    // 商圈详情
    fun getPlatformDetails(
        listener: OnHttpResponseListener<ShenYeShopActivityDetailBean>,
        latitude: Double? = null, longitude: Double? = null, id: String
    ) {
        refreshHeaders()

        // latitude and longitude here are Double? with null defaults, whereas getShenYeShopDetail,
        // getPlatformShopList and several others take String? coordinates.
        retrofit.create(ShenYeApiService::class.java).getPlatformDetails(headers, latitude, longitude, id)
            .enqueue(createCallback(listener, PlatformDetailsType(), "getPlatformDetails"))
    }

    // 激活箱子
    fun activateBox(listener: OnHttpResponseListener<out Any?>, id: String) {
        refreshHeaders()

        // Sends the id; the payload is typed Any?.
        retrofit.create(ShenYeApiService::class.java).activateBox(headers, id)
            .enqueue(createCallback(listener, ActivateBoxType(), "activateBox"))
    }

    //商圈券列表
    fun getPlatformList(
        listener: OnHttpResponseListener<BaseListBean<PlatformCouponBean>>,
        page: Int,
        pageSize: Int = 10,
        status: String
    ) {
        refreshHeaders()

        // status is the filter value; getPlatformCouponList passes its type argument here as
        // status.
        retrofit.create(ShenYeApiService::class.java).getPlatformList(headers, page, pageSize, status)
            .enqueue(createCallback(listener, PlatformListType(), "getPlatformList"))
    }

    //商圈卡券购买
    fun buy(
        listener: OnHttpResponseListener<WechatBean>,
        couponId: String,
        account: String,
        shopId: String
    ) {
        // Builds a JSON body from couponId, account and shopId; the service call receives only
        // headers and that body.
        val bean = RequestBean()
        bean.couponId = couponId
        bean.account = account
        bean.shopId = shopId
        // wxPayType is set to "2" on every purchase, and no parameter lets a caller change it.
        bean.wxPayType = "2"
        val body: RequestBody =
            Gson().toJson(bean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        refreshHeaders()

        retrofit.create(ShenYeApiService::class.java).buy(headers, body)
            .enqueue(createCallback(listener, BuyType(), "buy"))
    }

    //资产包详情
    fun getAssetPackageDetails(
        listener: OnHttpResponseListener<CardBean>,
        id: String,
        shopId: String
    ) {
        refreshHeaders()

        // Fetches a CardBean by id and shopId, parsed through AssetPackageDetailsType.
        retrofit.create(ShenYeApiService::class.java).getAssetPackageDetails(headers, id, shopId)
            .enqueue(createCallback(listener, AssetPackageDetailsType(), "getAssetPackageDetails"))
    }

    //商圈适用商店
    fun getPlatformShopList(
        listener: OnHttpResponseListener<BaseListBean<ApplyStoreBean>>,
        latitude: String? = null, longitude: String? = null, page: Int,
        pageSize: Int = 10, couponId: String, name: String
    ) {
        refreshHeaders()

        // Coordinates come first, then page, pageSize, couponId and name; getApplyStoreList(l,
        // lat, lng, 3, "c1", "n") arrives here as page 3, pageSize 10, couponId "c1", name "n".
        retrofit.create(ShenYeApiService::class.java)
            .getPlatformShopList(headers, latitude, longitude, page, pageSize, couponId, name)
            .enqueue(createCallback(listener, PlatformShopListType(), "getPlatformShopList"))
    }

    // 群接龙详情
    fun getCoconutDetails(
        listener: OnHttpResponseListener<ShenYeShopActivityDetailBean>,
        id: String
    ) {
        refreshHeaders()

        // The three-argument service overload, parsed with CoconutDetails2Type and tagged
        // getCoconutDetails2, so its callbacks can be told apart from those of
        // getCoconutDetailsWithShop.
        retrofit.create(ShenYeApiService::class.java).getCoconutDetails(headers, id)
            .enqueue(createCallback(listener, CoconutDetails2Type(), "getCoconutDetails2"))
    }

    // 群接龙详情
    fun getCoconutDetailsWithShop(
        listener: OnHttpResponseListener<ShenYeShopActivityDetailBean>,
        lat: String?, lnt: String?, id: String,
        shopId: String
    ) {
        refreshHeaders()

        // This overload calls the five-argument getCoconutDetails, with nullable lat and lnt,
        // and uses CoconutDetailsType.
        retrofit.create(ShenYeApiService::class.java).getCoconutDetails(
            headers,
            lat,
            lnt,
            id,
            shopId
        )
            .enqueue(createCallback(listener, CoconutDetailsType(), "getCoconutDetails"))
    }

    //群接龙支付结果
    fun getPunchPayResult(
        listener: OnHttpResponseListener<out CardPayResultBean?>,
        orderId: String
    ) {
        refreshHeaders()

        // The listener's out CardPayResultBean? bound lets queryCardPayResult pass an
        // OnHttpResponseListener<CardPayResultBean> straight through without a cast.
        retrofit.create(ShenYeApiService::class.java).getPunchPayResult(headers, orderId)
            .enqueue(createCallback(listener, PunchPayResultType(), "getPunchPayResult"))
    }

    // 购买数字商圈详情
    fun getDigitalPlatformDetails(
        listener: OnHttpResponseListener<DigitalBoxDetailsBean>,
        id: String
    ) {
        refreshHeaders()

        // Fetches one DigitalBoxDetailsBean by id.
        retrofit.create(ShenYeApiService::class.java).getDigitalPlatformDetails(headers, id)
            .enqueue(createCallback(listener, DigitalPlatformDetailsType(), "getDigitalPlatformDetails"))
    }

    // 群接龙兑换核销结果
    fun getPunchVerificationResult(
        listener: OnHttpResponseListener<CardPayResultBean>,
        activityId: String, verificationKey: String
    ) {
        // Sends activityId and verificationKey as a JSON body built from a fresh RequestBean, the
        // same way useBox and buy do.
        val bean = RequestBean()
        bean.activityId = activityId
        bean.verificationKey = verificationKey
        val body: RequestBody =
            Gson().toJson(bean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        refreshHeaders()

        retrofit.create(ShenYeApiService::class.java).getPunchVerificationResult(headers, body)
            .enqueue(createCallback(listener, PunchVerificationResultType(), "getPunchVerificationResult"))
    }

    // 数字商圈列表
    fun getDigitalPlatformList(
        listener: OnHttpResponseListener<BaseListBean<PlatformCouponBean>>,
        page: Int,
        pageSize: Int = 10,
        status: String
    ) {
        refreshHeaders()

        // Same arguments as getDigitalPlatformListV2, but calls the non-V2 service method and
        // parses through DigitalPlatformListType.
        retrofit.create(ShenYeApiService::class.java)
            .getDigitalPlatformList(headers, page, pageSize, status)
            .enqueue(createCallback(listener, DigitalPlatformListType(), "getDigitalPlatformList"))
    }

    //首页搜索
    fun getSearchList(
        listener: OnHttpResponseListener<BaseListBean<SearchBean>>,
        page: Int,
        pageSize: Int = 10,
        name: String,
        searchType: String?
    ) {
        refreshHeaders()

        // searchType may be null and is passed on as it is; name is required.
        retrofit.create(ShenYeApiService::class.java).getSearchList(headers, page, pageSize, name, searchType)
            .enqueue(createCallback(listener, SearchListType(), "getSearchList"))
    }

    //数字商圈列表2
    fun getDigitalPlatformListV2(
        listener: OnHttpResponseListener<BaseListBean<PlatformCouponBean>>,
        page: Int,
        pageSize: Int = 10,
        status: String
    ) {
        refreshHeaders()
        // The V2 service method with status as the filter; pageSize defaults to 10.
        retrofit.create(ShenYeApiService::class.java)
            .getDigitalPlatformListV2(headers, page, pageSize, status)
            .enqueue(createCallback(listener, DigitalPlatformListV2Type(), "getDigitalPlatformListV2"))
    }

    // 神也圈详情
    fun getShenYeShopDetail(
        listener: OnHttpResponseListener<ShenYeShopBean>,
        latitude: String?, longitude: String?, id: String
    ) {
        refreshHeaders()

        // Coordinates first, then id; the coordinates-first getShopDetail overload forwards here
        // after casting its listener.
        retrofit.create(ShenYeApiService::class.java).getShenYeShopDetail(headers, latitude, longitude, id)
            .enqueue(createCallback(listener, ShenYeShopDetailType(), "getShenYeShopDetail"))
    }

    // 神也圈活动列表
    fun getShenYeShopDetailList(
        listener: OnHttpResponseListener<BaseListBean<ShenYeShopActivityBean>>,
        page: Int,
        pageSize: Int = 10,
        id: String
    ) {
        refreshHeaders()

        // id comes after the defaulted pageSize, so getShopActivityList passes it by name.
        retrofit.create(ShenYeApiService::class.java).getShenYeShopDetailList(headers, page, pageSize, id)
            .enqueue(createCallback(listener, ShenYeShopDetailListType(), "getShenYeShopDetailList"))
    }

    //查询待提取数字nfr数量
    fun getDigitalPlatformWaitDrawNfr(listener: OnHttpResponseListener<out Int?>) {
        refreshHeaders()

        // A headers-only request for a nullable Int count.
        retrofit.create(ShenYeApiService::class.java).getDigitalPlatformWaitDrawNfr(headers)
            .enqueue(createCallback(listener, DigitalPlatformWaitDrawNfrType(), "getDigitalPlatformWaitDrawNfr"))
    }

    //权益卡列表
    fun getEquityCardSummaryList(
        listener: OnHttpResponseListener<BaseListBean<CardBean>>,
        typeId: String, page: Int, pageSize: Int = 10,
        lat: String? = null, lnt: String? = null
    ) {
        refreshHeaders()

        // typeId comes first, so getCardList can pass typeId and page by position and name only
        // lat and lnt.
        retrofit.create(ShenYeApiService::class.java)
            .getEquityCardSummaryList(headers, typeId, page, pageSize, lat, lnt)
            .enqueue(createCallback(listener, EquityCardSummaryListType(), "getEquityCardSummaryList"))
    }

    // 神也背景
    fun getShenyeBackground(listener: OnHttpResponseListener<HomeRecommendBean>) {
        refreshHeaders()

        // A headers-only request whose payload is one HomeRecommendBean, not the list that
        // getHomeRecommend returns.
        retrofit.create(ShenYeApiService::class.java).getShenyeBackground(headers)
            .enqueue(createCallback(listener, ShenyeBackgroundType(), "getShenyeBackground"))
    }

    // 圈子收藏列表
    fun getShopCollectList(
        listener: OnHttpResponseListener<BaseListBean<CollectShopBean>>,
        page: Int, pageSize: Int = 10
    ) {
        refreshHeaders()

        // getCollectShopList forwards here with only a page, so pageSize stays 10.
        retrofit.create(ShenYeApiService::class.java).getShopCollectList(headers, page, pageSize)
            .enqueue(createCallback(listener, ShopCollectListType(), "getShopCollectList"))
    }

    //我的算力-权益值变化列表明细
    fun getEquityChangeList(
        listener: OnHttpResponseListener<BaseListBean<OutputChangeBean>>,
        page: Int,
        pageSize: Int = 10
    ) {
        refreshHeaders()

        // getOutputChangeList forwards here with only a page, so pageSize stays 10.
        retrofit.create(ShenYeApiService::class.java).getEquityChangeList(headers, page, pageSize)
            .enqueue(createCallback(listener, EquityChangeListType(), "getEquityChangeList"))
    }

    // 收藏数据
    fun getShopCollectNum(listener: OnHttpResponseListener<Int>) {
        refreshHeaders()

        // A headers-only request whose payload is parsed as a non-null Int.
        retrofit.create(ShenYeApiService::class.java).getShopCollectNum(headers)
            .enqueue(createCallback(listener, ShopCollectNumType(), "getShopCollectNum"))
    }

    //H5活动详情
    fun getH5ActivityDetail(
        listener: OnHttpResponseListener<OneGameDetailBean>,
        id: String, lat: String?, lnt: String?
    ) {
        refreshHeaders()

        // id is passed before the nullable lat and lnt, the same order getTradePunchDetail uses.
        retrofit.create(ShenYeApiService::class.java).getH5ActivityDetail(headers, id, lat, lnt)
            .enqueue(createCallback(listener, H5ActivityDetailType(), "getH5ActivityDetail"))
    }

    //显示首页类型
    fun getShowType(listener: OnHttpResponseListener<String>) {
        refreshHeaders()

        // A headers-only request for a String; getRedirectPage is the same call.
        retrofit.create(ShenYeApiService::class.java).getShowType(headers)
            .enqueue(createCallback(listener, ShowTypeType(), "getShowType"))
    }

    // *** 首页轮播图 ***
    fun getHomeBanner(
        listener: OnHttpResponseListener<*>,
        advertisePageType: String
    ) {
        refreshHeaders()

        // The listener is star-projected, so any OnHttpResponseListener is accepted here, while
        // the response is still parsed as ResponseDataBean<List<BannerBean>>.
        retrofit.create(ShenYeApiService::class.java).getHomeBanner(headers, advertisePageType)
            .enqueue(createCallback(listener, HomeBannerType(), "getHomeBanner"))
    }

    // 通用优惠券
    fun getThirdlyList(
        listener: OnHttpResponseListener<BaseListBean<ThirdlyCouponBean>>,
        page: Int,
        pageSize: Int = 10,
        type: String
    ) {
        refreshHeaders()

        // type comes after the defaulted pageSize; getCouponList names it so that pageSize stays
        // 10.
        retrofit.create(ShenYeApiService::class.java).getThirdlyList(headers, page, pageSize, type)
            .enqueue(createCallback(listener, ThirdlyListType(), "getThirdlyList"))
    }

    // *** 首页分类 ***
    fun getHomeLink(
        listener: OnHttpResponseListener<List<LinkBean>>,
        advertisePageType: String
    ) {
        refreshHeaders()

        // advertisePageType is passed as given; getAdvertisements always sends "2".
        retrofit.create(ShenYeApiService::class.java).getHomeLink(headers, advertisePageType)
            .enqueue(createCallback(listener, HomeLinkType(), "getHomeLink"))
    }

    // *** 首页推荐 ***
    fun getHomeRecommend(listener: OnHttpResponseListener<List<HomeRecommendBean>>) {
        refreshHeaders()

        // A headers-only request that returns a plain List<HomeRecommendBean>.
        retrofit.create(ShenYeApiService::class.java).getHomeRecommend(headers)
            .enqueue(createCallback(listener, HomeRecommendType(), "getHomeRecommend"))
    }

    // 获取商圈类型
    fun getTradeArea(listener: OnHttpResponseListener<List<String>>) {
        refreshHeaders()

        // A headers-only request whose payload is a List<String>.
        retrofit.create(ShenYeApiService::class.java).getTradeArea(headers)
            .enqueue(createCallback(listener, TradeAreaType(), "getTradeArea"))
    }

    //查询运营规则
    fun getIntegralPlayRule(listener: OnHttpResponseListener<out String?>) {
        refreshHeaders()

        // A headers-only request for a nullable String.
        retrofit.create(ShenYeApiService::class.java).getIntegralPlayRule(headers)
            .enqueue(createCallback(listener, IntegralPlayRuleType(), "getIntegralPlayRule"))
    }

    // 根据商圈类型获取商圈活动列表
    fun getTradeAreaList(
        listener: OnHttpResponseListener<HomeOneGameBean>,
        tradeArea: String
    ) {
        refreshHeaders()

        // Sends one tradeArea string and expects a single HomeOneGameBean back.
        retrofit.create(ShenYeApiService::class.java).getTradeAreaList(headers, tradeArea)
            .enqueue(createCallback(listener, TradeAreaListType(), "getTradeAreaList"))
    }

    // *** 激励大奖 ***
    fun getJackpotDetails(
        listener: OnHttpResponseListener<JackpotBean>,
        id: String
    ) {
        refreshHeaders()

        // Fetches one JackpotBean by id; getJackpotList and getJackpotRankList return paged lists
        // of the same bean.
        retrofit.create(ShenYeApiService::class.java).getJackpotDetails(headers, id)
            .enqueue(createCallback(listener, JackpotDetailsType(), "getJackpotDetails"))
    }

    //积分活动详情
    fun getTradePunchDetail(
        listener: OnHttpResponseListener<OneGameDetailBean>,
        id: String, lat: String?, lnt: String?
    ) {
        refreshHeaders()

        // Same argument order as getH5ActivityDetail but calls a different service method and
        // token class.
        retrofit.create(ShenYeApiService::class.java).getTradePunchDetail(headers, id, lat, lnt)
            .enqueue(createCallback(listener, TradePunchDetailType(), "getTradePunchDetail"))
    }

    // 激励大奖列表
    fun getJackpotList(
        listener: OnHttpResponseListener<BaseListBean<JackpotBean>>,
        page: Int,
        pageSize: Int = 10
    ) {
        refreshHeaders()

        retrofit.create(ShenYeApiService::class.java).getJackpotList(headers, page, pageSize)
            .enqueue(createCallback(listener, JackpotListType(), "getJackpotList"))
    }

    //积分活动弹窗详情
    fun getTradePunchPopDetail(
        listener: OnHttpResponseListener<out ShopVOBean?>,
        id: String, shopId: String, lat: String?, lnt: String?
    ) {
        refreshHeaders()

        // id, shopId, lat and lnt go to the service in this order; the id-first getShopDetail
        // overload forwards its arguments here unchanged.
        retrofit.create(ShenYeApiService::class.java).getTradePunchPopDetail(
            headers,
            id,
            shopId,
            lat,
            lnt
        )
            .enqueue(createCallback(listener, TradePunchPopDetailType(), "getTradePunchPopDetail"))
    }

    // The names the screens call these requests by
    fun getApplyStoreList(listener: OnHttpResponseListener<BaseListBean<ApplyStoreBean>>, latitude: String?, longitude: String?, page: Int, couponId: String, name: String) = getPlatformShopList(listener, latitude, longitude, page, couponId = couponId, name = name)
    /**
     * Kotlin chooses this getShopDetail over the other when the call has five arguments with id
     * first; it forwards them in the same order.
     */
    fun getShopDetail(listener: OnHttpResponseListener<ShopVOBean>, id: String, shopId: String, latitude: String?, longitude: String?) = getTradePunchPopDetail(listener, id, shopId, latitude, longitude)
    /**
     * The four-argument overload takes coordinates first and id last, matching
     * getShenYeShopDetail, and casts the listener to the non-null form before forwarding.
     */
    fun getShopDetail(listener: OnHttpResponseListener<out ShenYeShopBean?>, latitude: String?, longitude: String?, id: String) = getShenYeShopDetail(listener as OnHttpResponseListener<ShenYeShopBean>, latitude, longitude, id)
    /**
     * Forwards to getPunchPayResult, not to getPayResult, even though both take only an orderId.
     */
    fun queryCardPayResult(listener: OnHttpResponseListener<CardPayResultBean>, orderId: String) = getPunchPayResult(listener, orderId)
    /**
     * type is passed by name because pageSize sits before it, so pageSize stays 10.
     */
    fun getCouponList(listener: OnHttpResponseListener<BaseListBean<ThirdlyCouponBean>>, page: Int, type: String) = getThirdlyList(listener, page, type = type)
    /**
     * The caller's type becomes the status filter of getPlatformList, with pageSize 10.
     */
    fun getPlatformCouponList(listener: OnHttpResponseListener<BaseListBean<PlatformCouponBean>>, page: Int, type: String) = getPlatformList(listener, page, status = type)
    /**
     * Only the page is given, so pageSize stays 10.
     */
    fun getCollectShopList(listener: OnHttpResponseListener<BaseListBean<CollectShopBean>>, page: Int) = getShopCollectList(listener, page)
    /**
     * Renames latitude and longitude to lat and lnt; both default to null, so getCardList(l, "t",
     * 1) sends no coordinates.
     */
    fun getCardList(listener: OnHttpResponseListener<BaseListBean<CardBean>>, typeId: String, page: Int, latitude: String? = null, longitude: String? = null) = getEquityCardSummaryList(listener, typeId, page, lat = latitude, lnt = longitude)
    /**
     * Kotlin picks between the two getCardList overloads by argument count and listener type; this
     * one pages the wallet list with pageSize 10.
     */
    fun getCardList(listener: OnHttpResponseListener<BaseListBean<TGCardBean>>, page: Int) = getWalletEquityCardList(listener, page)
    /**
     * Another name for getShowType, with the same String listener.
     */
    fun getRedirectPage(listener: OnHttpResponseListener<String>) = getShowType(listener)
    /**
     * Only the page is given, so getEquityChangeList uses pageSize 10.
     */
    fun getOutputChangeList(listener: OnHttpResponseListener<BaseListBean<OutputChangeBean>>, page: Int) = getEquityChangeList(listener, page)
    /**
     * Casts the listener to the List<BannerBean> form and forwards advertisePageType unchanged.
     */
    fun getBanners(listener: OnHttpResponseListener<out Any?>, advertisePageType: String) = getHomeBanner(listener as OnHttpResponseListener<List<BannerBean>>, advertisePageType)
    /**
     * Always asks getHomeLink for advertisePageType "2" after casting the listener to the non-null
     * form.
     */
    fun getAdvertisements(listener: OnHttpResponseListener<out List<LinkBean>?>) = getHomeLink(listener as OnHttpResponseListener<List<LinkBean>>, "2")
    /**
     * keyword becomes query and defaults fill the rest, e.g. getShopList(l, 30.5, 120.1, 1, "tea")
     * calls getParadiseShopList(l, 30.5, 120.1, 1, 10, "tea", "2").
     */
    fun getShopList(listener: OnHttpResponseListener<out BaseListBean<ParadiseShopBean>?>, latitude: Double?, longitude: Double?, page: Int, keyword: String) = getParadiseShopList(listener as OnHttpResponseListener<BaseListBean<ParadiseShopBean>>, latitude, longitude, page, query = keyword)
    /**
     * shopId is passed as id, the name used by getShenYeShopDetailList, with pageSize 10.
     */
    fun getShopActivityList(listener: OnHttpResponseListener<out BaseListBean<ShenYeShopActivityBean>?>, page: Int, shopId: String) = getShenYeShopDetailList(listener as OnHttpResponseListener<BaseListBean<ShenYeShopActivityBean>>, page, id = shopId)
    /**
     * Uses the V2 list call, with pageSize 10 and shopId passed by name.
     */
    fun getParadiseShopCardList(listener: OnHttpResponseListener<BaseListBean<CardBean>>, page: Int, shopId: String) = getParadiseShopNfrListV2(listener, page, shopId = shopId)
}
