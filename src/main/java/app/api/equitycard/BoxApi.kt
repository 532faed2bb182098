/*
 * Wraps the box-activity endpoints of `BoxApiService` as asynchronous calls that report to an
 * `OnHttpResponseListener`. Every request method follows the same sequence: optionally serialize a
 * `RequestBean` to a JSON body, call `refreshHeaders()`, create the Retrofit call with the
 * inherited `headers`, then enqueue it through `createCallback`. Each call to `createCallback`
 * also gets a private `TypeToken` subclass naming the expected `ResponseDataBean` payload and a
 * fixed string key. The only ordering the code needs is that `refreshHeaders()` runs before
 * `headers` is read in the same method.
 */
package app.api.equitycard

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.BoxCouponDetailsBean
import com.lanlazo.shenye.utils.http.bean.BoxFilterBean
import com.lanlazo.shenye.utils.http.bean.BoxHistoryBean
import com.lanlazo.shenye.utils.http.bean.BoxInfoBean
import com.lanlazo.shenye.utils.http.bean.BoxInfoDetailsBean
import com.lanlazo.shenye.utils.http.bean.BoxMyBean
import com.lanlazo.shenye.utils.http.bean.BoxMyPrizeBean
import com.lanlazo.shenye.utils.http.bean.BoxOpenRecordBean
import com.lanlazo.shenye.utils.http.bean.BoxPayResultBean
import com.lanlazo.shenye.utils.http.bean.BoxPrizeBean
import com.lanlazo.shenye.utils.http.bean.BoxTaskBean
import com.lanlazo.shenye.utils.http.bean.BoxTypeBean
import com.lanlazo.shenye.utils.http.bean.ImageBean
import com.lanlazo.shenye.utils.http.bean.PriceBean
import com.lanlazo.shenye.utils.http.bean.RequestBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.BoxApiService
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Shares `retrofit`, `headers`, `refreshHeaders` and `createCallback` through `ApiClient`, so
 * every method here reads the same `headers` value after refreshing it.
 */
class BoxApi : ApiClient() {
    /**
     * Each token is a subclass so that the full generic type, such as
     * `ResponseDataBean<List<BoxTaskBean>>`, survives erasure and can be read back by Gson.
     * `RecycleBoxToken` uses `Any`, so its data field is parsed without a specific bean.
     */
    private class RecycleBoxToken : TypeToken<ResponseDataBean<Any>>()
    private class MissionListToken : TypeToken<ResponseDataBean<List<BoxTaskBean>>>()
    /**
     * `OpenBoxToken` and `PayResultToken` describe the same type. So do the two `WechatBean`
     * tokens and the two `BoxMyPrizeBean` list tokens. They stay separate classes, one per
     * request.
     */
    private class OpenBoxToken : TypeToken<ResponseDataBean<BoxPayResultBean>>()
    private class PayResultToken : TypeToken<ResponseDataBean<BoxPayResultBean>>()
    private class CurrentBoxActivityToken : TypeToken<ResponseDataBean<BoxInfoBean>>()
    private class PrizeImgListToken : TypeToken<ResponseDataBean<List<BoxPrizeBean>>>()
    private class CouponNumToken : TypeToken<ResponseDataBean<Int>>()
    private class AllHistoryBoxListToken : TypeToken<ResponseDataBean<List<BoxHistoryBean>>>()
    private class MyBoxListToken : TypeToken<ResponseDataBean<List<BoxMyBean>>>()
    private class MyBoxOpenToken : TypeToken<ResponseDataBean<BoxMyBean>>()
    private class ActivityPictureListToken : TypeToken<ResponseDataBean<BaseListBean<ImageBean>>>()
    private class BoxActivityPriceToken : TypeToken<ResponseDataBean<PriceBean>>()
    private class BoxActivityPriceListToken : TypeToken<ResponseDataBean<List<PriceBean>>>()
    private class CouponExchangeDetailsToken : TypeToken<ResponseDataBean<BoxCouponDetailsBean>>()
    private class BoxPrizeInfoToken : TypeToken<ResponseDataBean<BoxPrizeBean>>()
    private class BoxRecyclingToken : TypeToken<ResponseDataBean<BoxMyBean>>()
    private class PrizeListToken : TypeToken<ResponseDataBean<BaseListBean<BoxPrizeBean>>>()
    private class BoxTypeToken : TypeToken<ResponseDataBean<BoxTypeBean>>()
    private class ManualBoxActivityToken : TypeToken<ResponseDataBean<BoxInfoDetailsBean>>()
    private class OpenRecordFilterListToken : TypeToken<ResponseDataBean<List<BoxFilterBean>>>()
    private class OpenRecordListToken : TypeToken<ResponseDataBean<BaseListBean<BoxOpenRecordBean>>>()
    private class CouponPayToken : TypeToken<ResponseDataBean<WechatBean>>()
    private class ManualCouponPayToken : TypeToken<ResponseDataBean<WechatBean>>()
    private class ManualListToken : TypeToken<ResponseDataBean<BaseListBean<BoxMyPrizeBean>>>()
    private class MyBoxPrizeListToken : TypeToken<ResponseDataBean<BaseListBean<BoxMyPrizeBean>>>()

    /**
     * Sends a POST whose JSON body carries only `activityId` and `openType`. The parsed
     * `BoxPayResultBean` arrives later on the listener, not as a return value.
     */
    fun openBox(
        listener: OnHttpResponseListener<BoxPayResultBean>,
        activityId:String,
        openType:String
    ) {
        // Other `RequestBean` fields keep their defaults. If those defaults are null, a default
        // `Gson()` leaves them out of the JSON entirely.
        val params = RequestBean().apply {
            this.activityId = activityId
            this.openType = openType
        }
        // The body is built before `refreshHeaders()`. Swapping these two steps changes nothing,
        // because only the service call at the next step reads `headers`.
        val body =
            Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        refreshHeaders()
        // `retrofit.create` builds a fresh proxy of the service interface on each request; nothing
        // here caches it.
        val call = retrofit.create(BoxApiService::class.java).postBoxOpen(headers, body)
        // The key is a fixed literal rather than derived from the method or service name, so
        // renaming either leaves it unchanged.
        val cacheKey = "postBoxOpen"
        call.enqueue(createCallback(listener, OpenBoxToken(), cacheKey))
    }

    /**
     * The `out Any?` projection lets a listener of any element type be passed. The data is parsed
     * as untyped `Any` by `RecycleBoxToken`, not checked against that listener's type.
     */
    fun recycleBox(listener: OnHttpResponseListener<out Any?>, id:String) {
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java).postBoxRecycling(headers, id)
        val cacheKey = "postBoxRecycling"
        call.enqueue(createCallback(listener, RecycleBoxToken(), cacheKey))
    }

    fun getMissionList(listener: OnHttpResponseListener<List<BoxTaskBean>>) {
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java).getMissionList(headers)
        val cacheKey = "getMissionList"
        call.enqueue(createCallback(listener, MissionListToken(), cacheKey))
    }

    /**
     * `orderId` is passed straight to the service. The same `BoxPayResultBean` shape that
     * `openBox` returns is expected back.
     */
    fun getPayResult(listener: OnHttpResponseListener<out BoxPayResultBean?>, orderId:String) {
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java).getPayResult(headers, orderId)
        val cacheKey = "getPayResult"
        call.enqueue(createCallback(listener, PayResultToken(), cacheKey))
    }

    fun getCurrentBoxActivity(listener: OnHttpResponseListener<BoxInfoBean>, id:String) {
        refreshHeaders()
        val call =
            retrofit.create(BoxApiService::class.java).getCurrentBoxActivity(headers, id)
        val cacheKey = "getCurrentBoxActivity"
        call.enqueue(createCallback(listener, CurrentBoxActivityToken(), cacheKey))
    }

    /**
     * The key `"prizeImgList"` follows the service method name, while some other methods, such as
     * `getActivityPictureList`, use the Kotlin method name. Search for the literal string, not a
     * naming pattern.
     */
    fun getPrizeImgList(listener: OnHttpResponseListener<List<BoxPrizeBean>>, boxActivityId:String) {
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java).prizeImgList(headers, boxActivityId)
        val cacheKey = "prizeImgList"
        call.enqueue(createCallback(listener, PrizeImgListToken(), cacheKey))
    }

    /**
     * Takes no arguments beyond the listener; the response data is a bare `Int`.
     */
    fun getCouponNum(listener: OnHttpResponseListener<Int>) {
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java).getCouponNum(headers)
        val cacheKey = "getCouponNum"
        call.enqueue(createCallback(listener, CouponNumToken(), cacheKey))
    }

    fun getAllHistoryBoxActivityList(listener: OnHttpResponseListener<List<BoxHistoryBean>>) {
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java).getAllHistoryBoxActivityList(headers)
        val cacheKey = "getAllHistoryBoxActivityList"
        call.enqueue(createCallback(listener, AllHistoryBoxListToken(), cacheKey))
    }

    fun getMyBoxList(listener: OnHttpResponseListener<List<BoxMyBean>>) {
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java).getMyBoxList(headers)
        val cacheKey = "getMyBoxList"
        call.enqueue(createCallback(listener, MyBoxListToken(), cacheKey))
    }

    fun getMyBoxOpen(listener: OnHttpResponseListener<BoxMyBean>, id:String) {
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java).getMyBoxOpen(headers, id)
        val cacheKey = "getMyBoxOpen"
        call.enqueue(createCallback(listener, MyBoxOpenToken(), cacheKey))
    }

    /**
     * The picture list arrives wrapped in `BaseListBean`, unlike the plain `List` returned by
     * `getPrizeImgList`.
     */
    fun getActivityPictureList(listener: OnHttpResponseListener<BaseListBean<ImageBean>>, boxActivityId:String) {
        refreshHeaders()
        val call =
            retrofit.create(BoxApiService::class.java).activityPictureList(headers, boxActivityId)
        val cacheKey = "getActivityPictureList"
        call.enqueue(createCallback(listener, ActivityPictureListToken(), cacheKey))
    }

    /**
     * Both ids are forwarded in the order received: activity first, then price.
     */
    fun getBoxActivityPrice(listener: OnHttpResponseListener<PriceBean>, boxActivityId:String, boxPriceId:String) {
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java)
            .getBoxActivityPrice(headers, boxActivityId, boxPriceId)
        val cacheKey = "getBoxActivityPrice"
        call.enqueue(createCallback(listener, BoxActivityPriceToken(), cacheKey))
    }

    fun getBoxActivityPriceList(listener: OnHttpResponseListener<List<PriceBean>>, boxActivityId:String) {
        refreshHeaders()
        val call =
            retrofit.create(BoxApiService::class.java).getBoxActivityPriceList(headers, boxActivityId)
        val cacheKey = "getBoxActivityPriceList"
        call.enqueue(createCallback(listener, BoxActivityPriceListToken(), cacheKey))
    }

    /**
     * Builds a JSON POST body from `activityId` and `priceId`. The result is a `WechatBean`
     * delivered to the listener. `requestCardPayByOrder` forwards here unchanged, so both names
     * share the `"couponPay"` key.
     */
    fun payCoupon(listener: OnHttpResponseListener<WechatBean>, activityId:String, priceId:String) {
        val params = RequestBean().apply {
            this.activityId = activityId
            this.priceId = priceId
        }
        val body =
            Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java).couponPay(headers, body)
        val cacheKey = "couponPay"
        call.enqueue(createCallback(listener, CouponPayToken(), cacheKey))
    }

    /**
     * The listener may be typed for a nullable `BoxCouponDetailsBean`, which lets callers handle
     * an empty data field.
     */
    fun getCouponExchangeDetails(listener: OnHttpResponseListener<out BoxCouponDetailsBean?>, boxActivityId:String) {
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java)
            .getCouponExchangeDetails(headers, boxActivityId)
        val cacheKey = "getCouponExchangeDetails"
        call.enqueue(createCallback(listener, CouponExchangeDetailsToken(), cacheKey))
    }

    /**
     * The parameters arrive as (`id`, `activityId`) but reach the service as (`activityId`, `id`).
     * A call such as `getBoxPrizeInfo(l, "p1", "a1")` sends `"a1"` first and `"p1"` second.
     */
    fun getBoxPrizeInfo(listener: OnHttpResponseListener<BoxPrizeBean>, id:String, activityId:String) {
        refreshHeaders()
        val call =
            retrofit.create(BoxApiService::class.java).getBoxPrizeInfo(headers, activityId, id)
        val cacheKey = "getBoxPrizeInfo"
        call.enqueue(createCallback(listener, BoxPrizeInfoToken(), cacheKey))
    }

    /**
     * Parsed as a `BoxMyBean`, the same type that `getMyBoxOpen` returns, but through a different
     * endpoint and key.
     */
    fun getBoxRecycling(listener: OnHttpResponseListener<BoxMyBean>, id:String) {
        refreshHeaders()
        val call =
            retrofit.create(BoxApiService::class.java).getBoxRecycling(headers, id)
        val cacheKey = "getBoxRecycling"
        call.enqueue(createCallback(listener, BoxRecyclingToken(), cacheKey))
    }

    /**
     * `pageSize` defaults to 10, so `getPrizeList(l, "a1", 2)` requests page 2 with 10 items. It
     * is the only paged method here with a default; the others require `pageSize` explicitly.
     */
    fun getPrizeList(listener: OnHttpResponseListener<out BaseListBean<out BoxPrizeBean?>?>, boxActivityId:String, page:Int,pageSize:Int = 10) {
        refreshHeaders()
        val call =
            retrofit.create(BoxApiService::class.java).prizeList(headers, boxActivityId,page,pageSize)
        val cacheKey = "prizeList"
        call.enqueue(createCallback(listener, PrizeListToken(), cacheKey))
    }

    /**
     * `getBoxType` forwards here, so both entry points use the `"activityType"` key and the same
     * `BoxTypeToken`.
     */
    fun getActivityType(listener: OnHttpResponseListener<out BoxTypeBean?>, boxActivityId:String) {
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java).activityType(headers, boxActivityId)
        val cacheKey = "activityType"
        call.enqueue(createCallback(listener, BoxTypeToken(), cacheKey))
    }

    /**
     * Uses `ManualBoxActivityToken`, which expects `BoxInfoDetailsBean` rather than the
     * `BoxInfoBean` returned by `getCurrentBoxActivity`.
     */
    fun getManualBoxActivity(listener: OnHttpResponseListener<out BoxInfoDetailsBean?>, id:String) {
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java).getManualBoxActivity(headers, id)
        val cacheKey = "getManualBoxActivity"
        call.enqueue(createCallback(listener, ManualBoxActivityToken(), cacheKey))
    }

    /**
     * Takes no id. The filter list arrives as a plain `List` of `BoxFilterBean`.
     */
    fun getOpenRecordFilterList(listener: OnHttpResponseListener<out List<out BoxFilterBean?>?>) {
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java).getOpenRecordFilterList(headers)
        val cacheKey = "getOpenRecordFilterList"
        call.enqueue(createCallback(listener, OpenRecordFilterListToken(), cacheKey))
    }

    /**
     * `id`, `page` and `pageSize` are forwarded unchanged and in that order. Any paging rules such
     * as a starting page number are left to the server.
     */
    fun getOpenRecordList(listener: OnHttpResponseListener<out BaseListBean<out BoxOpenRecordBean?>?>, id:String,page:Int,pageSize:Int) {
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java).getOpenRecordList(headers, id,page,pageSize)
        val cacheKey = "getOpenRecordList"
        call.enqueue(createCallback(listener, OpenRecordListToken(), cacheKey))
    }

    /**
     * Same pattern as `payCoupon`, except the body carries `buyAmount` as a `String` instead of
     * `priceId`. It is built through a separate token and key.
     */
    fun manualCouponPay(listener: OnHttpResponseListener<out WechatBean?>, activityId:String, buyAmount:String) {
        val params = RequestBean().apply {
            this.activityId = activityId
            this.buyAmount = buyAmount
        }
        val body =
            Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java).manualCouponPay(headers, body)
        val cacheKey = "manualCouponPay"
        call.enqueue(createCallback(listener, ManualCouponPayToken(), cacheKey))
    }

    /**
     * Expects the same `BaseListBean<BoxMyPrizeBean>` as `getMyBoxPrizeList` but calls
     * `manualList` with its own key, so the two results stay apart.
     */
    fun getManualList(listener: OnHttpResponseListener<BaseListBean<BoxMyPrizeBean>>, id:String,page:Int,pageSize:Int) {
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java).manualList(headers,id,page,pageSize)
        val cacheKey = "manualList"
        call.enqueue(createCallback(listener, ManualListToken(), cacheKey))
    }

    /**
     * Shares its response type with `getManualList`; only the service method and the key
     * `"myBoxPrizeList"` differ.
     */
    fun getMyBoxPrizeList(listener: OnHttpResponseListener<BaseListBean<BoxMyPrizeBean>>, id:String,page:Int,pageSize:Int) {
        refreshHeaders()
        val call = retrofit.create(BoxApiService::class.java).myBoxPrizeList(headers,id,page,pageSize)
        val cacheKey = "myBoxPrizeList"
        call.enqueue(createCallback(listener, MyBoxPrizeListToken(), cacheKey))
    }

    // The names the screens call these requests by
    fun requestCardPayByOrder(listener: OnHttpResponseListener<WechatBean>, activityId: String, priceId: String) = payCoupon(listener, activityId, priceId)
    /**
     * The cast to `OnHttpResponseListener<BoxTypeBean>` is unchecked. Generic arguments are erased
     * at runtime, so it never fails at this point, and the listener then goes to `getActivityType`
     * unchanged.
     */
    fun getBoxType(listener: OnHttpResponseListener<out BoxTypeBean?>, boxActivityId: String) = getActivityType(listener as OnHttpResponseListener<BoxTypeBean>, boxActivityId)
}
