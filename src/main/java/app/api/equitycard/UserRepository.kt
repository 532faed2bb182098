/*
 * Sends the app's user-side HTTP requests (account, addresses, trade password, wallet, medal
 * cards, orders, notices, invites, prize pool, exchange goods) and hands each parsed reply to a
 * caller's listener. Each request method builds a RequestBean JSON body when the endpoint takes
 * one, calls refreshHeaders, gets a UserApiService from ApiServiceFactory, calls the endpoint with
 * headers and enqueues a callback made by createCallback. The headers value is the only state the
 * methods share, and each method reads it only after refreshHeaders. The methods return Unit, so
 * results reach callers only through the listener. One-line aliases at the end forward
 * screen-facing names, casting listener types.
 */
package app.api.equitycard

import date.DateUtils
import app.format.BoxUtils
import log.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.AddressBean
import com.lanlazo.shenye.utils.http.bean.AnnouncementBean
import com.lanlazo.shenye.utils.http.bean.AppVersionBean
import com.lanlazo.shenye.utils.http.bean.AssetStatusBean
import com.lanlazo.shenye.utils.http.bean.BannerBean
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.BonusInfoBean
import com.lanlazo.shenye.utils.http.bean.CaptchaImageBean
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.ChartItemBean
import com.lanlazo.shenye.utils.http.bean.CoinBean
import com.lanlazo.shenye.utils.http.bean.CommodityBean
import com.lanlazo.shenye.utils.http.bean.ContentDTOListBean
import com.lanlazo.shenye.utils.http.bean.CurrentInviteBean
import com.lanlazo.shenye.utils.http.bean.CustomerCardSizeBean
import com.lanlazo.shenye.utils.http.bean.EquityInventoryCodeBean
import com.lanlazo.shenye.utils.http.bean.ExchangeCoCoBean
import com.lanlazo.shenye.utils.http.bean.ExchangeCommodityBean
import com.lanlazo.shenye.utils.http.bean.FocusBean
import com.lanlazo.shenye.utils.http.bean.IntegralBean
import com.lanlazo.shenye.utils.http.bean.IntegralGiveBean
import com.lanlazo.shenye.utils.http.bean.InviteRankBean
import com.lanlazo.shenye.utils.http.bean.InviteUrlBean
import com.lanlazo.shenye.utils.http.bean.MedalCardNoBean
import com.lanlazo.shenye.utils.http.bean.MedalUpgradeBean
import com.lanlazo.shenye.utils.http.bean.MedalWallBean
import com.lanlazo.shenye.utils.http.bean.MedalWallIndustryBean
import com.lanlazo.shenye.utils.http.bean.NotifyBean
import com.lanlazo.shenye.utils.http.bean.OrderBean
import com.lanlazo.shenye.utils.http.bean.OrderNewBean
import com.lanlazo.shenye.utils.http.bean.OrderNewDetailsBean
import com.lanlazo.shenye.utils.http.bean.PoolBean
import com.lanlazo.shenye.utils.http.bean.QuestionBean
import com.lanlazo.shenye.utils.http.bean.ReadNameBean
import com.lanlazo.shenye.utils.http.bean.RequestBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.RuleItemBean
import com.lanlazo.shenye.utils.http.bean.SelectionBean
import com.lanlazo.shenye.utils.http.bean.TurnGiveBean
import com.lanlazo.shenye.utils.http.bean.TurnGiveRecordBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.bean.WalletInfoBean
import com.lanlazo.shenye.utils.http.bean.WalletMedalInfoBean
import com.lanlazo.shenye.utils.http.bean.WalletNumberInfoBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import com.lanlazo.shenye.utils.http.listener.UserApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat

/**
 * Declares no fields of its own. Apart from locals, the only data its methods read is headers, and
 * headers is not declared in this class.
 */
class UserRepository: BaseApi() {

    /**
     * 获取限时活动订单ID
     */
    fun fetchLimitTimeActivityOrderId(listener: OnHttpResponseListener<String>?){
        // refreshHeaders comes before headers is read, and every method below keeps this order.
        // The endpoint call must stay after it so that the request sees headers as refreshHeaders
        // leaves them.
        refreshHeaders()
        // A service is requested from ApiServiceFactory on each call and used for this one request
        // only. It is never stored, so nothing here carries a service instance between requests.
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The anonymous TypeToken subclass keeps the full generic type ResponseDataBean<String> at
        // runtime, which a plain class literal would lose to erasure. createCallback receives it
        // with the listener and the label "getLimitTimeActivityOrderId", which matches the service
        // method name.
        apiService.getLimitTimeActivityOrderId(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<String>>(){}, "getLimitTimeActivityOrderId"))
    }

    /**
     * 注销账号
     */
    fun fetchLogOff(listener: OnHttpResponseListener<Any>?){
        // The only argument is headers. The payload type is Any, so when Gson reads this token it
        // builds a map for a JSON object, a Double for a number and a String for a string, never a
        // typed bean.
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        apiService.logOff(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<Any>>(){}, "logOff"))
    }

    /**
     * 获取我的藏品icon列表
     */
    fun fetchWalletMedals(listener: OnHttpResponseListener<List<WalletMedalInfoBean>>?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // Because the token names List<WalletMedalInfoBean>, Gson builds each array element as a
        // WalletMedalInfoBean. If it had only the raw List type, it would produce maps instead.
        apiService.getWalletMedalList(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<List<WalletMedalInfoBean>>>(){}, "getWalletMedalList"))
    }

    /**
     * 获取藏品卡升级信息
     */
    fun fetchMedalUpgrade(listener: OnHttpResponseListener<MedalUpgradeBean>?, id: String){
        // id is forwarded to getMedalUpgrade after headers with no check, so an empty string still
        // goes out as a request.
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        apiService.getMedalUpgrade(headers,id)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<MedalUpgradeBean>>(){}, "getMedalUpgrade"))
    }

    /**
     * 获取当前进行中的邀请新用户活动
     */
    fun fetchCurrentInvite(listener: OnHttpResponseListener<CurrentInviteBean>?){
        // This method shares its name with the paged overload further down. Kotlin picks this one
        // when only a listener is passed and the other when page is given. The listener's type
        // argument, CurrentInviteBean here and BaseListBean<CurrentInviteBean> there, has to match
        // the overload chosen.
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        apiService.getCurrentInviteActivity(headers)
            .enqueue(createCallback(listener,
                    object : TypeToken<ResponseDataBean<CurrentInviteBean>>(){},
                    "getCurrentInviteActivity"))
    }

    /**
     * 获取用户邀请二维码
     */
    fun fetchInviteQrCode(listener: OnHttpResponseListener<InviteUrlBean>?) {
        // The listener is typed InviteUrlBean to agree with the token below. The callback's result
        // is typed by the listener but filled from the token, so changing one without the other
        // breaks the match.
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        apiService.inviteQRCode(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<InviteUrlBean>>(){}, "inviteQRCode"))
    }

    /**
     * 检查用户可操作状态
     */
    fun fetchAssetStatus(listener: OnHttpResponseListener<AssetStatusBean>?){
        // Takes no input besides headers, and the reply is read as a single AssetStatusBean.
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        apiService.getCustomerAssetStatus(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<AssetStatusBean>>(){}, "getCustomerAssetStatus"))
    }

    /**
     * 品牌权益卡使用情况
     */
    fun fetchCardFunctionType(listener: OnHttpResponseListener<CustomerCardSizeBean>?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The reply is parsed into one CustomerCardSizeBean, which reaches the listener unchanged.
        apiService.getCustomerCardFunctionType(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<CustomerCardSizeBean>>(){}, "getCustomerCardFunctionType"))
    }

    /**
     * 取消品牌权益卡回赠
     */
    fun fetchCancelEquityCardDonation(listener: OnHttpResponseListener<Any>?, id: String?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // id is String? and is passed to the service as is. A null id is not filtered here.
        apiService.postEquityCardDonationCancel(headers,id)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<Any>>(){}, "postEquityCardDonationCancel"))
    }

    /**
     * 品牌权益卡回赠记录
     */
    fun fetchEquityCardDonations(listener: OnHttpResponseListener<List<CardBean>>?, id: String?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The reply is a bare list of CardBean, not wrapped in BaseListBean, so there is no paging
        // here.
        apiService.getCustomerEquityCardDonationList(headers,id)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<List<CardBean>>>(){}, "getCustomerEquityCardDonationList"))
    }

    /**
     * 品牌权益卡回赠详情
     */
    fun fetchEquityCardDonationsById(listener: OnHttpResponseListener<List<CardBean>>?, id: Int?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // Unlike fetchEquityCardDonations, the id here is Int?. The reply is read as
        // List<CardBean> as well, so one listener type serves both methods.
        apiService.getEquityCardDonationList(headers,id)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<List<CardBean>>>(){}, "getEquityCardDonationList"))
    }

    /**
     * 权益卡钱包积分转赠记录
     */
    fun fetchIntegralGiveRecordList(listener: OnHttpResponseListener<BaseListBean<TurnGiveRecordBean>>?,type :String?,page: Int, pageSize: Int = 10){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The service takes page and pageSize before type, the reverse of this method's parameter
        // order. For example, fetchIntegralGiveRecordList(l, "1", 3) becomes
        // getIntegralGiveRecordList(headers, 3, 10, "1"). Swapping page and pageSize here would
        // still compile, because both are Int.
        apiService.getIntegralGiveRecordList(headers,page,pageSize,type)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<BaseListBean<TurnGiveRecordBean>>>(){}, "getIntegralGiveRecordList"))
    }

    /**
     * 取消转赠
     */
    fun fetchCancelIntegralGive(listener: OnHttpResponseListener<Any>?, id: String?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // id is String? and forwarded unchecked. queryPayState in the alias block also lands here.
        apiService.postIntegralGiveCancel(headers,id)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<Any>>(){}, "postIntegralGiveCancel"))
    }

    /**
     * 获取默认地址
     */
    fun fetchDefaultAddress(listener: OnHttpResponseListener<AddressBean>?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // Has no parameters beyond the listener, and getDefaultAddress in the alias block forwards
        // to this method.
        apiService.getDefaultAddress(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<AddressBean>>(){}, "getDefaultAddress"))
    }

    /**
     * 领取奖池奖励
     */
    fun receivePool(listener: OnHttpResponseListener<out Any?>?, recordId:String){
        // Only recordId is set on this bean. Logger.debug receives the same JSON that the next
        // line builds by a second toJson call on the unchanged bean.
        val requestBean = RequestBean()
        requestBean.recordId = recordId
        Logger.debug(Gson().toJson(requestBean))
        // toMediaTypeOrNull parses this well-formed JSON media type into a non-null value. With
        // charset=utf-8 present, toRequestBody encodes the JSON string as UTF-8.
        val body = Gson().toJson(requestBean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Headers are refreshed after the body is built. The body does not read them, so only the
        // endpoint call has to come after this line.
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The listener is declared OnHttpResponseListener<out Any?>, so any listener type is
        // accepted even though the token below always yields Any.
        apiService.postPoolReceive(headers,body)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<Any>>(){}, "postPoolReceive"))
    }

    /**
     * 获取转赠配置
     */
    fun fetchDonationConfig(listener: OnHttpResponseListener<IntegralGiveBean>?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The reply is parsed as IntegralGiveBean. getDonationConfig in the alias block forwards
        // here.
        apiService.getDonationConfig(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<IntegralGiveBean>>(){}, "getDonationConfig"))
    }

    /**
     * 修改地址
     */
    fun updateAddress(onResponseListener: OnHttpResponseListener<out Any?>,
                      id: Any,
                      contactsPeople: Any,
                      locAddress: Any,
                      phone: Any,
                      regionalInformation: Any){
        // All five inputs are typed Any and copied into the bean without checks. id is the only
        // field that sets this body apart from addAddress, which sends the other four without it.
        val requestBean = RequestBean()
        requestBean.id = id
        requestBean.contactsPeople = contactsPeople
        requestBean.locAddress = locAddress
        requestBean.phone = phone
        requestBean.regionalInformation = regionalInformation
        val body = Gson().toJson(requestBean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // putAddress receives the JSON body, so the address fields travel in the request body
        // while headers go separately.
        apiService.putAddress(headers,body)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<Any>>(){}, "putAddress"))
    }

    /**
     * 设置默认地址
     */
    fun setDefaultAddress(listener: OnHttpResponseListener<out Any?>?, id: String) {
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // Unlike updateAddress, no body is built: the address id is the only argument besides
        // headers.
        apiService.putAddressDefault(headers, id)
            .enqueue(
                    createCallback(listener, object : TypeToken<ResponseDataBean<Any>>() {},
                        "putAddressDefault"))
    }


    /**
     * 新增地址
     */
    fun addAddress(onResponseListener: OnHttpResponseListener<out Any?>,
                   contactsPeople: Any,
                   locAddress: Any,
                   phone: Any,
                   regionalInformation: Any){

        // The same four fields as updateAddress, with no id set on the bean.
        val requestBean = RequestBean()
        requestBean.contactsPeople = contactsPeople
        requestBean.locAddress = locAddress
        requestBean.phone = phone
        requestBean.regionalInformation = regionalInformation
        val body = Gson().toJson(requestBean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The body goes to addAddress, and the reply is read with an Any payload.
        apiService.addAddress(headers,body)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<Any>>(){}, "addAddress"))
    }

    /**
     * 查询地址
     */
    fun fetchAddress(listener: OnHttpResponseListener<out AddressBean?>?, id: String) {
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The listener is out-projected on AddressBean?, so a listener for a nullable AddressBean
        // fits; the token still names the non-null AddressBean.
        apiService.getAddress(headers, id)
            .enqueue(
                    createCallback(listener, object : TypeToken<ResponseDataBean<AddressBean>>() {},
                        "getAddress"))
    }

    /**
     * 查询地址列表
     */
    fun fetchAddressList(listener: OnHttpResponseListener<out BaseListBean<out AddressBean?>?>?, page: Int, pageSize: Int = 10) {
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // pageSize falls back to 10. For example, fetchAddressList(l, 1) calls
        // getAddressList(headers, 1, 10).
        apiService.getAddressList(headers, page, pageSize)
            .enqueue(
                    createCallback(listener,
                        object : TypeToken<ResponseDataBean<BaseListBean<AddressBean>>>() {},
                        "getAddressList"))
    }

    /**
     * 获取商家兑换码权益信息
     */
    fun fetchEquityInventoryCode(listener: OnHttpResponseListener<out EquityInventoryCodeBean?>?, code: String) {
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // code is passed as a plain argument. It is not put into a RequestBean or encrypted.
        apiService.getEquityInventoryCode(headers,code)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<EquityInventoryCodeBean>>(){}, "getEquityInventoryCode"))
    }

    /**
     * 修改头像
     */
    fun updateAvatar(onResponseListener: OnHttpResponseListener<out Any?>, avatar: String){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The avatar string goes as a direct service argument, not inside a JSON body.
        apiService.putAvatar(headers,avatar)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<Any>>(){}, "putAvatar"))
    }

    /**
     * 获取CoCo兑换详情信息
     */
    fun fetchExchangeCoCoDetails(listener: OnHttpResponseListener<ExchangeCoCoBean>?, id: String) {
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // id picks the CoCo exchange record. The reply is a single ExchangeCoCoBean.
        apiService.getExchangeCoCoDetails(headers,id)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<ExchangeCoCoBean>>(){}, "getExchangeCoCoDetails"))
    }

    /**
     * 取消支付订单
     */
    fun fetchCancelOrder(listener: OnHttpResponseListener<Any>?, id: String) {
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // Cancels by id through putCancelOrder. Rush-activity orders use the separate
        // putCancelRushOrder call below, so callers must choose the method that matches the order
        // kind.
        apiService.putCancelOrder(headers, id)
            .enqueue(
                    createCallback(listener, object : TypeToken<ResponseDataBean<Any>>() {},
                        "putCancelOrder"))
    }

    /**
     * 取消抢购活动订单
     */
    fun fetchCancelRushOrder(listener: OnHttpResponseListener<Any>?, id: String) {
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // Same shape as fetchCancelOrder: only headers and id go out, and the reply is read as
        // Any.
        apiService.putCancelRushOrder(headers, id)
            .enqueue(
                    createCallback(listener, object : TypeToken<ResponseDataBean<Any>>() {},
                        "putCancelRushOrder"))
    }

    /**
     * 获取CoCo兑换信息
     */
    fun fetchExchangeCoCoInfo(listener: OnHttpResponseListener<out ExchangeCoCoBean?>?) {
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The same ExchangeCoCoBean type as fetchExchangeCoCoDetails, but this call sends no id.
        apiService.getExchangeCoCoInfo(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<ExchangeCoCoBean>>(){}, "getExchangeCoCoInfo"))
    }

    /**
     * 获取兑换中心商品详情信息
     */
    fun fetchExchangeInfo(listener: OnHttpResponseListener<out CommodityBean?>?, id: String) {
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // id selects the goods item, and the reply is parsed as a single CommodityBean.
        apiService.getExchangeInfo(headers,id)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<CommodityBean>>(){}, "getExchangeInfo"))
    }

    /**
     * 关注更新
     */
    fun updateFocus(onResponseListener: OnHttpResponseListener<out Any?>, equityCardId: String, type: String){
        // Here the bean is filled before refreshHeaders, while the body is serialized after the
        // service is created. Only headers has to be read after refreshHeaders, so this order
        // gives the same result as the other methods.
        val requestBean = RequestBean()
        requestBean.equityCardId = equityCardId
        requestBean.type = type
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        val body = Gson().toJson(requestBean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        apiService.putFocus(headers,body)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<Any>>(){}, "putFocus"))
    }

    /**
     * 获取商品兑换列表
     */
    fun fetchExchangeList(listener: OnHttpResponseListener<BaseListBean<CommodityBean>>?,exchangeType: String?, sort: String?, page: Int, pageSize: Int = 10) {
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // Arguments keep the method's own order: exchangeType, sort, page, pageSize. Either of the
        // first two may be null.
        apiService.getExchangeList(headers, exchangeType, sort, page, pageSize)
            .enqueue(
                    createCallback(listener,
                        object : TypeToken<ResponseDataBean<BaseListBean<CommodityBean>>>() {},
                        "getExchangeList"))
    }

    /**
     * 修改昵称
     */
    fun updateNickName(onResponseListener: OnHttpResponseListener<out Any?>, nickName: String){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // nickName is sent as a direct argument with no length or empty check here.
        apiService.putNickName(headers,nickName)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<Any>>(){}, "putNickName"))
    }

    /**
     * 读取用户是否实名
     */
    fun fetchReadName(onResponseListener: OnHttpResponseListener<ReadNameBean>){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The listener is non-null and receives a ReadNameBean.
        apiService.getReadName(headers)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<ReadNameBean>>(){}, "getReadName"))
    }

    /**
     * 实名认证
     */
    fun updateReadName(onResponseListener: OnHttpResponseListener<Any>,
                       name: String,
                       uuid: String,
                       code: String,
                       idCard: String){
        // name, idCard, code and uuid go out as plain JSON. Unlike the trade-password methods
        // below, this body is not passed through BoxUtils.rsaEncrypt.
        val requestBean = RequestBean()
        requestBean.name = name
        requestBean.idCard = idCard
        requestBean.code = code
        requestBean.uuid = uuid
        val body = Gson().toJson(requestBean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        apiService.putReadName(headers,body)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<Any>>(){}, "putReadName"))
    }

    /**
     * 获取关注列表
     */
    fun fetchFocusList(listener: OnHttpResponseListener<out BaseListBean<FocusBean>?>?, page: Int = 1, pageSize: Int = 10) {
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // Both page and pageSize have defaults, so fetchFocusList(l) calls getFocusList(headers,
        // 1, 10).
        apiService.getFocusList(headers, page, pageSize)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<BaseListBean<FocusBean>>>(){}, "getFocusList"))
    }

    /**
     * 常见问题分类标题和标签
     */
    fun fetchQuestionTypes(listener: OnHttpResponseListener<*>?) {
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The listener is star-projected, so any listener type compiles. Nothing checks that it
        // expects the List<QuestionBean> the token produces.
        apiService.questionType(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<List<QuestionBean>>>(){}, "questionType"))
    }

    /**
     * 忘记交易，短信验证码
     */
    fun fetchForgetSmsCode(onResponseListener: OnHttpResponseListener<Any>){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // No body and no phone argument: the request carries only headers. sendVerificationCode in
        // the alias block forwards here.
        apiService.getForgetSmsCode(headers)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<Any>>(){}, "getForgetSmsCode"))
    }

    /**
     * 常见问题问题及内容
     */
    fun fetchQuestionTypeContent(listener: OnHttpResponseListener<out ContentDTOListBean?>?, id: String) {
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // id picks the question category, and the reply is one ContentDTOListBean.
        apiService.questionTypeContent(headers,id)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<ContentDTOListBean>>(){}, "questionTypeContent"))
    }

    /**
     * 权益卡钱包积分
     */
    fun fetchIntegral(listener: OnHttpResponseListener<out IntegralBean?>?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The reply is a single IntegralBean, and the listener type allows it to be null.
        apiService.getIntegral(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<IntegralBean>>(){}, "getIntegral"))
    }

    /**
     * 品牌排序更新
     */
    fun setCardListSort(onResponseListener: OnHttpResponseListener<Any>, detailDTOList: Any){
        // detailDTOList is typed Any and is serialized as whatever runtime value the caller
        // passes, for example a list of sort entries.
        val requestBean = RequestBean()
        requestBean.detailDTOList = detailDTOList
        val body = Gson().toJson(requestBean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        apiService.setCardListSort(headers,body)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<Any>>(){}, "putReadName"))
    }

    /**
     * 设置重置交易密码短信验证
     */
    fun setSmsTradePassword(onResponseListener: OnHttpResponseListener<out Any?>, code: Any, tradePassword: Any){
        // The code and the trade password go into an inner bean. That bean becomes JSON and is
        // never sent directly; only its encrypted form leaves this method.
        val requestBean = RequestBean()
        requestBean.code = code
        requestBean.setTradePassword(tradePassword)
        val requestSaveBean = RequestBean()
        // BoxUtils.rsaEncrypt receives the inner JSON string, and its result is stored through
        // setEncryptData on a second, separate bean. Only this outer bean is serialized as the
        // body, so the inner fields never appear as plain JSON keys.
        requestSaveBean.setEncryptData(BoxUtils.rsaEncrypt(Gson().toJson(requestBean)))
        val body = Gson().toJson(requestSaveBean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        apiService.setSmsTradePassword(headers,body)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<Any>>(){}, "setSmsTradePassword"))
    }

    /**
     * 设置修改交易密码
     */
    fun setTradePassword(onResponseListener: OnHttpResponseListener<out Any?>, tradePassword: Any){
        // Same two-bean wrapping as setSmsTradePassword, but the inner bean carries only the trade
        // password, with no code.
        val requestBean = RequestBean()
        requestBean.setTradePassword(tradePassword)
        val requestSaveBean = RequestBean()
        requestSaveBean.setEncryptData(BoxUtils.rsaEncrypt(Gson().toJson(requestBean)))
        val body = Gson().toJson(requestSaveBean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        apiService.setTradePassword(headers,body)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<Any>>(){}, "setTradePassword"))
    }

    /**
     * 修改交易密码
     */
    fun updateTradePassword(onResponseListener: OnHttpResponseListener<out Any?>, oldPassword: Any, newPassword: Any){
        // Both the old and the new password go into the one inner bean, so they are encrypted
        // together in a single setEncryptData value.
        val requestBean = RequestBean()
        requestBean.oldPassword = oldPassword
        requestBean.newPassword = newPassword
        val requestSaveBean = RequestBean()
        // The inner bean must be fully filled before this line. Any field set after toJson runs is
        // left out of the encrypted string.
        requestSaveBean.setEncryptData(BoxUtils.rsaEncrypt(Gson().toJson(requestBean)))
        val body = Gson().toJson(requestSaveBean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        apiService.updateTradePassword(headers,body)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<Any>>(){}, "updateTradePassword"))
    }

    /**
     * 钱包信息
     */
    fun fetchWalletInfo(listener: OnHttpResponseListener<out WalletInfoBean?>?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The listener is out-projected on WalletInfoBean?, and the token yields WalletInfoBean.
        apiService.getWalletInfo(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<WalletInfoBean>>(){}, "getWalletInfo"))
    }

    /**
     * 获取用户信息
     */
    fun fetchUserInfo(onResponseListener: OnHttpResponseListener<out UserBean?>){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // getUserInfo in the alias block casts its out-projected listener to the type used here.
        apiService.getUserinfo(headers)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<UserBean>>(){}, "getUserinfo"))
    }

    /**
     * 获取扫码转赠信息
     */
    fun fetchScanInfo(listener: OnHttpResponseListener<TurnGiveBean>?,qrCode: String){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The scanned qrCode string goes unchanged to getScanInfo, and the reply is read as
        // TurnGiveBean.
        apiService.getScanInfo(headers,qrCode)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<TurnGiveBean>>(){}, "getScanInfo"))
    }

    /**
     * 获取积分支付结果
     */
    fun fetchIntegralPayResult(listener: OnHttpResponseListener<ExchangeCommodityBean>?, id: String){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // id selects the payment record, and the result is parsed as ExchangeCommodityBean.
        apiService.getIntegralPayResult(headers,id)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<ExchangeCommodityBean>>(){}, "getIntegralPayResult"))
    }

    /**
     * 获取积分转赠结果
     */
    fun fetchIntegralGiveResult(listener: OnHttpResponseListener<CardPayResultBean>?, orderId: String){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // queryGiveResult in the alias block forwards here with its orderId.
        apiService.getIntegralGiveResult(headers,orderId)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<CardPayResultBean>>(){}, "getIntegralGiveResult"))
    }

    /**
     * 获取用户邀请排行榜
     */
    fun fetchInviteRank(listener: OnHttpResponseListener<InviteRankBean>?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // Sends no paging arguments, and the reply is a single InviteRankBean.
        apiService.getInviteRank(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<InviteRankBean>>(){}, "getInviteRank"))
    }

    /**
     * 获取排行榜列表
     */
    fun fetchInviteRankList(listener: OnHttpResponseListener<List<InviteRankBean>>?, page: Int, pageSize: Int = 10){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The reply is a bare List<InviteRankBean>, not a BaseListBean, so any page count or total
        // is not parsed. fetchRankList forwards here with pageSize 10.
        apiService.getInviteRankList(headers,page, pageSize)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<List<InviteRankBean>>>(){}, "getInviteRankList"))
    }

    /**
     * 查询运营商分类列表
     */
    fun fetchMedalIndustryList(listener: OnHttpResponseListener<List<RuleItemBean>>?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // Takes no argument besides headers, and the reply is a List<RuleItemBean>.
        apiService.getMedalIndustryList(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<List<RuleItemBean>>>(){}, "getMedalIndustryList"))
    }

    /**
     * 查询所有运营商的藏品卡列表
     */
    fun fetchMedalList(listener: OnHttpResponseListener<MedalWallBean>?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The whole wall comes back as one MedalWallBean rather than a list.
        apiService.getMedalList(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<MedalWallBean>>(){}, "getMedalList"))
    }

    /**
     * 查询指定运营商权益说明
     */
    fun fetchMedalDescription(listener: OnHttpResponseListener<MedalWallIndustryBean>?,id: String){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // id selects the operator whose description is returned as MedalWallIndustryBean.
        apiService.getMedalDescription(headers,id)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<MedalWallIndustryBean>>(){}, "getMedalDescription"))
    }

    /**
     * 查询藏品卡的卡号
     */
    fun fetchMedalCardNo(listener: OnHttpResponseListener<MedalCardNoBean>?,id: String){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // id selects the card, and the reply is a MedalCardNoBean.
        apiService.getMedalCardNo(headers,id)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<MedalCardNoBean>>(){}, "getMedalCardNo"))
    }

    /**
     * 激活藏品卡
     */
    fun fetchActivateMedal(listener: OnHttpResponseListener<Any>?,id: String){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The reply payload is typed Any. activateMedal in the alias block forwards here.
        apiService.getMedalActivate(headers,id)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<Any>>(){}, "getMedalActivate"))
    }

    /**
     * 获取邀请用户列表
     */
    fun fetchCurrentInvite(listener: OnHttpResponseListener<BaseListBean<CurrentInviteBean>>?, page: Int, pageSize: Int = 10){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // This is the paged overload of fetchCurrentInvite. It calls getReferrerCustomerList, not
        // getCurrentInviteActivity, and its label reflects that.
        apiService.getReferrerCustomerList(headers,page, pageSize)
            .enqueue(createCallback(listener,
                    object : TypeToken<ResponseDataBean<BaseListBean<CurrentInviteBean>>>(){},
                    "getReferrerCustomerList"))
    }

    /**
     * 获取中奖信息
     */
    fun fetchBonusInfo(listener: OnHttpResponseListener<BonusInfoBean>?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // Takes no argument besides headers, and the reply is a BonusInfoBean.
        apiService.getBonusInfo(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<BonusInfoBean>>(){}, "getBonusInfo"))
    }

    /**
     * 领取藏品卡
     */
    fun fetchMedalUp(listener: OnHttpResponseListener<Any>?,id: String){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // id is forwarded unchecked, and the reply payload is Any.
        apiService.getMedalUp(headers,id)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<Any>>(){}, "getMedalUp"))
    }

    /**
     * 中奖记录
     */
    fun fetchBonusHistory(listener: OnHttpResponseListener<List<ChartItemBean>>?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        val endDate = System.currentTimeMillis()
        // startDate comes from DateUtils.formatDate, which is given the current time and a
        // yyyy-MM-dd pattern. A new SimpleDateFormat is built on each call, so no instance is
        // shared between threads, which matters because that class is not thread-safe.
        val startDate = DateUtils.formatDate(
                System.currentTimeMillis(),
                SimpleDateFormat("yyyy-MM-dd"))
        // Only startDate is passed to getBonusHistory along with headers.
        apiService.getBonusHistory(headers,startDate)
            .enqueue(createCallback(listener,
                    object : TypeToken<ResponseDataBean<List<ChartItemBean>>>(){},
                "getBonusHistory"))
    }

    /**
     * 奖池详情
     */
    fun fetchPoolDetail(listener: OnHttpResponseListener<PoolBean>?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // Takes no pool id; the reply is a single PoolBean.
        apiService.getPoolDetail(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<PoolBean>>(){}, "getPoolDetail"))
    }

    /**
     * 中奖记录
     */
    fun fetchPoolRecord(listener: OnHttpResponseListener<BaseListBean<PoolBean>>?, bonusPoolId: String, page: Int, pageSize: Int = 10){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // bonusPoolId comes before the paging arguments. fetchPoolRecords in the alias block
        // forwards here, letting pageSize fall back to 10.
        apiService.getPoolRecord(headers,bonusPoolId, page, pageSize)
            .enqueue(createCallback(listener,
                    object : TypeToken<ResponseDataBean<BaseListBean<PoolBean>>>(){},
                    "getPoolRecord"))
    }

    /**
     * 获取Banner图列表
     */
    fun fetchBannerList(listener: OnHttpResponseListener<*>?,status : Int){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // status is an Int forwarded as is. As with fetchQuestionTypes, the star-projected
        // listener is not tied to the List<BannerBean> the token yields.
        apiService.getBannerList(headers ,status)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<List<BannerBean>>>(){}, "getBannerList"))
    }

    /**
     * 获取资讯活动列表
     */
    fun fetchActivityList(listener: OnHttpResponseListener<BaseListBean<SelectionBean>>?, page: Int, pageSize: Int = 10) {
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The reply is a BaseListBean<SelectionBean>. fetchSelectionList forwards here with
        // pageSize 10.
        apiService.getActivityList(headers, page, pageSize)
            .enqueue(
                    createCallback(listener,
                        object : TypeToken<ResponseDataBean<BaseListBean<SelectionBean>>>() {},
                        "getActivityList"))
    }

    /**
     * 获取系统消息列表
     */
    fun fetchNotifyList(listener: OnHttpResponseListener<List<NotifyBean>>?,page: Int, pageSize: Int = 10){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // Despite taking page and pageSize, the reply is read as a plain List<NotifyBean>, not a
        // BaseListBean.
        apiService.getNotifyList(headers ,page, pageSize)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<List<NotifyBean>>>(){}, "getNotifyList"))
    }

    /**
     * 获取系统消息详情
     */
    fun fetchNotifyDetail(onResponseListener: OnHttpResponseListener<NotifyBean>, id: String){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // id selects the message, and the listener is non-null.
        apiService.getNotifyDetail(headers ,id)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<NotifyBean>>(){}, "getNotifyDetail"))
    }

    /**
     * 获取我的钱包信息
     */
    fun fetchMyWalletInfo(listener: OnHttpResponseListener<WalletNumberInfoBean>?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // Takes no argument besides headers, and the reply is parsed as WalletNumberInfoBean.
        apiService.getMyWalletInfo(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<WalletNumberInfoBean>>(){}, "getMyWalletInfo"))
    }

    /**
     * 判断是否有新消息
     */
    fun fetchNotifyUnreadStatus(onResponseListener: OnHttpResponseListener<Boolean>){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The payload is a Boolean, so the listener receives true or false as parsed, or null if
        // the reply has no value.
        apiService.getNotifyUnRead(headers)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<Boolean>>(){}, "getNotifyUnRead"))
    }

    /**
     * 订单详情
     */
    fun fetchOrderDetail(listener: OnHttpResponseListener<OrderNewDetailsBean>?, id: String, orderType: String){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // Both id and orderType are sent, so the same id can be looked up under different order
        // types.
        apiService.getOrderDetail(headers ,id, orderType)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<OrderNewDetailsBean>>(){}, "getOrderDetail"))
    }

    /**
     * 获取公告详情
     */
    fun fetchAnnouncementDetail(onResponseListener: OnHttpResponseListener<AnnouncementBean>, id: String){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // id selects the notice, and the reply is an AnnouncementBean.
        apiService.getAnnouncementDetail(headers ,id)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<AnnouncementBean>>(){}, "getAnnouncementDetail"))
    }

    /**
     * 获取公告列表
     */
    fun fetchAnnouncementList(listener: OnHttpResponseListener<BaseListBean<AnnouncementBean>>?,page: Int, pageSize: Int = 10){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The paged form, returning BaseListBean<AnnouncementBean>; fetchAnnouncementListFive
        // returns a bare list instead.
        apiService.getAnnouncementList(headers ,page, pageSize)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<BaseListBean<AnnouncementBean>>>(){}, "getAnnouncementList"))
    }

    /**
     * 我的订单
     */
    fun fetchOrderList(listener: OnHttpResponseListener<BaseListBean<OrderBean>>?, status: String?,page: Int, pageSize: Int = 10){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // This uses the getOrderList overload that takes status only, and the reply is a
        // BaseListBean<OrderBean>.
        apiService.getOrderList(headers,status,page, pageSize)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<BaseListBean<OrderBean>>>(){}, "getOrderList"))
    }

    /**
     * 我的订单
     */
    fun fetchOrderListByType(
            listener: OnHttpResponseListener<BaseListBean<OrderNewBean>>?,
            orderType: String?,
            status: String?,
            keyword: String?,
            sort: String?,
            page: Int,
            pageSize: Int = 10
    ) {
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // This calls the longer getOrderList overload with orderType, status, keyword and sort,
        // all of which may be null. Both order methods pass the label "getOrderList" to
        // createCallback, so the label alone does not show which one ran.
        apiService.getOrderList(headers, orderType, status, keyword, sort, page, pageSize)
            .enqueue(
                    createCallback(listener,
                        object : TypeToken<ResponseDataBean<BaseListBean<OrderNewBean>>>() {},
                        "getOrderList"))
    }

    /**
     * 最新五条公告
     */
    fun fetchAnnouncementListFive(listener: OnHttpResponseListener<List<AnnouncementBean>>?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // Takes no paging argument, and the reply is a bare List<AnnouncementBean>.
        apiService.getAnnouncementListFive(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<List<AnnouncementBean>>>(){}, "getAnnouncementListFive"))
    }

    /**
     * 公告数量
     */
    fun fetchAnnouncementCount(listener: OnHttpResponseListener<Long>?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The count is read as Long, so the listener receives a boxed Long.
        apiService.getAnnouncementNum(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<Long>>(){}, "getAnnouncementNum"))
    }

    /**
     * 获取版本信息
     */
    fun fetchAppVersion(listener: OnHttpResponseListener<AppVersionBean>?){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // Takes no argument besides headers, and the reply is an AppVersionBean.
        apiService.getAppVersion(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<AppVersionBean>>(){}, "getAppVersion"))
    }

    /**
     * 获取虚拟币列表
     */
    fun fetchCoinList(listener: OnHttpResponseListener<out BaseListBean<CoinBean>?>?, page: Int, pageSize:Int = 10, platformAssetType: String){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // pageSize has a default but comes before platformAssetType, which has none. Callers that
        // want the default must name the last argument, for example fetchCoinList(l, 1,
        // platformAssetType = t).
        apiService.getCoinList(headers,page, pageSize, platformAssetType)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<BaseListBean<CoinBean>>>(){}, "getCoinList"))
    }

    /**
     * 获取兑换商品列表
     */
    fun fetchCommodityList(listener: OnHttpResponseListener<BaseListBean<CommodityBean>>?, type: String?,page: Int, pageSize:Int = 10){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // type may be null. getCommodityList in the alias block reaches here with pageSize 10.
        apiService.getCommodityList(headers, type, page, pageSize)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<BaseListBean<CommodityBean>>>(){}, "getCommodityList"))
    }

    /**
     * 兑换商品
     */
    fun exchangeCoCoCommodity(listener: OnHttpResponseListener<ExchangeCommodityBean>?, id: String,exchangeAmount:String,tradePassword: String){
        // Here the trade password goes in through setPassword, not setTradePassword as in the
        // password methods above. It is wrapped with the amount and id into the same encrypted
        // payload.
        val requestBean = RequestBean()
        requestBean.exchangeAmount = exchangeAmount
        requestBean.id = id
        requestBean.setPassword(tradePassword)
        val requestSaveBean = RequestBean()
        // As in the password methods, only the outer bean holding the BoxUtils.rsaEncrypt result
        // is serialized. The inner bean must be complete before this line.
        requestSaveBean.setEncryptData(BoxUtils.rsaEncrypt(Gson().toJson(requestBean)))
        val body = Gson().toJson(requestSaveBean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        apiService.exchangeCoCoCommodity(headers, body)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<ExchangeCommodityBean>>(){}, "exchangeCoCoCommodity"))
    }

    /**
     * 获取商品详情
     */
    fun fetchCommodityInfo(listener: OnHttpResponseListener<out CommodityBean?>?, id: String){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The listener is out-projected on CommodityBean?, and the reply is read as CommodityBean.
        apiService.getCommodityInfo(headers,id)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<CommodityBean>>(){}, "getCommodityInfo"))
    }

    /**
     * 获取商户权益兑换码
     */
    fun fetchMerchantEquityCode(listener: OnHttpResponseListener<String>?, code : String){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // code is sent as a direct argument, and the reply payload is a String.
        apiService.getMerchantEquityCode(headers,code)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<String>>(){}, "getMerchantEquityCode"))
    }
    /**
     * 忘记交易密码短信验证码验证
     */
    fun verifyForgetSmsCode(onResponseListener: OnHttpResponseListener<String>,code: Any){
        // The code is sent as plain JSON and is not encrypted. The String reply reaches the
        // listener as parsed; checkVerificationCode forwards here.
        val requestBean = RequestBean()
        requestBean.code = code
        val body = Gson().toJson(requestBean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        apiService.forgetSmsCodeVerification(headers,body)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<String>>(){}, "forgetSmsCodeVerification"))
    }

    /**
     * 获取图形验证码
     */
    fun fetchCaptchaImage(onResponseListener: OnHttpResponseListener<CaptchaImageBean>){
        refreshHeaders()
        val apiService = ApiServiceFactory.create(UserApiService::class.java)
        // The listener is non-null. The reply is parsed as CaptchaImageBean.
        apiService.captchaImage(headers)
            .enqueue(createCallback(onResponseListener, object : TypeToken<ResponseDataBean<CaptchaImageBean>>(){}, "captchaImage"))
    }

    // The names the screens call these requests by
    fun getEquityCardDonationsById(listener: OnHttpResponseListener<Any>?, id: Int?) = fetchEquityCardDonationsById(listener as OnHttpResponseListener<List<CardBean>>?, id)
    /**
     * The cast to the target's listener type is unchecked: because of erasure it succeeds for any
     * listener. The listener then receives List<CardBean> objects built from the target's token,
     * whatever its own declared type.
     */
    fun getEquityCardDonations(listener: OnHttpResponseListener<Any>?, id: String?) = fetchEquityCardDonations(listener as OnHttpResponseListener<List<CardBean>>?, id)
    fun getDonationConfig(listener: OnHttpResponseListener<IntegralGiveBean>?) = fetchDonationConfig(listener)
    fun getCardFunctionType(listener: OnHttpResponseListener<CustomerCardSizeBean>?) = fetchCardFunctionType(listener)
    fun getWalletMedals(listener: OnHttpResponseListener<List<WalletMedalInfoBean>>?) = fetchWalletMedals(listener)
    fun getDefaultAddress(listener: OnHttpResponseListener<AddressBean>?) = fetchDefaultAddress(listener)
    /**
     * No pageSize is passed, so the target's default applies. getCommodityList(l, "t", 2) becomes
     * fetchCommodityList(l, "t", 2, 10).
     */
    fun getCommodityList(listener: OnHttpResponseListener<BaseListBean<CommodityBean>>?, type: String?, page: Int) = fetchCommodityList(listener, type, page)
    /**
     * The cast turns the out-projected listener into the invariant type fetchPoolRecord declares.
     * Erasure means this cast never fails at runtime.
     */
    fun fetchPoolRecords(listener: OnHttpResponseListener<out BaseListBean<PoolBean>?>?, bonusPoolId: String, page: Int) = fetchPoolRecord(listener as OnHttpResponseListener<BaseListBean<PoolBean>>?, bonusPoolId, page)
    fun fetchCommodities(listener: OnHttpResponseListener<out BaseListBean<CommodityBean>?>?, exchangeType: String?, sort: String?, page: Int) = fetchExchangeList(listener as OnHttpResponseListener<BaseListBean<CommodityBean>>?, exchangeType, sort, page)
    /**
     * The out-projected listener is cast to OnHttpResponseListener<Any>, the exact type
     * fetchForgetSmsCode takes.
     */
    fun sendVerificationCode(listener: OnHttpResponseListener<out Any?>) = fetchForgetSmsCode(listener as OnHttpResponseListener<Any>)
    fun checkVerificationCode(listener: OnHttpResponseListener<out String?>, code: Any) = verifyForgetSmsCode(listener as OnHttpResponseListener<String>, code)
    fun getUserInfo(listener: OnHttpResponseListener<out UserBean?>) = fetchUserInfo(listener as OnHttpResponseListener<UserBean>)
    /**
     * Forwards orderId as the id argument of fetchCancelIntegralGive, and the listener is cast to
     * the Any type that method declares.
     */
    fun queryPayState(listener: OnHttpResponseListener<out Any?>?, orderId: String?) = fetchCancelIntegralGive(listener as OnHttpResponseListener<Any>?, orderId)
    fun queryGiveResult(listener: OnHttpResponseListener<out CardPayResultBean?>?, orderId: String) = fetchIntegralGiveResult(listener as OnHttpResponseListener<CardPayResultBean>?, orderId)
    /**
     * The listener already has the target's exact type, so no cast is needed. pageSize falls back
     * to 10.
     */
    fun getTurnGiveRecords(listener: OnHttpResponseListener<BaseListBean<TurnGiveRecordBean>>?, type: String?, page: Int) = fetchIntegralGiveRecordList(listener, type, page)
    fun logOff(listener: OnHttpResponseListener<out Any?>?) = fetchLogOff(listener as OnHttpResponseListener<Any>?)
    fun activateMedal(listener: OnHttpResponseListener<Any>?, id: String) = fetchActivateMedal(listener, id)
    fun getOrderList(listener: OnHttpResponseListener<BaseListBean<OrderBean>>?, status: String?, page: Int) = fetchOrderList(listener, status, page)
    fun cancelOrder(listener: OnHttpResponseListener<out Any?>?, id: String) = fetchCancelOrder(listener as OnHttpResponseListener<Any>?, id)
    fun cancelRushOrder(listener: OnHttpResponseListener<out Any?>?, id: String) = fetchCancelRushOrder(listener as OnHttpResponseListener<Any>?, id)
    /**
     * The listener is declared over List<Any?>, but its elements will be InviteRankBean objects
     * built from the target's token.
     */
    fun fetchRankList(listener: OnHttpResponseListener<out List<Any?>?>?, page: Int) = fetchInviteRankList(listener as OnHttpResponseListener<List<InviteRankBean>>?, page)
    fun fetchInviteUrl(listener: OnHttpResponseListener<InviteUrlBean>?) = fetchInviteQrCode(listener)
    /**
     * The page is forwarded, and the page size takes the target's default of 10.
     */
    fun fetchSelectionList(listener: OnHttpResponseListener<BaseListBean<SelectionBean>>?, page: Int) = fetchActivityList(listener, page)
    /**
     * Forwards the nullable id unchanged; the listener type already matches the target's.
     */
    fun cancelEquityCardDonation(listener: OnHttpResponseListener<Any>?, id: String?) = fetchCancelEquityCardDonation(listener, id)
}
