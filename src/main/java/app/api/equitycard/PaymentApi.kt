/*
 * Builds and sends payment, gift and purchase requests: each method fills a RequestBean with its
 * arguments, serializes it with Gson into a JSON request body, calls refreshHeaders() and then
 * passes the inherited headers and that body to a service created by ApiServiceFactory. Every
 * request that carries a trade or pay password, and also requestDonation, first turns the bean
 * into JSON, runs it through BoxUtils.rsaEncrypt and sends only a wrapper bean holding
 * encryptData; the rest send plain JSON. Every method except requestIntegralGive and
 * requestDonationWithPassword sets wxPayType to the fixed value "2". Responses go through
 * createCallback, which is given a TypeToken subclass so the listener gets a correctly typed
 * ResponseDataBean payload, and the last three methods only forward to the request methods.
 */
package app.api.equitycard

import app.format.BoxUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ExchangeCommodityV2Bean
import com.lanlazo.shenye.utils.http.bean.RequestBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.BoxApiService
import com.lanlazo.shenye.utils.http.listener.CardApiService
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import com.lanlazo.shenye.utils.http.listener.ShenYeApiService
import com.lanlazo.shenye.utils.http.listener.UserApiService
import log.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 支付相关请求
 * 部分请求体先加密，再以 encryptData 提交
 */
class PaymentApi : DebugApiClient() {

    /**
     * Subclassing TypeToken keeps the full generic type ResponseDataBean<ExchangeCommodityV2Bean>
     * at runtime, which type erasure would otherwise lose; every token class below does the same
     * for its own payload type.
     */
    class ExchangeCommodityToken : TypeToken<ResponseDataBean<ExchangeCommodityV2Bean>>()

    /**
     * Sends an encrypted request to UserApiService.exchangeCommodity, so the address id, item id,
     * trade password and payType only appear inside encryptData and not as readable fields of the
     * body.
     */
    fun requestExchangeCommodity(
        listener: OnHttpResponseListener<ExchangeCommodityV2Bean>,
        customerAddressId: String,
        id: String,
        tradePassword: String,
        payType: String
    ) {
        val requestBean = RequestBean()
        requestBean.customerAddressId = customerAddressId
        requestBean.id = id
        requestBean.tradePassword = tradePassword
        requestBean.payType = payType
        requestBean.wxPayType = "2";

        val bean = RequestBean()
        /**
         * The inner bean is turned into JSON and encrypted, and the resulting string becomes the
         * only field assigned on a second RequestBean, which is what actually gets serialized as
         * the body.
         */
        bean.encryptData = BoxUtils.rsaEncrypt(Gson().toJson(requestBean))
        val body =
            Gson().toJson(bean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        /**
         * refreshHeaders() runs before the inherited headers field is read on the next lines, so
         * whatever it updates is already in place when the call is built.
         */
        refreshHeaders()
        /**
         * A new service instance is requested from ApiServiceFactory on each call; none is cached
         * in this class.
         */
        val service = ApiServiceFactory.create(UserApiService::class.java)
        /**
         * The name string given to createCallback matches the service method, and the token
         * decides which payload type the listener receives.
         */
        service.exchangeCommodity(headers, body)
            .enqueue(createCallback(listener, ExchangeCommodityToken(), "exchangeCommodity"))
    }

    /** 神页盒子支付 */
    class ShenYeBoxPayToken : TypeToken<ResponseDataBean<WechatBean>>()

    /**
     * Sends plain JSON with just orderId and wxPayType to ShenYeApiService.getShenYeBoxPay and
     * parses the reply data as WechatBean.
     */
    fun requestShenYeBoxPay(
        listener: OnHttpResponseListener<WechatBean>,
        orderId: String
    ) {
        val requestBean = RequestBean()
        requestBean.orderId = orderId
        requestBean.wxPayType = "2";

        val body = Gson().toJson(requestBean)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        refreshHeaders()
        val service = ApiServiceFactory.create(ShenYeApiService::class.java)
        service.getShenYeBoxPay(headers, body)
            .enqueue(createCallback(listener, ShenYeBoxPayToken(), "getShenYeBoxPay"))
    }

    /** 神页JS支付 */
    class ShenYeJsPayToken : TypeToken<ResponseDataBean<ExchangeCommodityV2Bean>>()

    /**
     * The body is the same as in requestShenYeBoxPay, but it goes to getShenYeJSPay and the reply
     * is parsed as ExchangeCommodityV2Bean; requestCommodityPay forwards here.
     */
    fun requestShenYeJsPay(
        listener: OnHttpResponseListener<ExchangeCommodityV2Bean>,
        orderId: String
    ) {
        val requestBean = RequestBean()
        requestBean.orderId = orderId
        requestBean.wxPayType = "2";

        val body = Gson().toJson(requestBean)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        refreshHeaders()
        val service = ApiServiceFactory.create(ShenYeApiService::class.java)
        service.getShenYeJSPay(headers, body)
            .enqueue(createCallback(listener, ShenYeJsPayToken(), "getShenYeJSPay"))
    }

    /** 手动支付 */
    class ManualPayToken : TypeToken<ResponseDataBean<WechatBean>>()

    /**
     * The listener is declared as out WechatBean?, so listeners typed with a nullable or narrower
     * payload also fit; the request is encrypted because it carries payPassword, and it goes to
     * BoxApiService.manualPay.
     */
    fun requestManualPay(
        listener: OnHttpResponseListener<out WechatBean?>,
        activityId: String,
        useIntegral: String,
        buyAmount: String,
        payPassword: String
    ) {
        val requestBean = RequestBean()
        requestBean.activityId = activityId
        requestBean.useIntegral = useIntegral
        requestBean.buyAmount = buyAmount
        requestBean.wxPayType = "2"
        requestBean.payPassword = payPassword

        val bean = RequestBean()
        bean.encryptData = BoxUtils.rsaEncrypt(Gson().toJson(requestBean))
        val body =
            Gson().toJson(bean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        refreshHeaders()
        val service = ApiServiceFactory.create(BoxApiService::class.java)
        service.manualPay(headers, body)
            .enqueue(createCallback(listener, ManualPayToken(), "manualPay"))
    }

    /** 盒子支付 */
    class BoxPayToken : TypeToken<ResponseDataBean<WechatBean>>()

    /**
     * Plain JSON to BoxApiService.pay; useCoupon is passed through as the caller's string without
     * any check.
     */
    fun requestBoxPay(
        listener: OnHttpResponseListener<WechatBean>,
        activityId: String,
        priceId: String,
        useCoupon: String
    ) {
        val requestBean = RequestBean()
        requestBean.activityId = activityId
        requestBean.priceId = priceId
        requestBean.wxPayType = "2";
        requestBean.useCoupon = useCoupon

        val body = Gson().toJson(requestBean)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        refreshHeaders()
        val service = ApiServiceFactory.create(BoxApiService::class.java)
        service.pay(headers, body).enqueue(createCallback(listener, BoxPayToken(), "pay"))
    }

    /** 卡片支付 */
    class CardPayToken : TypeToken<ResponseDataBean<WechatBean>>()

    /**
     * Targets ShenYeApiService.postCardPay, which is a different service from the
     * CardApiService.postCardPay used by requestCardPayByOrder, even though both callbacks use the
     * same name.
     */
    fun requestCardPay(
        listener: OnHttpResponseListener<WechatBean>,
        id: String,
        orderId: String,
        merchantId: String
    ) {
        val requestBean = RequestBean()
        requestBean.id = id
        /**
         * An empty orderId leaves the field at RequestBean's default instead of setting it to an
         * empty string; for example orderId "" sends only id, wxPayType and merchantId, while
         * "A12" adds orderId as well.
         */
        if (orderId.isNotEmpty()) {
            requestBean.orderId = orderId
        }
        requestBean.wxPayType = "2"
        requestBean.merchantId = merchantId

        /**
         * The plain request JSON is written to the debug log and then serialized a second time for
         * the body.
         */
        Logger.debug(Gson().toJson(requestBean))
        val body = Gson().toJson(requestBean)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        refreshHeaders()
        val service = ApiServiceFactory.create(ShenYeApiService::class.java)
        service.postCardPay(headers, body)
            .enqueue(createCallback(listener, CardPayToken(), "postCardPay"))
    }

    /** 卡片支付（加密请求） */
    class CardPayOrderToken : TypeToken<ResponseDataBean<WechatBean>>()

    /**
     * Unlike requestCardPay, orderId is always assigned here, even when it is empty, and the whole
     * bean is encrypted before being sent to CardApiService.postCardPay.
     */
    fun requestCardPayByOrder(
        listener: OnHttpResponseListener<WechatBean>,
        id: String,
        orderId: String,
        useIntegral: String,
        payPassword: String
    ) {
        val requestBean = RequestBean()
        requestBean.id = id
        requestBean.orderId = orderId
        requestBean.wxPayType = "2"
        requestBean.useIntegral = useIntegral
        requestBean.payPassword = payPassword

        val bean = RequestBean()
        bean.encryptData = BoxUtils.rsaEncrypt(Gson().toJson(requestBean))
        val body = Gson().toJson(bean)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        refreshHeaders()
        val service = ApiServiceFactory.create(CardApiService::class.java)
        service.postCardPay(headers, body)
            .enqueue(createCallback(listener, CardPayOrderToken(), "postCardPay"))
    }

    /** 赠送 */
    class DonationVoidToken : TypeToken<ResponseDataBean<Any>>()
    /**
     * Both donation tokens are used with the same postDonation endpoint: requestDonation parses
     * the data as WechatBean, and requestDonationWithPassword parses it as Any.
     */
    class DonationToken : TypeToken<ResponseDataBean<WechatBean>>()

    /**
     * Encrypted even though it carries no password; it sends the card id, the recipient and the
     * fixed wxPayType.
     */
    fun requestDonation(
        listener: OnHttpResponseListener<WechatBean>,
        customerEquityCardId: String,
        toCustomerId: String
    ) {
        val requestBean = RequestBean()
        requestBean.customerEquityCardId = customerEquityCardId
        requestBean.wxPayType = "2"
        requestBean.toCustomerId = toCustomerId

        val bean = RequestBean()
        bean.encryptData = BoxUtils.rsaEncrypt(Gson().toJson(requestBean))
        val body = Gson().toJson(bean)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        refreshHeaders()
        val service = ApiServiceFactory.create(CardApiService::class.java)
        service.postDonation(headers, body)
            .enqueue(createCallback(listener, DonationToken(), "postDonation"))
    }

    /**
     * No wxPayType is assigned here, unlike requestDonation; the trade password goes inside the
     * encrypted payload, and the listener receives the data untyped as Any.
     */
    fun requestDonationWithPassword(
        listener: OnHttpResponseListener<Any>,
        customerEquityCardId: String,
        tradePassword: String,
        toCustomerId: String
    ) {
        val requestBean = RequestBean()
        requestBean.customerEquityCardId = customerEquityCardId
        requestBean.tradePassword = tradePassword
        requestBean.toCustomerId = toCustomerId

        val bean = RequestBean()
        bean.encryptData = BoxUtils.rsaEncrypt(Gson().toJson(requestBean))
        val body = Gson().toJson(bean)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        refreshHeaders()
        val service = ApiServiceFactory.create(CardApiService::class.java)
        service.postDonation(headers, body).enqueue(
            createCallback(
                listener,
                DonationVoidToken(),
                "postDonation"
            )
        )
    }

    /** 积分赠送，支付方式由 wxPayType 指定 */
    class IntegralGiveToken : TypeToken<ResponseDataBean<WechatBean>>()

    /**
     * This is the only method whose wxPayType comes from the caller rather than being fixed;
     * amount is a Double, so Gson writes a value such as 10.0 as the JSON number 10.0 inside the
     * encrypted payload sent to UserApiService.postIntegralGive.
     */
    fun requestIntegralGive(
        listener: OnHttpResponseListener<WechatBean>,
        amount: Double, platformAssetType: String,
        tradePassword: String,
        toCustomerId: String,
        wxPayType: String
    ) {
        val requestBean = RequestBean()
        requestBean.amount = amount
        requestBean.platformAssetType = platformAssetType
        requestBean.tradePassword = tradePassword
        requestBean.toCustomerId = toCustomerId
        requestBean.wxPayType = wxPayType

        val bean = RequestBean()
        bean.encryptData = BoxUtils.rsaEncrypt(Gson().toJson(requestBean))
        val body = Gson().toJson(bean)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        refreshHeaders()
        val service = ApiServiceFactory.create(UserApiService::class.java)
        service.postIntegralGive(headers, body).enqueue(
            createCallback(
                listener,
                IntegralGiveToken(),
                "postIntegralGive"
            )
        )
    }

    /** 乐园购买 */
    class ParadisePayToken : TypeToken<ResponseDataBean<WechatBean>>()

    /**
     * Besides the usual fields, it also assigns a fixed wxCode before encrypting and sending to
     * CardApiService.postParadiseBuy.
     */
    fun requestParadiseBuy(
        listener: OnHttpResponseListener<out WechatBean?>,
        punchActivityId: String,
        shopId: String,
        useIntegral: String,
        payPassword: String
    ) {
        val requestBean = RequestBean()
        requestBean.punchActivityId = punchActivityId
        requestBean.shopId = shopId
        requestBean.wxPayType = "2"

        // 固定的微信 code
        requestBean.wxCode = "WX_CODE_PLACEHOLDER"
        requestBean.useIntegral = useIntegral
        requestBean.payPassword = payPassword

        val bean = RequestBean()
        bean.encryptData = BoxUtils.rsaEncrypt(Gson().toJson(requestBean))
        val body = Gson().toJson(bean)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        refreshHeaders()
        val service = ApiServiceFactory.create(CardApiService::class.java)
        service.postParadiseBuy(headers, body)
            .enqueue(createCallback(listener, ParadisePayToken(), "postParadiseBuy"))
    }

    /** 打卡支付 */
    class PunchPayToken : TypeToken<ResponseDataBean<WechatBean>>()

    /**
     * Follows the same pattern as requestCardPay: orderId is only set when it is not empty, and
     * the plain JSON is debug-logged before being sent to ShenYeApiService.postPunchPay; wechatPay
     * forwards here.
     */
    fun requestPunchPay(
        listener: OnHttpResponseListener<out WechatBean?>,
        activityId: String,
        buyAmount: String,
        orderId: String
    ) {
        val requestBean = RequestBean()
        requestBean.activityId = activityId
        if (orderId.isNotEmpty()) {
            requestBean.orderId = orderId
        }
        requestBean.wxPayType = "2"
        requestBean.buyAmount = buyAmount

        Logger.debug(Gson().toJson(requestBean))
        val body = Gson().toJson(requestBean)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        refreshHeaders()
        val service = ApiServiceFactory.create(ShenYeApiService::class.java)
        service.postPunchPay(headers, body)
            .enqueue(createCallback(listener, PunchPayToken(), "postPunchPay"))
    }

    /** 冲榜支付 */
    class RushPayToken : TypeToken<ResponseDataBean<WechatBean>>()

    /**
     * Carries the same fields as requestCardPayByOrder, including the encrypted payPassword, but
     * it is sent to CardApiService.postRushPay and uses its own token.
     */
    fun requestRushPay(
        listener: OnHttpResponseListener<WechatBean>,
        id: String,
        orderId: String,
        useIntegral: String,
        payPassword: String
    ) {
        val requestBean = RequestBean()
        requestBean.id = id
        requestBean.orderId = orderId
        requestBean.wxPayType = "2"
        requestBean.useIntegral = useIntegral
        requestBean.payPassword = payPassword

        val bean = RequestBean()
        bean.encryptData = BoxUtils.rsaEncrypt(Gson().toJson(requestBean))
        val body = Gson().toJson(bean)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        refreshHeaders()
        val service = ApiServiceFactory.create(CardApiService::class.java)
        service.postRushPay(headers, body)
            .enqueue(createCallback(listener, RushPayToken(), "postRushPay"))
    }

    // The names the screens call these requests by
    fun wechatPay(listener: OnHttpResponseListener<WechatBean>, activityId: String, buyAmount: String, orderId: String) = requestPunchPay(listener, activityId, buyAmount, orderId)
    /**
     * The listener arrives as an out-projection and is cast to OnHttpResponseListener<WechatBean>
     * so that it matches requestIntegralGive's parameter; all other arguments are passed through
     * unchanged, including the caller's wxPayType.
     */
    fun createGiveOrder(listener: OnHttpResponseListener<out WechatBean?>, amount: Double, platformAssetType: String, tradePassword: String, toCustomerId: String, wxPayType: String) = requestIntegralGive(listener as OnHttpResponseListener<WechatBean>, amount, platformAssetType, tradePassword, toCustomerId, wxPayType)
    /**
     * Forwards to requestShenYeJsPay, so the order id is sent as plain JSON to getShenYeJSPay and
     * the reply arrives as ExchangeCommodityV2Bean.
     */
    fun requestCommodityPay(listener: OnHttpResponseListener<ExchangeCommodityV2Bean>, orderId: String) = requestShenYeJsPay(listener, orderId)
}
