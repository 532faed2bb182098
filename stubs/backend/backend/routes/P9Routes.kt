// Stand-in for the app's backend: the endpoints of part P9 (orders, coupons and treasure-box rights; data under "p9").
package backend.routes

import backend.*
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date

object P9Routes : Routes {
    private const val E = "/beeToken/equity"
    private const val O = "/beeToken/order"

    override fun register(r: Router) {
        // My orders, newest first, filtered by the tab's status and the screening popup's functionType/orderType, searched by name or number
        r.get("$E/customer/order/summary/list") { req ->
            val status = req.query("status").orEmpty()
            val functionType = req.query("functionType").orEmpty()
            val orderType = req.query("orderType").orEmpty()
            val search = req.query("search").orEmpty()
            val list = orders(req).filter { o ->
                (status.isEmpty() || listStatus(o) == status) &&
                    (functionType.isEmpty() || o.str("functionType") == functionType) &&
                    (orderType.isEmpty() || o.str("orderType") == orderType) &&
                    (search.isEmpty() || o.str("name").contains(search) || o.str("orderNo").contains(search))
            }.sortedByDescending { it.str("createTime") }.map { summary(req, it) }
            page(list, req)
        }
        r.get("$E/customer/order/summary/detail") { req ->
            val o = order(req, req.query("id").orEmpty()) ?: return@get fail(500, "订单不存在")
            result(detail(req, o))
        }

        // Cancelling: only an unpaid order of the endpoint's kind
        r.put("$E/equity/order/cancel/{id}") { req -> cancel(req, "1") }
        r.put("$E/equity/order/rush/cancel/{id}") { req -> cancel(req, "1") }
        r.put("$E/integral/commodity/v1/exchange/cancel/{id}") { req -> cancel(req, "3") }
        r.put("$E/shenye/paradise/cancel/{id}") { req -> cancel(req, "4") }

        // Paying a pending order: a WeChat prepay for it; the order stays unpaid until WeChat's notice arrives
        r.put("$O/paradise/order/toPay") { req ->
            val o = payable(req, "4") ?: return@put fail(500, "订单状态已变更")
            result(prepay(req, o))
        }
        r.put("$O/change/order/exchange/toPay") { req ->
            val o = payable(req, "3") ?: return@put fail(500, "订单状态已变更")
            result(json("dto" to null, "vo" to prepay(req, o)))
        }
        // WeChat Pay's notice that an order was paid (what a test sends in place of WeChat)
        r.post("$O/wechat/notify", public = true) { req ->
            val o = state(req).list(KEY, "orders").findBy("id", req.json.str("orderId")) ?: return@post fail(500, "订单不存在")
            if (o.str("state") != "pending") return@post fail(500, "订单状态已变更")
            o.addProperty("state", if (o.str("orderType") == "4") "toUse" else "done")
            o.addProperty("payTime", now())
            o.addProperty("payType", "1")
            P4Routes.handOver(state(req), o)
            ok()
        }
        // Payment results: empty until the order is paid, so the app keeps asking
        r.get("$E/shenye/paradise/pay/result/{orderId}") { req -> result(payResult(req)) }
        r.get("$E/shenye/punch/activity/pay/result/{orderId}") { req -> result(payResult(req)) }
        r.get("$E/integral/commodity/v1/pay/result/{orderId}") { req -> result(payResult(req)) }

        // Refunds
        r.get("$E/shenye/customer/coupon/refund/hint/{id}") { req ->
            val c = coupon(req, req.path("id")) ?: return@get fail(500, "权益不存在")
            if (!refundable(c)) return@get fail(500, refusal(c))
            result("退款金额：￥%.2f\n退款后金额将原路退回，是否确认退款？".format(refundMoney(c)))
        }
        r.put("$E/shenye/customer/coupon/refund/{id}") { req ->
            val c = coupon(req, req.path("id")) ?: return@put fail(500, "权益不存在")
            if (!refundable(c)) return@put fail(500, refusal(c))
            refund(c)
            val o = order(req, c.str("orderId"))
            if (o != null && couponsOf(req, o).all { it.str("status") == "3" }) o.addProperty("state", "refunded")
            ok()
        }
        r.put("$E/shenye/customer/coupon/refund/apply/{orderId}") { req ->
            val o = order(req, req.path("orderId")) ?: return@put fail(500, "订单不存在")
            val coupons = couponsOf(req, o)
            if (o.str("state") != "toUse" || o.str("isRefundMoney") != "1") return@put fail(500, "该订单不支持退款")
            if (coupons.any { it.str("status") == "2" || it.str("couponNoType") == "1" }) return@put fail(500, "权益已使用，无法退款")
            coupons.forEach { refund(it) }
            o.addProperty("state", "refunding")
            o.addProperty("refundTime", now())
            ok()
        }

        // My treasure-box rights: all, to use ("1"), used ("2"), expired or refunded ("3")
        r.get("$E/shenye/paradise/customer/platform/list") { req ->
            val status = req.query("status").orEmpty()
            val list = rights(req).filter { status.isEmpty() || showStatus(it) == status }.map { right(it) }
            page(list, req)
        }
        r.get("$E/shenye/paradise/customer/platform/detail") { req ->
            val c = rights(req).firstOrNull { it.str("id") == req.query("id") } ?: return@get fail(500, "权益不存在")
            result(rightDetail(req, c))
        }
        // Using a to-shop right: its code is activated and shown to the shop
        r.post("$E/shenye/paradise/activate/customer/box/{id}") { req ->
            val c = rights(req).firstOrNull { it.str("id") == req.path("id") } ?: return@post fail(500, "权益不存在")
            if (showStatus(c) != "1" || c.str("verificationType") != "1") return@post fail(500, "该权益不可使用")
            if (c.str("couponNoType") == "1") return@post fail(500, "券码已激活")
            activate(req, c)
            ok()
        }
        // Using a bought coupon (its detail's 立即使用): its code is activated, or shown again once it is
        r.get("$E/shenye/customer/coupon/use/{id}") { req ->
            val c = coupon(req, req.path("id")) ?: return@get fail(500, "权益不存在")
            if (showStatus(c) != "1") return@get fail(500, "该权益不可使用")
            if (c.str("couponNoType") != "1") activate(req, c)
            result(json("couponNo" to c.str("couponNo"), "qrCode" to c.str("qrCode")))
        }
        // A shop's coupon, opened from the shop's popup: the coupon at that shop
        r.get("$E/shenye/punch/activity/shop/activity/platform/detail", public = true) { req ->
            val a = shopCoupons(req).firstOrNull { it.str("id") == req.query("id") } ?: return@get fail(500, "商品不存在")
            result(shopCouponDetail(req, a))
        }
        // A third-party recharge activity ("buy again" from a recharge order): its kinds and their face values;
        // a bought coupon, opened by its own id (the pay success page, the coupon list), is answered with its own detail
        r.get("$E/shenye/punch/activity/shop/activity/third/party/detail") { req ->
            coupon(req, req.query("id").orEmpty())?.let { return@get result(couponDetail(it)) }
            val a = state(req).list(KEY, "thirdParty").findBy("id", req.query("id").orEmpty()) ?: return@get fail(500, "活动不存在")
            result(thirdPartyDetail(a))
        }
        // Buying a face value makes a pending recharge order and a WeChat prepay for it; a direct top-up needs the account.
        // A shop's coupon is bought the same way. Each order holds the coupon the buyer gets once it is paid.
        r.post("$E/shenye/punch/activity/buy") { req ->
            val couponId = req.json.str("couponId")
            shopCoupons(req).firstOrNull { couponId.isNotEmpty() && it.str("couponId") == couponId }?.let { a ->
                if (a.str("status") != "2") return@post fail(500, "商品已售罄")
                val shop = state(req).list("p8", "shops").findBy("id", a.str("shopId"))
                val o = newOrder(req, a.str("name"), a.str("activityImg"), a.get("sellPrice"), couponId, a.str("id"), "")
                addCoupon(req, o, a, a.str("couponName"), a.str("originalPrice"), shop)
                return@post result(prepay(req, o))
            }
            val activity = state(req).list(KEY, "thirdParty").objects().firstOrNull { a ->
                a.getAsJsonArray("commodityListDTO").objects().any { t -> t.getAsJsonArray("partyCommodityListDTO").findBy("couponId", couponId) != null }
            } ?: return@post fail(500, "商品不存在")
            val commodity = activity.getAsJsonArray("commodityListDTO").objects()
                .firstNotNullOf { it.getAsJsonArray("partyCommodityListDTO").findBy("couponId", couponId) }
            if (commodity.str("salesStatus") != "1") return@post fail(500, "商品已售罄")
            val account = req.json.str("account")
            if (commodity.str("productType") == "1" && account.isBlank()) return@post fail(500, "请输入充值账号")
            val o = newOrder(req, activity.str("name") + commodity.str("couponName"), activity.str("activityImg"), commodity.get("sellPrice"),
                couponId, activity.str("id"), account)
            addCoupon(req, o, activity, commodity.str("couponName"), commodity.str("originalPrice"), null)
            result(prepay(req, o))
        }
        // Using a delivered right: it is sent to the chosen address
        r.post("$E/shenye/paradise/use/customer/box") { req ->
            val c = rights(req).firstOrNull { it.str("id") == req.json.str("id") } ?: return@post fail(500, "权益不存在")
            if (showStatus(c) != "1" || c.str("verificationType") == "1") return@post fail(500, "该权益不可使用")
            val address = addresses(req).firstOrNull { it.str("id") == req.json.str("addressId") } ?: return@post fail(500, "地址不存在")
            c.addProperty("contact", address.str("contactsPeople"))
            c.addProperty("contactPhone", address.str("phone"))
            c.addProperty("contactAddress", address.str("regionalInformation") + " " + address.str("locAddress"))
            c.addProperty("status", "2")
            c.addProperty("useTime", now())
            ok()
        }
    }

    private const val KEY = "p9"

    private fun state(req: Request) = req.state

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    /** The logged-in user's orders. */
    private fun orders(req: Request): List<JsonObject> = state(req).list(KEY, "orders").filterBy("userId", req.userId.orEmpty())

    private fun order(req: Request, id: String): JsonObject? = orders(req).firstOrNull { it.str("id") == id }

    private fun couponsOf(req: Request, o: JsonObject): List<JsonObject> = state(req).list(KEY, "coupons").filterBy("orderId", o.str("id"))

    private fun coupon(req: Request, id: String): JsonObject? = rights(req).firstOrNull { it.str("id") == id }

    /** The user's rights: the coupons of the orders that were paid. */
    private fun rights(req: Request): List<JsonObject> {
        val paid = orders(req).filter { it.str("state") !in setOf("pending", "cancelled") }.map { it.str("id") }.toSet()
        return state(req).list(KEY, "coupons").filterBy("userId", req.userId.orEmpty()).filter { it.str("orderId") in paid }
    }

    /** The list's status code: 1 to pay, 2 to use, 3 done, 4 cancelled, 5 refund. */
    private fun listStatus(o: JsonObject): String = when (o.str("state")) {
        "pending" -> "1"
        "toUse" -> "2"
        "done" -> "3"
        "cancelled" -> "4"
        else -> "5"
    }

    private fun summary(req: Request, o: JsonObject): JsonObject = o.deepCopy().apply {
        addProperty("status", listStatus(o))
        addProperty("punchActivityButtonStatus", P4Routes.punchButton(state(req), o))
        addProperty("refundStatus", if (o.str("state") == "refunding") "1" else "")
    }

    /**
     * The detail's status codes: box and recharge orders (4, 5) use punchStatus (1 to pay, 2 to use, 3 done, 4 cancelled,
     * 5 refunding, 6 refunded), the others status (1 to pay, 2 done, 3 cancelled).
     */
    private fun detail(req: Request, o: JsonObject): JsonObject = o.deepCopy().apply {
        val state = o.str("state")
        if (o.str("orderType") == "4" || o.str("orderType") == "5") {
            addProperty("status", "")
            addProperty("punchStatus", when (state) {
                "pending" -> "1"; "toUse" -> "2"; "done" -> "3"; "cancelled" -> "4"; "refunding" -> "5"; else -> "6"
            })
        } else {
            addProperty("status", when (state) { "pending" -> "1"; "cancelled" -> "3"; else -> "2" })
            addProperty("punchStatus", "")
        }
        addProperty("punchActivityButtonStatus", P4Routes.punchButton(state(req), o))
        val coupons = couponsOf(req, o)
        addProperty("couponId", coupons.firstOrNull()?.str("id").orEmpty())
        if (state == "refunding" || state == "refunded") {
            addProperty("refundMoney", coupons.sumOf { refundMoney(it) })
        }
        add("shenyeCustomerCouponList", JsonArray().also { list ->
            coupons.forEach {
                list.add(json("id" to it.str("id"), "couponName" to it.str("commodityName"), "img" to it.str("commodityImg"),
                    "status" to if (state == "pending" || state == "cancelled") "" else showStatus(it).let { s -> if (s == "3") "5" else s },
                    "verificationType" to it.str("verificationType"), "punchActivityId" to o.str("punchActivityId"),
                    "activityCommodityId" to it.str("commodityId")))
            }
        })
    }

    private fun cancel(req: Request, orderType: String): Reply {
        val o = order(req, req.path("id")) ?: return fail(500, "订单不存在")
        if (o.str("orderType") != orderType) return fail(500, "订单不存在")
        if (o.str("state") != "pending") return fail(500, "订单状态已变更，无法取消")
        o.addProperty("state", "cancelled")
        return ok()
    }

    private fun payable(req: Request, orderType: String): JsonObject? =
        order(req, req.json.str("orderId"))?.takeIf { it.str("orderType") == orderType && it.str("state") == "pending" }

    /** The WeChat pay parameters for the order (WechatBean). */
    private fun prepay(req: Request, o: JsonObject): JsonObject {
        // The prepay id is only "wx" plus the state's next id, paySign just repeats it, and appId
        // and partnerId are fixed, so no call to WeChat is made; in WeChat Pay's app payment the
        // prepay id comes from WeChat's order API and paySign is a signature over the other
        // fields.
        val prepayId = "wx" + state(req).nextId()
        o.addProperty("prepayId", prepayId)
        return json("orderId" to o.str("id"), "appId" to "wx0000000000000000", "nonceStr" to prepayId, "wxPackage" to "Sign=WXPay",
            "prepayId" to prepayId, "partnerId" to "1000000001", "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "paySign" to prepayId)
    }

    /** The paid order (CardPayResultBean); the number the success pages show as 订单编号 is thirdPartyNo. */
    private fun payResult(req: Request): JsonObject? {
        val o = order(req, req.path("orderId")) ?: return null
        if (o.str("state") == "pending" || o.str("state") == "cancelled") return null
        return json("orderId" to o.str("id"), "orderNo" to o.str("orderNo"), "payMoney" to o.get("payMoney"), "status" to true,
            "transactionTime" to o.str("payTime"), "activityId" to o.str("punchActivityId"), "buyIncentive" to "",
            "thirdPartyNo" to o.str("orderNo"), "couponId" to couponsOf(req, o).firstOrNull()?.str("id").orEmpty(),
            "platformAssetType" to o.str("platformAssetType"), "useAmount" to (o.str("useAmount").toDoubleOrNull() ?: 0.0))
    }

    /** A pending order of the punch-activity buy (type 5). */
    private fun newOrder(req: Request, name: String, img: String, price: JsonElement?, couponId: String, businessId: String, account: String): JsonObject {
        val id = state(req).nextId()
        val o = json("id" to id, "userId" to req.userId, "orderNo" to "SY" + System.currentTimeMillis() + id, "orderType" to "5",
            "state" to "pending", "name" to name, "img" to img, "num" to 1, "unitPrice" to price, "orderMoney" to price,
            "payMoney" to price, "payType" to "", "createTime" to now(), "payTime" to "", "cancelTime" to "",
            "punchActivityId" to "", "commodityId" to couponId, "businessId" to businessId, "account" to account)
        state(req).list(KEY, "orders").add(o)
        return o
    }

    /** The coupon an order of the activity a holds for its buyer (a right once the order is paid); shop is where it is used. */
    private fun addCoupon(req: Request, o: JsonObject, a: JsonObject, commodityName: String, originalPrice: String, shop: JsonObject?) {
        val days = a.str("validityDay").toIntOrNull()
        val end = if (a.str("couponValidityType") == "2" && days != null)
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() + days * 86400000L)) else "2099-12-31 23:59:59"
        state(req).list(KEY, "coupons").add(json(
            "id" to state(req).nextId(), "orderId" to o.str("id"), "userId" to req.userId, "name" to a.str("name"),
            "commodityId" to o.str("commodityId"), "commodityName" to commodityName, "commodityImg" to a.str("activityImg"),
            "sellPrice" to (originalPrice.toDoubleOrNull() ?: 0.0), "payMoney" to o.get("payMoney"), "verificationType" to a.str("verificationType"),
            "status" to "1", "couponNoType" to "0", "couponNo" to "", "couponValidityType" to a.str("couponValidityType"),
            "validityDay" to a.str("validityDay"), "validityStartTime" to now(), "validityEndTime" to end,
            "isRefundMoney" to a.str("isRefundMoney"), "useDetail" to a.str("useDetail"), "thirdAccount" to o.str("account"),
            "shopName" to shop?.str("shortName").orEmpty(), "phone" to shop?.str("phone").orEmpty(), "address" to shop?.str("address").orEmpty(),
            "lat" to (shop?.str("lat")?.toDoubleOrNull() ?: 0.0), "lnt" to (shop?.str("lnt")?.toDoubleOrNull() ?: 0.0),
            "businessTime" to shop?.str("businessTime").orEmpty(), "shopCount" to shopCoupons(req).count { it.str("couponId") == o.str("commodityId") },
        ))
    }

    /** A right's code, activated to be shown to the shop. */
    private fun activate(req: Request, c: JsonObject) {
        val code = "YZ" + c.str("id") + state(req).nextId()
        c.addProperty("couponNoType", "1")
        c.addProperty("couponNo", code)
        c.addProperty("qrCode", code)
    }

    /** The coupons the paradise shops sell in their popups (kept by the paradise part). */
    private fun shopCoupons(req: Request): List<JsonObject> = state(req).list("p8", "shopActivities").objects()

    /** The list's status of a right: 1 to use, 2 used, 3 expired or refunded. */
    private fun showStatus(c: JsonObject): String = when {
        c.str("status") == "2" -> "2"
        c.str("status") == "3" -> "3"
        c.str("validityEndTime") < now() -> "3"
        else -> "1"
    }

    private fun refundable(c: JsonObject) = showStatus(c) == "1" && c.str("isRefundMoney") == "1" && c.str("couponNoType") != "1"

    private fun refusal(c: JsonObject) = when {
        c.str("couponNoType") == "1" -> "券码已激活，无法退款"
        showStatus(c) != "1" -> "该权益已失效"
        else -> "该权益不支持退款"
    }

    private fun refundMoney(c: JsonObject): Double = c.get("payMoney")?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0

    private fun refund(c: JsonObject) {
        c.addProperty("status", "3")
        c.addProperty("refundMoney", refundMoney(c))
        c.addProperty("refundTime", now())
    }

    /** A right as the list shows it (PlatformCouponBean). */
    private fun right(c: JsonObject): JsonObject = json(
        "id" to c.str("id"), "orderId" to c.str("orderId"), "couponType" to "1", "name" to c.str("name"),
        "commodityName" to c.str("commodityName"), "commodityImg" to c.str("commodityImg"), "sellPrice" to c.get("sellPrice"),
        "verificationType" to c.str("verificationType"), "status" to c.str("status"), "showStatus" to showStatus(c),
        "validityStartTime" to c.str("validityStartTime"), "validityEndTime" to c.str("validityEndTime"),
        "jackpotRank" to "", "thirdAccount" to c.str("thirdAccount"), "useDetail" to c.str("useDetail"),
        "refundMoney" to if (c.str("status") == "3") refundMoney(c) else 0.0, "refundTime" to c.str("refundTime"),
    )

    /** A right's detail (DigitalBoxDetailsBean: every field present). */
    private fun rightDetail(req: Request, c: JsonObject): JsonObject {
        val o = order(req, c.str("orderId"))
        val detail = JsonObject()
        for (name in listOf("address", "awardType", "commodityId", "commodityImg", "commodityName", "couponNo", "endTime", "id",
            "name", "phone", "punchActivityId", "qrCode", "refundTime", "startTime", "useDetail", "verificationTime", "sendTime",
            "useTime", "businessTime", "couponValidityType", "validityDay", "validityStartTime", "validityEndTime", "isRefundMoney",
            "couponNoType", "verificationType", "contact", "contactAddress", "contactPhone", "logisticsNo", "logisticsStatus",
            "logisticsStatusDict")) detail.addProperty(name, c.str(name))
        for (name in listOf("amount", "shopCount")) detail.addProperty(name, c.get(name)?.asInt ?: 0)
        for (name in listOf("lat", "lnt", "refundCommission", "sellPrice", "applyRefundMoney", "customerStimulate", "payMoney",
            "verificationGiveAmount")) detail.addProperty(name, c.get(name)?.asDouble ?: 0.0)
        detail.addProperty("name", c.str("shopName"))
        detail.addProperty("status", showStatus(c))
        detail.addProperty("refundMoney", if (c.str("status") == "3") refundMoney(c) else 0.0)
        detail.addProperty("orderNo", o?.str("orderNo").orEmpty())
        detail.addProperty("orderTime", o?.str("createTime").orEmpty())
        return detail
    }

    /** A third-party activity's detail (ShenYeShopActivityDetailBean: every field present). */
    private fun thirdPartyDetail(a: JsonObject): JsonObject {
        val detail = JsonObject()
        for (name in listOf("id", "name", "couponId", "activityDetailImg", "activityImg", "couponName", "couponValidityType", "awardType",
            "validityDay", "lnt", "lat", "address", "distance", "useDetail", "status", "salesStatus", "customerAward", "medalLevelName",
            "medalName", "industryName")) detail.addProperty(name, a.str(name))
        for (name in listOf("awardAmount", "originalPrice", "sellPrice", "customerStimulate", "medalStimulate", "industryStimulate"))
            detail.addProperty(name, a.get(name)?.asDouble ?: 0.0)
        detail.addProperty("shopCount", 0)
        detail.add("commodityListDTO", a.getAsJsonArray("commodityListDTO").deepCopy())
        return detail
    }

    /** A shop's coupon at its shop (ShenYeShopActivityDetailBean: every field present); name is the shop's, shown as its store. */
    private fun shopCouponDetail(req: Request, a: JsonObject): JsonObject {
        val s = state(req).list("p8", "shops").findBy("id", a.str("shopId"))
        val detail = JsonObject()
        for (name in listOf("id", "couponId", "activityDetailImg", "activityImg", "couponName", "couponValidityType", "awardType",
            "validityDay", "useDetail", "status", "customerAward", "medalLevelName", "medalName", "industryName")) detail.addProperty(name, a.str(name))
        for (name in listOf("awardAmount", "originalPrice", "sellPrice", "customerStimulate", "medalStimulate", "industryStimulate"))
            detail.addProperty(name, a.get(name)?.asDouble ?: 0.0)
        detail.addProperty("name", s?.str("shortName").orEmpty())
        detail.addProperty("address", s?.str("address").orEmpty())
        detail.addProperty("lat", s?.str("lat").orEmpty())
        detail.addProperty("lnt", s?.str("lnt").orEmpty())
        detail.addProperty("distance", s?.let { P8Routes.distance(P8Routes.origin(req), it) }.orEmpty())
        detail.addProperty("salesStatus", a.str("status"))
        detail.addProperty("shopCount", shopCoupons(req).count { it.str("couponId") == a.str("couponId") })
        detail.add("commodityListDTO", JsonArray())
        return detail
    }

    /** A bought coupon as the same detail (its id is the coupon's, for using and refunding it). */
    private fun couponDetail(c: JsonObject): JsonObject {
        val detail = json("id" to c.str("id"), "name" to c.str("shopName").ifEmpty { c.str("name") }, "couponId" to c.str("commodityId"),
            "activityDetailImg" to c.str("commodityImg"), "activityImg" to c.str("commodityImg"), "couponName" to c.str("commodityName"),
            "couponValidityType" to c.str("couponValidityType"), "validityDay" to c.str("validityDay"), "lat" to c.str("lat"),
            "lnt" to c.str("lnt"), "address" to c.str("address"), "distance" to "", "shopCount" to (c.get("shopCount")?.asInt ?: 0),
            "useDetail" to c.str("useDetail"), "status" to showStatus(c), "originalPrice" to (c.get("sellPrice")?.asDouble ?: 0.0),
            "sellPrice" to refundMoney(c), "commodityListDTO" to JsonArray())
        for (name in listOf("awardType", "salesStatus", "customerAward", "medalLevelName", "medalName", "industryName")) detail.addProperty(name, "")
        for (name in listOf("awardAmount", "customerStimulate", "medalStimulate", "industryStimulate")) detail.addProperty(name, 0.0)
        return detail
    }

    /** The user's delivery addresses, kept by the address part. */
    private fun addresses(req: Request): List<JsonObject> = state(req).list("p2", "addresses").filterBy("userId", req.userId.orEmpty())
}
