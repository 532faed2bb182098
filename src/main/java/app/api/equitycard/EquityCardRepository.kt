/*
 * Wraps card, equity, payment, donation and listing endpoints of CardApiService in methods that
 * take a nullable listener plus the endpoint's arguments and return nothing. Each request method
 * follows the same path: refreshHeaders updates the inherited headers, ApiClient2.create supplies
 * the service, the endpoint is called with headers as its first argument, and the resulting call
 * is enqueued. The callback for that call comes from createCallback, which receives the listener,
 * a nested TypeToken subclass naming the ResponseDataBean payload type, and a string equal to the
 * service method's name. Only fetchCardPayVerificationResult sends a body, a RequestBean
 * serialized to JSON. The last few methods forward screen-facing names to the fetch methods, with
 * page size taken from defaults.
 */
package app.api.equitycard

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ApplyStoreBean
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.BlockDetailBean
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.CardNoBean
import com.lanlazo.shenye.utils.http.bean.CardPayBean
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.ChainBean
import com.lanlazo.shenye.utils.http.bean.EquityBean
import com.lanlazo.shenye.utils.http.bean.EquityNumBean
import com.lanlazo.shenye.utils.http.bean.HomeDigitalBean
import com.lanlazo.shenye.utils.http.bean.MeShowBean
import com.lanlazo.shenye.utils.http.bean.MedalAssetBean
import com.lanlazo.shenye.utils.http.bean.RequestBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TurnGiveBean
import com.lanlazo.shenye.utils.http.bean.TurnGiveConfigBean
import com.lanlazo.shenye.utils.http.bean.TurnGiveRecordBean
import com.lanlazo.shenye.utils.http.bean.WhiteBean
import com.lanlazo.shenye.utils.http.listener.CardApiService
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import log.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Extends ApiClient, which provides refreshHeaders, the headers field and createCallback. Apart
 * from the nested TypeToken classes, this class declares no members of its own, so the only state
 * a request reads is the inherited headers at the moment the request is built.
 */
class EquityCardRepository : ApiClient() {

    /**
     * Serves as the template that every single-call method below repeats: refresh, build, enqueue.
     * Only the endpoint, its arguments, the TypeToken subclass and the name string change from one
     * method to the next.
     */
    fun fetchEquityCardChain(
        listener: OnHttpResponseListener<ChainBean>?,
        id: String
    ) {
        // Runs before headers is read on the next line, so any change refreshHeaders makes to
        // headers reaches this request. If the two lines were swapped, the call would carry
        // whatever headers held beforehand.
        refreshHeaders()
        // The service object is requested from ApiClient2.create on every call rather than kept in
        // a field. The id is passed through as given; this method does no checking of its own.
        val call = ApiClient2.create(CardApiService::class.java).getEquityCardChain(headers, id)
        // Enqueuing hands the call off, so the method returns without waiting for a response. The
        // listener, which may be null, is passed unchanged to createCallback together with the
        // payload type it should decode.
        call.enqueue(createCallback(listener, EquityCardChainResponse(), "getEquityCardChain"))
    }

    /**
     * Decodes to CardBean, as fetchEquityCardMerchantDetails, fetchCardDetails and
     * fetchCardDetails2 do. Each of these still calls its own endpoint and has its own TypeToken
     * subclass.
     */
    fun fetchEquityCardDetails(
        listener: OnHttpResponseListener<CardBean>?,
        id: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getEquityCardDetails(headers, id)
        call.enqueue(createCallback(listener, EquityCardDetailsResponse(), "getEquityCardDetails"))
    }

    /**
     * The single argument goes to getEquityCardEquity as equityCardId. The result decodes as one
     * EquityBean, not a list.
     */
    fun fetchEquityCardEquity(
        listener: OnHttpResponseListener<EquityBean>?,
        equityCardId: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getEquityCardEquity(headers, equityCardId)
        call.enqueue(createCallback(listener, EquityCardEquityResponse(), "getEquityCardEquity"))
    }

    /**
     * The payload type is a List<String>, captured by EquityCardImagesResponse so that Gson can
     * rebuild the element type despite erasure.
     */
    fun fetchEquityCardImages(
        listener: OnHttpResponseListener<List<String>>?,
        id: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getEquityCardImg(headers, id)
        call.enqueue(createCallback(listener, EquityCardImagesResponse(), "getEquityCardImg"))
    }

    fun fetchEquityCardMerchantDetails(
        listener: OnHttpResponseListener<CardBean>?,
        id: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getEquityCardMerchantDetails(headers, id)
        call.enqueue(
            createCallback(listener, EquityCardMerchantDetailsResponse(), "getEquityCardMerchantDetails")
        )
    }

    /**
     * Takes customerCardId and then equityCardId, and forwards them in that same order. Because
     * both are Strings, swapping them at a call site still compiles but sends each id in the
     * other's place.
     */
    fun fetchEquityCode(
        listener: OnHttpResponseListener<EquityBean>?,
        customerCardId: String,
        equityCardId: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getEquityCode(headers, customerCardId, equityCardId)
        call.enqueue(createCallback(listener, EquityCodeResponse(), "getEquityCode"))
    }

    /**
     * Has the same parameters and payload type as fetchEquityCode but calls getEquityCodeInventory
     * instead.
     */
    fun fetchEquityCodeInventory(
        listener: OnHttpResponseListener<EquityBean>?,
        customerCardId: String,
        equityCardId: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getEquityCodeInventory(headers, customerCardId, equityCardId)
        call.enqueue(createCallback(listener, EquityCodeInventoryResponse(), "getEquityCodeInventory"))
    }

    /**
     * Takes no id, so the request carries only the headers.
     */
    fun fetchEquityNum(listener: OnHttpResponseListener<EquityNumBean>?) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getEquityNum(headers)
        call.enqueue(createCallback(listener, EquityNumResponse(), "getEquityNum"))
    }

    /**
     * The phone string is forwarded exactly as received, with no formatting in this method, and
     * the reply decodes as a TurnGiveBean.
     */
    fun fetchCustomerInfoByPhone(
        listener: OnHttpResponseListener<TurnGiveBean>?,
        phone: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getH5CustomerInfoByPhone(headers, phone)
        call.enqueue(createCallback(listener, CustomerInfoByPhoneResponse(), "getH5CustomerInfoByPhone"))
    }

    /**
     * Scoped by both card ids. Compare fetchHistoryCardNoListByCustomer below, which sends no id
     * and decodes the same List<EquityBean> shape.
     */
    fun fetchHistoryCardNoList(
        listener: OnHttpResponseListener<List<EquityBean>>?,
        customerCardId: String,
        equityCardId: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getHistoryCardNoList(headers, customerCardId, equityCardId)
        call.enqueue(createCallback(listener, HistoryCardNoListResponse(), "getHistoryCardNoList"))
    }

    fun fetchHistoryCardNoListByCustomer(
        listener: OnHttpResponseListener<List<EquityBean>>?
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getHistoryCardNoListByCustomer(headers)
        call.enqueue(createCallback(listener, HistoryCardNoListByCustomerResponse(), "getHistoryCardNoListByCustomer"))
    }

    fun fetchMerchantCardEquity(
        listener: OnHttpResponseListener<EquityBean>?,
        id: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getMerchantCardEquity(headers, id)
        call.enqueue(createCallback(listener, MerchantCardEquityResponse(), "getMerchantCardEquity"))
    }

    /**
     * Latitude and longitude are nullable and are passed through unchanged. The other two strings
     * are required. The argument order on the service call matches the parameter order here.
     */
    fun fetchMerchantShopList(
        listener: OnHttpResponseListener<List<ApplyStoreBean>>?,
        latitude: String?,
        longitude: String?,
        merchantEquityCardId: String,
        name: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java)
            .getMerchantShopList(headers, latitude, longitude, merchantEquityCardId, name)
        call.enqueue(createCallback(listener, MerchantShopListResponse(), "getMerchantShopList"))
    }

    /**
     * The use-site variance out MeShowBean? lets a caller pass a listener typed for MeShowBean or
     * for a nullable MeShowBean. The token still names MeShowBean.
     */
    fun fetchOperationConfiguration(listener: OnHttpResponseListener<out MeShowBean?>?) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getOperationConfiguration(headers)
        call.enqueue(createCallback(listener, OperationConfigurationResponse(), "getOperationConfiguration"))
    }

    fun fetchParadiseBoxDetails(listener: OnHttpResponseListener<HomeDigitalBean>?, commodityId: String) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getParadiseBoxDetails(headers, commodityId)
        call.enqueue(createCallback(listener, ParadiseBoxDetailsResponse(), "getParadiseBoxDetails"))
    }

    /**
     * The payload is a bare Double wrapped in ResponseDataBean, captured by
     * ParadiseHintResultResponse.
     */
    fun fetchParadiseHintResult(
        listener: OnHttpResponseListener<Double>?,
        punchActivityId: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getParadiseHintResult(headers, punchActivityId)
        call.enqueue(createCallback(listener, ParadiseHintResultResponse(), "getParadiseHintResult"))
    }

    /**
     * Has the same payload type as fetchCardPayResult and fetchDonationPayResult, but is keyed by
     * orderId on the paradise endpoint.
     */
    fun fetchParadisePayResult(
        listener: OnHttpResponseListener<CardPayResultBean>?,
        orderId: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getParadisePayResult(headers, orderId)
        call.enqueue(createCallback(listener, ParadisePayResultResponse(), "getParadisePayResult"))
    }

    fun fetchSaleCalendar(listener: OnHttpResponseListener<List<String>>?) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getSaleCalendar(headers)
        call.enqueue(createCallback(listener, SaleCalendarResponse(), "getSaleCalendar"))
    }

    /**
     * pageSize defaults to 10 but sits before startTime, so a caller who wants the default must
     * name startTime. For example, fetchSaleCalendarList(l, 2, startTime = s) sends pageNum 2,
     * pageSize 10 and s.
     */
    fun fetchSaleCalendarList(
        listener: OnHttpResponseListener<BaseListBean<CardBean>>?,
        pageNum: Int,
        pageSize:Int = 10,
        startTime: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getSaleCalendarList(headers, pageNum, pageSize, startTime)
        call.enqueue(createCallback(listener, SaleCalendarListResponse(), "getSaleCalendarList"))
    }

    /**
     * The listener is typed ArrayList<WhiteBean>, matching the ArrayList named in
     * WhiteListResponse rather than a List.
     */
    fun fetchWhiteList(
        listener: OnHttpResponseListener<ArrayList<WhiteBean>>?,
        issueId: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getWhiteList(headers, issueId)
        call.enqueue(createCallback(listener, WhiteListResponse(), "getWhiteList"))
    }

    fun fetchWhiteQualification(listener: OnHttpResponseListener<WhiteBean>?) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getWhiteQualification(headers)
        call.enqueue(createCallback(listener, WhiteQualificationResponse(), "getWhiteQualification"))
    }

    /**
     * With only a page given, the call sends that page and a size of 10. For example, page 3
     * becomes pageNum 3, pageSize 10. getCardList relies on this.
     */
    fun fetchYoCardList(
        listener: OnHttpResponseListener<BaseListBean<CardBean>>?,
        pageNum: Int,
        pageSize:Int = 10
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getYoCardList(headers, pageNum, pageSize)
        call.enqueue(createCallback(listener, YoCardListResponse(), "getYoCardList"))
    }

    /**
     * Calls isActivation with the same two ids, in the same order, as activateCoupons, and both
     * decode a Boolean.
     */
    fun fetchActivationStatus(
        listener: OnHttpResponseListener<Boolean>?,
        customerCardId: String,
        equityCardId: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).isActivation(headers, customerCardId, equityCardId)
        call.enqueue(createCallback(listener, ActivationStatusResponse(), "isActivation"))
    }

    /**
     * Calls putActivateMerchantCardEquity with the id. Its Boolean result comes through
     * ActivateMerchantCardEquityResponse.
     */
    fun activateMerchantCardEquity(listener: OnHttpResponseListener<Boolean>?,id:String) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).putActivateMerchantCardEquity(headers,id)
        call.enqueue(createCallback(listener, ActivateMerchantCardEquityResponse(), "putActivateMerchantCardEquity"))
    }

    /**
     * The payload type is Any. With Gson's default handling of Object, a JSON object arrives as a
     * map, an array as a list and a number as a Double.
     */
    fun subscribeCard(listener: OnHttpResponseListener<Any>?, id: String) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).subscribe(headers, id)
        call.enqueue(createCallback(listener, SubscribeResponse(), "subscribe"))
    }

    fun activateCoupons(
        listener: OnHttpResponseListener<Boolean>?,
        customerCardId: String,
        equityCardId: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).activateCoupons(headers, customerCardId, equityCardId)
        call.enqueue(createCallback(listener, ActivateCouponsResponse(), "activateCoupons"))
    }

    /**
     * This is one of four block-detail methods that share the BlockDetailBean payload and the
     * out-variance listener type. They differ only in the endpoint they call.
     */
    fun fetchBlockDetail(listener: OnHttpResponseListener<out BlockDetailBean?>?, id: String) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getBlockDetail(headers, id)
        call.enqueue(createCallback(listener, BlockDetailResponse(), "getBlockDetail"))
    }

    fun fetchBlockDetailEquity(listener: OnHttpResponseListener<out BlockDetailBean?>?, id: String) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getBlockDetailEquity(headers, id)
        call.enqueue(createCallback(listener, BlockDetailEquityResponse(), "getBlockDetailEquity"))
    }

    fun fetchBlockDetailEquity2(listener: OnHttpResponseListener<out BlockDetailBean?>?, id: String) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getBlockDetailEquity2(headers, id)
        call.enqueue(createCallback(listener, BlockDetailEquity2Response(), "getBlockDetailEquity2"))
    }

    fun fetchBlockDetailMedal(listener: OnHttpResponseListener<out BlockDetailBean?>?, id: String) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getBlockDetailMedal(headers, id)
        call.enqueue(createCallback(listener, BlockDetailMedalResponse(), "getBlockDetailMedal"))
    }

    fun fetchCandieList(listener: OnHttpResponseListener<List<EquityBean>>?) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getCandieList(headers)
        call.enqueue(createCallback(listener, CandieListResponse(), "getCandieList"))
    }

    /**
     * Has the same signature and payload as fetchCardDetails2, but each calls its own endpoint:
     * getCardDetails here and getCardDetails2 there.
     */
    fun fetchCardDetails(listener: OnHttpResponseListener<CardBean>?, id: String) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getCardDetails(headers, id)
        call.enqueue(createCallback(listener, CardDetailsResponse(), "getCardDetails"))
    }

    fun fetchCardDetails2(listener: OnHttpResponseListener<CardBean>?, id: String) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getCardDetails2(headers, id)
        call.enqueue(createCallback(listener, CardDetails2Response(), "getCardDetails2"))
    }

    /**
     * The listener is declared with a star projection, so any OnHttpResponseListener can be
     * passed. The token still names List<CardNoBean>.
     */
    fun fetchCardNoList(listener: OnHttpResponseListener<*>?, equityCardId: String) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getCardNoList(headers, equityCardId)
        call.enqueue(createCallback(listener, CardNoListResponse(), "getCardNoList"))
    }

    /**
     * Has the same shape as fetchCardWaitPay, with the same id and the same CardPayBean payload,
     * but calls getCardPay.
     */
    fun fetchCardPay(listener: OnHttpResponseListener<out CardPayBean?>?, id: String) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getCardPay(headers, id)
        call.enqueue(createCallback(listener, CardPayResponse(), "getCardPay"))
    }

    fun fetchCardPayResult(listener: OnHttpResponseListener<CardPayResultBean>?, orderId: String) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getCardPayResult(headers, orderId)
        call.enqueue(createCallback(listener, CardPayResultResponse(), "getCardPayResult"))
    }

    /**
     * This is the only method here that sends a request body instead of passing its arguments to
     * the service method directly.
     */
    fun fetchCardPayVerificationResult(
        listener: OnHttpResponseListener<CardPayResultBean>?,
        equityCardId: String,
        verificationKey: String
    ) {
        // Only equityCardId and verificationKey are set. Any other RequestBean field keeps its
        // default, and Gson's default settings leave null fields out of the JSON.
        val requestBean = RequestBean().apply {
            this.equityCardId = equityCardId
            this.verificationKey = verificationKey
        }
        // Logs the same JSON that the next line serializes again as the body, so the log shows
        // exactly what is sent, including verificationKey.
        Logger.log(Gson().toJson(requestBean))
        // The media type string is a valid JSON content type with UTF-8 charset, which matches the
        // UTF-8 bytes that toRequestBody produces from the string.
        val requestBody = Gson().toJson(requestBean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Unlike the other methods, the header refresh comes after the body is built. The body
        // does not read headers, so this order does not change the request.
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getCardPayVerificationResult(headers, requestBody)
        call.enqueue(createCallback(listener, CardPayVerificationResponse(), "getCardPayVerificationResult"))
    }

    fun fetchCardWaitPay(listener: OnHttpResponseListener<out CardPayBean?>?, id: String) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getCardWaitPay(headers, id)
        call.enqueue(createCallback(listener, CardWaitPayResponse(), "getCardWaitPay"))
    }

    /**
     * Takes a star-projected listener. The decoded type comes from CurrentEquityResponse, which is
     * List<EquityBean>.
     */
    fun fetchCurrentEquity(listener: OnHttpResponseListener<*>?) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getCurrentEquity(headers)
        call.enqueue(createCallback(listener, CurrentEquityResponse(), "getCurrentEquity"))
    }

    fun fetchCurrentEquityCard(listener: OnHttpResponseListener<List<EquityBean>>?) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getCurrentEquityCard(headers)
        call.enqueue(createCallback(listener, CurrentEquityCardResponse(), "getCurrentEquityCard"))
    }

    /**
     * functionType and query are forwarded in that order. Both are required Strings with no
     * checking here.
     */
    fun fetchCustomerCardList(
        listener: OnHttpResponseListener<*>?,
        functionType: String,
        query: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getCustomerCardList(headers, functionType, query)
        call.enqueue(createCallback(listener, CustomerCardListResponse(), "getCustomerCardList"))
    }

    fun fetchCustomerEquityMedalCardList(listener: OnHttpResponseListener<MedalAssetBean>?) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getCustomerEquityMedalCardList(headers)
        call.enqueue(createCallback(listener, CustomerEquityMedalCardResponse(), "getCustomerEquityMedalCardList"))
    }

    /**
     * advertisePageType is the only argument besides headers. The result is a list of
     * HomeDigitalBean.
     */
    fun fetchDigitalBoxListV2(
        listener: OnHttpResponseListener<List<HomeDigitalBean>>?,
        advertisePageType: String
    ) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getDigitalBoxListV2(headers, advertisePageType)
        call.enqueue(createCallback(listener, DigitalBoxListResponse(), "getDigitalBoxListV2"))
    }

    fun fetchDonationConfig(listener: OnHttpResponseListener<TurnGiveConfigBean>?, equityCardId: String) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getDonationConfig(headers, equityCardId)
        call.enqueue(createCallback(listener, DonationConfigResponse(), "getDonationConfig"))
    }

    /**
     * The parameters are ordered equityCardId, pageNum, pageSize, but the service call receives
     * pageNum, pageSize, equityCardId. Anyone editing either signature must keep this mapping.
     * equityCardId may be null.
     */
    fun fetchDonationList(
        listener: OnHttpResponseListener<BaseListBean<TurnGiveRecordBean>>?,
        equityCardId: String?,
        pageNum: Int,
        pageSize:Int = 10
    ) {
        refreshHeaders()
        // The arguments are reordered relative to the parameters. For example,
        // fetchDonationList(l, null, 2) sends pageNum 2, pageSize 10 and a null equityCardId.
        val call = ApiClient2.create(CardApiService::class.java).getDonationList(headers, pageNum, pageSize, equityCardId)
        call.enqueue(createCallback(listener, DonationListResponse(), "getDonationList"))
    }

    fun fetchDonationPayResult(listener: OnHttpResponseListener<CardPayResultBean>?, orderId: String) {
        refreshHeaders()
        val call = ApiClient2.create(CardApiService::class.java).getDonationPayResult(headers, orderId)
        call.enqueue(createCallback(listener, DonationPayResultResponse(), "getDonationPayResult"))
    }

    /**
     * Each of these named TypeToken subclasses fixes its full generic type in the superclass,
     * where Gson reads it at runtime. A plain class literal would lose arguments such as the List
     * element type to erasure.
     */
    class EquityCardChainResponse : TypeToken<ResponseDataBean<ChainBean>>()

    class EquityCardDetailsResponse : TypeToken<ResponseDataBean<CardBean>>()

    class EquityCardEquityResponse : TypeToken<ResponseDataBean<EquityBean>>()

    class EquityCardImagesResponse : TypeToken<ResponseDataBean<List<String>>>()

    class EquityCardMerchantDetailsResponse : TypeToken<ResponseDataBean<CardBean>>()

    class EquityCodeResponse : TypeToken<ResponseDataBean<EquityBean>>()

    class EquityCodeInventoryResponse : TypeToken<ResponseDataBean<EquityBean>>()

    class EquityNumResponse : TypeToken<ResponseDataBean<EquityNumBean>>()

    class CustomerInfoByPhoneResponse : TypeToken<ResponseDataBean<TurnGiveBean>>()

    class HistoryCardNoListResponse : TypeToken<ResponseDataBean<List<EquityBean>>>()

    class HistoryCardNoListByCustomerResponse : TypeToken<ResponseDataBean<List<EquityBean>>>()

    class MerchantCardEquityResponse : TypeToken<ResponseDataBean<EquityBean>>()

    class MerchantShopListResponse : TypeToken<ResponseDataBean<List<ApplyStoreBean>>>()

    class OperationConfigurationResponse : TypeToken<ResponseDataBean<MeShowBean>>()

    class ParadiseBoxDetailsResponse : TypeToken<ResponseDataBean<HomeDigitalBean>>()

    /**
     * Names a Double payload. Gson reads a JSON number into it.
     */
    class ParadiseHintResultResponse : TypeToken<ResponseDataBean<Double>>()

    class ParadisePayResultResponse : TypeToken<ResponseDataBean<CardPayResultBean>>()

    class SaleCalendarResponse : TypeToken<ResponseDataBean<List<String>>>()

    class SaleCalendarListResponse : TypeToken<ResponseDataBean<BaseListBean<CardBean>>>()

    /**
     * Names ArrayList explicitly, so the decoded list has the same concrete type the
     * fetchWhiteList listener declares.
     */
    class WhiteListResponse : TypeToken<ResponseDataBean<ArrayList<WhiteBean>>>()

    class WhiteQualificationResponse : TypeToken<ResponseDataBean<WhiteBean>>()

    class YoCardListResponse : TypeToken<ResponseDataBean<BaseListBean<CardBean>>>()

    class ActivationStatusResponse : TypeToken<ResponseDataBean<Boolean>>()

    class ActivateMerchantCardEquityResponse : TypeToken<ResponseDataBean<Boolean>>()

    /**
     * Uses Any as the payload type, leaving the data field to Gson's untyped mapping.
     */
    class SubscribeResponse : TypeToken<ResponseDataBean<Any>>()

    class ActivateCouponsResponse : TypeToken<ResponseDataBean<Boolean>>()

    class BlockDetailResponse : TypeToken<ResponseDataBean<BlockDetailBean>>()

    class BlockDetailEquityResponse : TypeToken<ResponseDataBean<BlockDetailBean>>()

    class BlockDetailEquity2Response : TypeToken<ResponseDataBean<BlockDetailBean>>()

    class BlockDetailMedalResponse : TypeToken<ResponseDataBean<BlockDetailBean>>()

    class CandieListResponse : TypeToken<ResponseDataBean<List<EquityBean>>>()

    class CardDetailsResponse : TypeToken<ResponseDataBean<CardBean>>()

    class CardDetails2Response : TypeToken<ResponseDataBean<CardBean>>()

    /**
     * Decodes CardNoBean elements, the only use of CardNoBean in this class.
     */
    class CardNoListResponse : TypeToken<ResponseDataBean<List<CardNoBean>>>()

    class CardPayResponse : TypeToken<ResponseDataBean<CardPayBean>>()

    class CardPayResultResponse : TypeToken<ResponseDataBean<CardPayResultBean>>()

    class CardPayVerificationResponse : TypeToken<ResponseDataBean<CardPayResultBean>>()

    class CardWaitPayResponse : TypeToken<ResponseDataBean<CardPayBean>>()

    class CurrentEquityResponse : TypeToken<ResponseDataBean<List<EquityBean>>>()

    class CurrentEquityCardResponse : TypeToken<ResponseDataBean<List<EquityBean>>>()

    class CustomerCardListResponse : TypeToken<ResponseDataBean<List<CardBean>>>()

    class CustomerEquityMedalCardResponse : TypeToken<ResponseDataBean<MedalAssetBean>>()

    class DigitalBoxListResponse : TypeToken<ResponseDataBean<List<HomeDigitalBean>>>()

    class DonationConfigResponse : TypeToken<ResponseDataBean<TurnGiveConfigBean>>()

    /**
     * Captures three levels of generics, ResponseDataBean of BaseListBean of TurnGiveRecordBean,
     * which only a TypeToken subclass can hold intact.
     */
    class DonationListResponse : TypeToken<ResponseDataBean<BaseListBean<TurnGiveRecordBean>>>()

    class DonationPayResultResponse : TypeToken<ResponseDataBean<CardPayResultBean>>()

    // The names the screens call these requests by
    fun getEquityStoreList(listener: OnHttpResponseListener<out Any?>?, latitude: String?, longitude: String?, merchantEquityCardId: String, name: String) = fetchMerchantShopList(listener as OnHttpResponseListener<List<ApplyStoreBean>>?, latitude, longitude, merchantEquityCardId, name)
    /**
     * Forwards page as pageNum and lets pageSize default to 10. For example, page 1 becomes
     * pageNum 1, pageSize 10 on getDonationList.
     */
    fun getTurnGiveRecordList(listener: OnHttpResponseListener<BaseListBean<TurnGiveRecordBean>>?, equityCardId: String?, page: Int) = fetchDonationList(listener, equityCardId, page)
    /**
     * Forwards page to fetchYoCardList, with pageSize left at its default of 10.
     */
    fun getCardList(listener: OnHttpResponseListener<BaseListBean<CardBean>>?, page: Int) = fetchYoCardList(listener, page)
    /**
     * Forwards directly to fetchParadiseBoxDetails with the same listener and commodityId. It adds
     * nothing else.
     */
    fun getParadiseDetails(listener: OnHttpResponseListener<HomeDigitalBean>?, commodityId: String) = fetchParadiseBoxDetails(listener, commodityId)
}
