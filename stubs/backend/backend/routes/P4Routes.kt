// Stand-in for the app's backend: the endpoints of part P4 (collectible details, buying, check-in
// activities), data under "p4"; the orders it makes go to the orders part's list ("p9" "orders"), where the order
// list, cancelling and WeChat's payment notice find them.
package backend.routes

import backend.*
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.cos
import kotlin.math.sqrt

object P4Routes : Routes {
    private const val E = "/beeToken/equity"
    private const val O = "/beeToken/order"
    private const val K = "p4"
    private const val ORDERS = "p9"

    override fun register(r: Router) {
        // A card's details for the detail screens and the main screen's white-list popup; unknown ids are off the shelf
        r.get("$E/equityManager/equityCard/detail/{id}", public = true) { req ->
            card(req, req.path("id"))?.let { result(cardOf(req, it)) } ?: fail(500, "该卡已下架")
        }
        r.get("$E/equityManager/equityCard/not/buy/detail/{id}", public = true) { req ->
            card(req, req.path("id"))?.let { result(cardOf(req, it)) } ?: fail(500, "该卡已下架")
        }
        // Following a card (type "1") or no longer following it ("2")
        r.put("$E/equityManager/equityCard/attention") { req ->
            val card = card(req, req.json.str("equityCardId")) ?: return@put fail(500, "该卡已下架")
            val follows = req.state.list(K, "follows")
            val mine = follows.objects().firstOrNull { it.str("userId") == req.userId && it.str("cardId") == card.str("id") }
            when (req.json.str("type")) {
                "1" -> if (mine == null) follows.add(json("userId" to req.userId, "cardId" to card.str("id"), "time" to now()))
                "2" -> if (mine != null) follows.remove(mine) else return@put fail(500, "未关注该卡")
                else -> return@put fail(500, "参数错误")
            }
            ok()
        }
        r.get("$E/equityManager/equityCard/attention/list") { req ->
            val list = req.state.list(K, "follows").filterBy("userId", req.userId!!).sortedByDescending { it.str("time") }
                .mapNotNull { f -> card(req, f.str("cardId")) }
                .map { json("id" to it.str("id"), "merchantName" to it.str("issuerName"), "cover" to it.str("cover"), "cardName" to it.str("cardName"), "price" to it.num("price")) }
            page(list, req)
        }
        // The issuer's white list (names and masked phones)
        r.get("$E/equityManager/equityCard/white/customer/{issueId}") { req ->
            result(req.state.list(K, "whiteLists").filterBy("issueId", req.path("issueId")).map {
                json("name" to it.str("name"), "phone" to mask(it.str("phone")), "equityCardId" to it.str("equityCardId"), "equityCardName" to it.str("equityCardName"))
            })
        }
        // Booking a card that takes bookings ("8")
        r.post("$E/equityManager/equityCard/subscribe/{id}") { req ->
            val card = card(req, req.path("id")) ?: return@post fail(500, "该卡已下架")
            if (card.str("sellStatus") != "8") return@post fail(500, "当前不可预约")
            if (subscribed(req, card)) return@post fail(500, "您已预约")
            req.state.list(K, "subscribes").add(json("userId" to req.userId, "cardId" to card.str("id"), "time" to now()))
            ok()
        }
        r.get("$E/equityManager/equityCard/asset/package/detail", public = true) { req ->
            val pack = req.state.list(K, "assetPackages").findBy("id", req.query("id").orEmpty())
                ?.takeIf { it.str("shopId") == req.query("shopId").orEmpty() } ?: return@get fail(500, "该资产包已下架")
            result(cardOf(req, pack))
        }
        // A shop's card or candy card (asset package)
        r.get("$E/shenye/paradise/shop/nfr/detail/v2", public = true) { req ->
            val card = (req.state.list(K, "cards").objects() + req.state.list(K, "assetPackages").objects())
                .firstOrNull { it.str("id") == req.query("id").orEmpty() && it.str("shopId") == req.query("shopId").orEmpty() }
                ?: return@get fail(500, "该卡已下架")
            result(cardOf(req, card))
        }

        // Paying for a card: the pay details open a checkout, the pay call makes (or reuses) the order and answers a
        // WeChat prepay; the order stays unpaid until WeChat's notice arrives
        r.get("$E/equity/order/pay/{id}") { req ->
            val card = card(req, req.path("id")) ?: return@get fail(500, "该卡已下架")
            checkout(req, card, null)
            result(payOf(req, card, null))
        }
        r.get("$E/equity/order/wait/pay/{id}") { req ->
            val order = order(req, req.path("id"))?.takeIf { it.str("state") == "pending" } ?: return@get fail(500, "订单状态已变更")
            val card = card(req, order.str("businessId")) ?: return@get fail(500, "该卡已下架")
            checkout(req, card, order)
            result(payOf(req, card, order))
        }
        // The pay details come RSA-encrypted under the app's key ("encryptData"), which the stand-in cannot read, so it
        // pays the checkout this user opened last
        r.post("$O/equity/order/pay") { req -> buyCard(req) }
        r.post("$O/equity/order/rush/pay") { req -> buyCard(req) }
        r.get("$E/equity/order/pay/result/{orderId}") { req -> result(payResult(req, req.path("orderId"))) }
        // Shop cards and asset packages, paid with WeChat (plain JSON)
        r.get("$E/shenye/paradise/shop/nfr/pay/detail") { req ->
            val card = shopItem(req, req.query("id").orEmpty(), req.query("merchantId").orEmpty()) ?: return@get fail(500, "该卡已下架")
            result(payOf(req, card, null))
        }
        r.get("$E/shenye/paradise/nfr/to/pay/detail") { req ->
            val order = order(req, req.query("orderId").orEmpty())?.takeIf { it.str("state") == "pending" } ?: return@get fail(500, "订单状态已变更")
            val card = shopItem(req, order.str("businessId"), order.str("merchantId")) ?: return@get fail(500, "该卡已下架")
            result(payOf(req, card, order))
        }
        r.post("$O/merchant/equity/order/shop/nfr/pay") { req ->
            val body = req.json
            val pending = order(req, body.str("orderId"))
            if (body.str("orderId").isNotEmpty()) {
                if (pending?.str("state") != "pending") return@post fail(500, "订单状态已变更")
                return@post result(prepay(req, pending))
            }
            val card = shopItem(req, body.str("id"), body.str("merchantId")) ?: return@post fail(500, "该卡已下架")
            if (!onSale(cardOf(req, card))) return@post fail(500, "该卡已售罄")
            result(prepay(req, newOrder(req, card, "1", 1)))
        }

        // Check-in activities
        r.get("$E/shenye/trade/punch/activity/h5detail", public = true) { req -> activityDetail(req, req.query("id").orEmpty()) }
        r.get("$E/customer/order/summary/getH5ActivityDetail") { req -> activityDetail(req, req.query("id").orEmpty()) }
        r.get("$E/shenye/trade/punch/activity/getH5PopDetail") { req ->
            val activity = activity(req, req.query("id").orEmpty()) ?: return@get fail(500, "活动不存在")
            val shop = activity.arr("shops").findBy("shopId", req.query("shopId").orEmpty()) ?: return@get fail(500, "店铺不存在")
            result(shopOf(req, activity, shop))
        }
        r.post("$O/shenye/trade/punch/activity/order/pay") { req ->
            val body = req.json
            if (body.str("orderId").isNotEmpty()) {
                val pending = order(req, body.str("orderId"))?.takeIf { it.str("state") == "pending" } ?: return@post fail(500, "订单状态已变更")
                return@post result(prepay(req, pending))
            }
            val activity = activity(req, body.str("activityId")) ?: return@post fail(500, "活动不存在")
            val amount = body.str("buyAmount").toIntOrNull() ?: 0
            if (amount < 1) return@post fail(500, "请选择购买份数")
            when (activityStatus(req, activity)) {
                "2" -> return@post fail(500, "活动待开始")
                "4" -> return@post fail(500, "活动已售罄")
                "5" -> return@post fail(500, "活动已结束")
            }
            if (amount > left(req, activity)) return@post fail(500, "库存不足")
            if (activity.str("limitStatus") == "1" && amount > canBuy(req, activity)) return@post fail(500, "产品限购${activity.num("limitAmount").toInt()}份")
            result(prepay(req, newOrder(req, activity, "8", amount)))
        }
        r.get("$E/shenye/trade/punch/activity/order/pay/result/{orderId}") { req -> result(payResult(req, req.path("orderId"))) }
        // The shop's scan of the user's code: each check-in the shop has recorded is answered once; a reward tier
        // reached by it is flagged
        r.post("$E/shenye/trade/punch/activity/order/verifycation/result") { req ->
            val done = punches(req, req.json.str("activityId"))
            val punch = done.firstOrNull { it.str("verificationKey") == req.json.str("verificationKey") && !it.has("reported") } ?: return@post ok()
            punch.addProperty("reported", true)
            val reached = activity(req, punch.str("activityId"))?.arr("rewards")?.objects().orEmpty().any { it.num("times").toInt() == done.size }
            result(resultOf(json("id" to punch.str("shopId"), "activityId" to punch.str("activityId"), "shopId" to punch.str("shopId"),
                "verificationKey" to punch.str("verificationKey"), "amount" to 1, "verificationAmount" to done.size,
                "hasIncentive" to (if (reached) 1 else 0), "status" to true)))
        }
        r.get("$E/shenye/trade/punch/activity/getH5PunchProgress/{id}") { req ->
            val activity = activity(req, req.path("id")) ?: return@get fail(500, "活动不存在")
            val done = punches(req, activity.str("id")).map { it.str("shopId") }.toSet()
            val shops = activity.arr("shops").objects()
            val rewards = activity.arr("rewards").objects().map {
                val need = it.num("times").toInt()
                json("id" to it.str("id"), "cover" to "", "incentiveType" to "1", "integralType" to it.str("integralType"),
                    "incentiveCond" to "打卡${need}次", "incentiveAmount" to it.num("amount"), "status" to if (done.size >= need) "1" else "2")
            }
            val progress = json("denominator" to shops.size, "numerator" to done.size,
                "equityList" to shops.map { json("id" to it.str("shopId"), "equityCode" to "", "equityImg" to it.str("equityImg"), "status" to if (it.str("shopId") in done) "1" else "2") },
                "incentiveList" to rewards)
            result(json("id" to activity.str("id"), "activityImg" to activity.str("activityImg"), "endTime" to activity.str("endTime"),
                "name" to activity.str("name"), "status" to activityStatus(req, activity), "punchReward" to activity.str("punchReward"),
                "progressList" to listOf(progress)))
        }

        // The equity of an owned card (owned copies are kept by the wallet part, "p10"): each copy activates its
        // kind's equity once, while the equity has stock; the activated code then shows and stays in its history
        r.get("$E/equityManager/equityCard/getEquityCardEquity") { req ->
            result(req.state.list(K, "equities").findBy("equityCardId", req.query("equityCardId").orEmpty())?.let { equityOf(req, it, null) })
        }
        r.get("$E/equityManager/equityCard/isActivation") { req ->
            val owned = owned(req) ?: return@get fail(500, "资产不存在")
            result(code(req, owned) != null)
        }
        r.get("$E/equityManager/equityCard/equityCodeInventory") { req ->
            val owned = owned(req) ?: return@get fail(500, "资产不存在")
            val equity = equity(req, owned) ?: return@get fail(500, "该卡暂无权益")
            val code = code(req, owned)
            result(equityOf(req, equity, code).apply { addProperty("flag", if (code == null && equity.num("stock") <= 0) "2" else "1") })
        }
        r.post("$E/equityManager/equityCard/activateCoupons") { req ->
            val owned = owned(req) ?: return@post fail(500, "资产不存在")
            val equity = equity(req, owned) ?: return@post fail(500, "该卡暂无权益")
            if (code(req, owned) != null) return@post fail(500, "权益已激活")
            if (equity.num("stock") <= 0) return@post fail(500, "权益库存不足")
            equity.addProperty("stock", equity.num("stock").toInt() - 1)
            req.state.list(K, "equityCodes").add(json("customerCardId" to owned.str("id"), "code" to "QY" + req.state.nextId(), "time" to now()))
            result(true)
        }
        r.get("$E/equityManager/equityCard/getEquityCode") { req ->
            val owned = owned(req) ?: return@get fail(500, "资产不存在")
            val equity = equity(req, owned) ?: return@get fail(500, "该卡暂无权益")
            result(equityOf(req, equity, code(req, owned)))
        }
        r.get("$E/equityManager/equityCard/getHistoryCardNoList") { req ->
            val owned = owned(req) ?: return@get fail(500, "资产不存在")
            val equity = equity(req, owned) ?: return@get result(emptyList<Any>())
            result(req.state.list(K, "equityCodes").filterBy("customerCardId", owned.str("id")).map { equityOf(req, equity, it) })
        }

        // Block-chain certificates: of a card on sale, of an owned card (by the owned copy's id) and of a medal; owned
        // cards and medals are kept by the wallet part ("p10")
        r.get("$E/equityManager/equityCard/block/detail/{id}", public = true) { req -> certificate(req, req.path("id"), null) }
        r.get("$E/equityManager/equityCard/block/detail/v2/{id}", public = true) { req -> certificate(req, req.path("id"), null) }
        r.get("$E/equityManager/equityCard/customer/block/detail/{id}") { req ->
            val owned = req.state.list("p10", "customerCards").findBy("id", req.path("id"))?.takeIf { it.str("userId") == req.userId }
                ?: return@get fail(500, "证书不存在")
            certificate(req, owned.str("equityCardId"), owned)
        }
        r.get("$E/shenye/medal/block/detail/{medalId}") { req ->
            val owned = req.state.list("p10", "customerCards").filterBy("userId", req.userId!!).firstOrNull { it.str("equityCardId") == req.path("medalId") }
                ?: return@get fail(500, "证书不存在")
            certificate(req, owned.str("equityCardId"), owned)
        }
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun JsonObject.num(field: String): Double = get(field)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0

    private fun JsonObject.arr(field: String): JsonArray = getAsJsonArray(field) ?: JsonArray()

    private fun mask(phone: String) = if (phone.length == 11) phone.take(3) + "****" + phone.takeLast(4) else phone

    private fun card(req: Request, id: String): JsonObject? = req.state.list(K, "cards").findBy("id", id)

    /** A shop card or asset package of this merchant. */
    private fun shopItem(req: Request, id: String, merchantId: String): JsonObject? =
        (req.state.list(K, "cards").objects() + req.state.list(K, "assetPackages").objects())
            .firstOrNull { it.str("id") == id && it.str("merchantId") == merchantId }

    private fun orders(req: Request): List<JsonObject> = req.state.list(ORDERS, "orders").filterBy("userId", req.userId.orEmpty())

    private fun order(req: Request, id: String): JsonObject? = orders(req).firstOrNull { it.str("id") == id }

    /** Paid orders of an item (card, package or activity), of everyone or of this user. */
    private fun paid(req: Request, item: JsonObject, orderType: String, mineOnly: Boolean): List<JsonObject> =
        paid(req.state, item, orderType).filter { !mineOnly || it.str("userId") == req.userId.orEmpty() }

    private fun paid(state: State, item: JsonObject, orderType: String): List<JsonObject> = state.list(ORDERS, "orders").objects()
        .filter { it.str("orderType") == orderType && it.str("businessId") == item.str("id") && it.str("state") !in setOf("pending", "cancelled") }

    private fun sold(state: State, item: JsonObject, orderType: String): Int =
        item.num("sold").toInt() + paid(state, item, orderType).sumOf { it.num("num").toInt() }

    private fun subscribed(req: Request, card: JsonObject) =
        req.state.list(K, "subscribes").objects().any { it.str("userId") == req.userId && it.str("cardId") == card.str("id") }

    /** Selling, and not sold out by the paid orders. */
    private fun onSale(item: JsonObject): Boolean = item.str("sellStatus") in setOf("2", "11", "13") || item.str("status") == "3"

    /** A card or asset package as the app's CardBean: every text field present, counts and the user's flags filled in. */
    private fun cardOf(req: Request, item: JsonObject): JsonObject {
        val out = JsonObject()
        CARD_TEXT.forEach { out.addProperty(it, "") }
        listOf("img", "cardImgList", "shopNameList", "equityCardTagList", "limitTimeActivityDetailList", "equityActivityList").forEach { out.add(it, JsonArray()) }
        item.entrySet().forEach { (k, v) -> out.add(k, v) }
        val left = item.num("issueTotal").toLong() - sold(req.state, item, "1")
        if (item.has("issueTotal") && left <= 0 && onSale(item)) {
            out.addProperty("sellStatus", if (item.str("functionType") in setOf("3", "4")) "3" else "4")
            if (item.has("status")) out.addProperty("status", "4")
        }
        out.addProperty("issueInventory", left.toString())
        out.addProperty("surplusTotal", left)
        out.addProperty("stock", left)
        out.addProperty("concernTotal", req.state.list(K, "follows").filterBy("cardId", item.str("id")).size)
        out.addProperty("subscribeTotal", req.state.list(K, "subscribes").filterBy("cardId", item.str("id")).size)
        out.addProperty("isConcern", req.state.list(K, "follows").objects().any { it.str("userId") == req.userId && it.str("cardId") == item.str("id") })
        out.addProperty("isSubscribe", subscribed(req, item))
        val phone = req.user?.str("phone").orEmpty()
        out.addProperty("isWhite", phone.isNotEmpty() && req.state.list(K, "whiteLists").objects().any { it.str("issueId") == item.str("issueId") && it.str("phone") == phone })
        return out
    }

    /**
     * The pay details (CardPayBean) of a card, for a new order or a pending one; its activities are a candy card's points for
     * buying and the card's timed check-in rewards.
     */
    private fun payOf(req: Request, card: JsonObject, order: JsonObject?): JsonObject = json(
        "id" to card.str("id"), "orderId" to (order?.str("id") ?: ""), "merchantId" to card.str("merchantId"), "cover" to card.str("cover"),
        "cardName" to card.str("cardName"), "name" to card.str("issuerName"), "voucher" to card.str("voucher"), "payType" to "微信支付",
        "issuerName" to card.str("issuerName"), "sellStatus" to cardOf(req, card).str("sellStatus"), "issueType" to card.str("issueType"),
        "price" to card.num("price"), "status" to 1, "customerUsable" to points(req, card.str("integralType")), "integralDiscountMoney" to card.num("integralDiscountMoney"),
        "integralUseAmount" to card.num("integralUseAmount"), "limitAmount" to card.num("limitAmount").toInt(), "limitBuyType" to "",
        "integralType" to card.str("integralType"), "integralDiscountType" to card.str("integralDiscountType"),
        "assetPackageList" to listOfNotNull(card.takeIf { it.str("functionType") == "4" && it.num("give") > 0 }
            ?.let { "消费送" + pointsText(it.num("give"), it.str("packageIntegralType")) }),
        "limitTimeActivityList" to card.arr("limitTimeActivityDetailList").objects()
            .map { "${it.num("punchTime").toInt()}h内使用获赠" + pointsText(it.num("incentiveAmount"), it.str("integralType")) },
    )

    /** An amount of points as the app writes it: "5CoCo", "2.5椰分". */
    private fun pointsText(amount: Double, integralType: String): String =
        amount.toBigDecimal().stripTrailingZeros().toPlainString() + mapOf("1" to "CoCo", "2" to "椰分")[integralType].orEmpty()

    /** The user's usable points of the card's kind ("1" CoCo, "2" 椰分), kept by the wallet part. */
    private fun points(req: Request, integralType: String): Double =
        req.state.list("p10", "wallets").findBy("userId", req.userId.orEmpty())?.num(if (integralType == "2") "tpoint" else "coCo") ?: 0.0

    /** Remembers which card (and pending order) this user is about to pay. */
    private fun checkout(req: Request, card: JsonObject, order: JsonObject?) {
        val checkouts = req.state.list(K, "checkouts")
        checkouts.objects().filter { it.str("userId") == req.userId }.forEach { checkouts.remove(it) }
        checkouts.add(json("userId" to req.userId, "cardId" to card.str("id"), "orderId" to (order?.str("id") ?: "")))
    }

    private fun buyCard(req: Request): Reply {
        val checkout = req.state.list(K, "checkouts").findBy("userId", req.userId!!) ?: return fail(500, "请先选择要购买的卡")
        val pending = order(req, checkout.str("orderId"))
        if (checkout.str("orderId").isNotEmpty()) {
            if (pending?.str("state") != "pending") return fail(500, "订单状态已变更")
            return result(prepay(req, pending))
        }
        val card = card(req, checkout.str("cardId")) ?: return fail(500, "该卡已下架")
        val status = cardOf(req, card).str("sellStatus")
        if (status in setOf("4", "15", "16")) return fail(500, "该卡已售罄")
        if (status !in setOf("2", "11", "13")) return fail(500, "该卡当前不可购买")
        if (status in setOf("10", "11") && !cardOf(req, card).get("isWhite").asBoolean) return fail(500, "您没有抢购资格")
        val limit = card.num("limitAmount").toInt()
        if (limit > 0 && paid(req, card, "1", true).size + orders(req).count { it.str("businessId") == card.str("id") && it.str("state") == "pending" } >= limit)
            return fail(500, "该卡限购${limit}张")
        val order = newOrder(req, card, "1", 1)
        checkout.addProperty("orderId", order.str("id"))
        return result(prepay(req, order))
    }

    /** A pending order in the orders part's list. */
    private fun newOrder(req: Request, item: JsonObject, orderType: String, amount: Int): JsonObject {
        val id = req.state.nextId()
        val money = item.num("price") * amount
        val order = json(
            "id" to id, "userId" to req.userId, "orderNo" to "SY" + SimpleDateFormat("yyyyMMddHHmm").format(Date()) + id,
            "orderType" to orderType, "functionType" to item.str("functionType"), "issueType" to item.str("issueType"), "state" to "pending",
            "name" to (item.str("cardName").ifEmpty { item.str("name") }), "img" to (item.str("cover").ifEmpty { item.str("activityImg") }),
            "num" to amount, "unitPrice" to item.num("price"), "orderMoney" to money, "payMoney" to money, "payType" to "",
            "createTime" to now(), "payTime" to "", "cancelTime" to "", "issuerName" to item.str("issuerName"), "issuerLogo" to item.str("issuerLogo"),
            "businessId" to item.str("id"), "equityCardId" to item.str("id"), "merchantId" to item.str("merchantId"), "shopId" to item.str("shopId"),
            "punchActivityId" to if (orderType == "8") item.str("id") else "", "activityId" to if (orderType == "8") item.str("id") else "",
        )
        req.state.list(ORDERS, "orders").add(order)
        return order
    }

    /**
     * WeChat's notice paid the order (the orders part calls this): a card order hands the buyer his copies of the card,
     * numbered in the issue's order, to the wallet part ("p10"), which lists and gives them by their kind.
     */
    fun handOver(state: State, order: JsonObject) {
        val card = state.list(K, "cards").findBy("id", order.str("businessId"))
        if (order.str("orderType") != "1" || card == null || state.list("p10", "cardKinds").findBy("equityCardId", card.str("id")) == null) return
        val sold = sold(state, card, "1")
        val copies = (sold - order.num("num").toInt() + 1..sold).map {
            json("id" to state.nextId(), "userId" to order.str("userId"), "equityCardId" to card.str("id"), "cardNo" to "%06d".format(it), "days" to 0, "status" to "1")
        }
        copies.forEach { state.list("p10", "customerCards").add(it) }
        order.addProperty("customerCardId", copies.firstOrNull()?.str("id").orEmpty())
    }

    /** The WeChat pay parameters for the order (WechatBean). */
    private fun prepay(req: Request, order: JsonObject): JsonObject {
        // The prepay is made up here: the prepay id comes from the state's own id counter, appId
        // and partnerId are fixed, and nonceStr and paySign both repeat the prepay id. With WeChat
        // Pay itself, the prepay id is issued by WeChat's order API, and paySign is a signature
        // computed over these parameters.
        val prepayId = "wx" + req.state.nextId()
        order.addProperty("prepayId", prepayId)
        return json("orderId" to order.str("id"), "appId" to "wx0000000000000000", "nonceStr" to prepayId, "wxPackage" to "Sign=WXPay",
            "prepayId" to prepayId, "partnerId" to "1000000001", "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "paySign" to prepayId)
    }

    /** A CardPayResultBean: every field present. */
    private fun resultOf(values: JsonObject): JsonObject {
        val out = JsonObject()
        listOf("activityId", "buyIncentive", "cardName", "couponId", "equityCardId", "equityName", "giveAmount", "id", "integralType",
            "limitActivityIntegralType", "orderId", "orderNo", "platformAssetType", "qrCode", "shopId", "thirdPartyNo", "transactionTime",
            "type", "verificationKey").forEach { out.addProperty(it, "") }
        listOf("amount", "hasIncentive", "verificationAmount").forEach { out.addProperty(it, 0) }
        listOf("integralGiveAmount", "limitActivityGiveAmount", "payMoney", "useAmount").forEach { out.addProperty(it, 0.0) }
        out.addProperty("status", false)
        values.entrySet().forEach { (k, v) -> out.add(k, v) }
        return out
    }

    /** The payment result: none until the order is paid, so the app keeps asking. */
    private fun payResult(req: Request, orderId: String): JsonObject? {
        val o = order(req, orderId) ?: return null
        if (o.str("state") == "pending" || o.str("state") == "cancelled") return null
        val card = card(req, o.str("businessId"))
        return resultOf(json("orderId" to o.str("id"), "id" to o.str("businessId"), "orderNo" to o.str("orderNo"), "payMoney" to o.num("payMoney"),
            "status" to true, "transactionTime" to o.str("payTime"), "thirdPartyNo" to "4200" + o.str("id"), "amount" to o.num("num").toInt(),
            "activityId" to o.str("punchActivityId"), "cardName" to o.str("name"), "equityName" to (card?.str("equityName") ?: ""),
            "equityCardId" to o.str("equityCardId"), "shopId" to o.str("shopId"), "type" to if (o.str("orderType") == "1") "1" else "2",
            "integralType" to (card?.str("integralType") ?: "")))
    }

    private fun activity(req: Request, id: String): JsonObject? = req.state.list(K, "activities").findBy("id", id)

    private fun left(req: Request, activity: JsonObject): Int = activity.num("stock").toInt() - sold(req.state, activity, "8")

    private fun canBuy(req: Request, activity: JsonObject): Int =
        activity.num("limitAmount").toInt() - paid(req, activity, "8", true).sumOf { it.num("num").toInt() }

    /** "2" not started, "3" on sale, "4" sold out, "5" ended. */
    private fun activityStatus(req: Request, activity: JsonObject): String = when {
        ended(activity) -> "5"
        activity.str("startTime") > now() -> "2"
        left(req, activity) <= 0 -> "4"
        else -> "3"
    }

    private fun ended(activity: JsonObject): Boolean = activity.str("endTime").isNotEmpty() && activity.str("endTime") < now()

    private fun punches(req: Request, activityId: String): List<JsonObject> = punches(req.state, req.userId, activityId)

    private fun punches(state: State, userId: String?, activityId: String): List<JsonObject> =
        state.list(K, "punches").objects().filter { it.str("userId") == userId && it.str("activityId") == activityId }

    /**
     * The button of a check-in order (the orders part sends it): "1" 立即打卡 while the activity runs and its buyer has
     * shops left to check in at, else "2" 打卡详情.
     */
    fun punchButton(state: State, order: JsonObject): String {
        val activity = state.list(K, "activities").findBy("id", order.str("businessId"))
        if (order.str("orderType") != "8" || activity == null) return ""
        return if (!ended(activity) && punches(state, order.str("userId"), activity.str("id")).size < activity.arr("shops").size()) "1" else "2"
    }

    /**
     * A shop scanning a check-in code (the merchant part's verify calls this): the code is the QR code a shop of a paid
     * activity shows its buyer (shopOf); each shop checks a buyer in once, and the app's poll then answers the punch.
     * Null when the code is no check-in code.
     */
    fun checkIn(state: State, code: String): Reply? {
        for (order in state.list(ORDERS, "orders").objects().filter { it.str("orderType") == "8" && it.str("state") !in setOf("pending", "cancelled") }) {
            val activity = state.list(K, "activities").findBy("id", order.str("businessId")) ?: continue
            val userId = order.str("userId")
            val shop = activity.arr("shops").objects().firstOrNull { qrCode(activity, userId, it) == code } ?: continue
            if (punches(state, userId, activity.str("id")).any { it.str("shopId") == shop.str("shopId") }) return fail(500, "核销码已使用")
            state.list(K, "punches").add(json("userId" to userId, "activityId" to activity.str("id"), "shopId" to shop.str("shopId"), "verificationKey" to "VK" + activity.str("id") + userId))
            return ok()
        }
        return null
    }

    /** The code a shop of the activity shows its buyer, for the shop to scan. */
    private fun qrCode(activity: JsonObject, userId: String?, shop: JsonObject): String = "QR" + activity.str("id") + userId + "-" + shop.str("shopId")

    private fun activityDetail(req: Request, id: String): Reply {
        val activity = activity(req, id) ?: return fail(500, "活动不存在")
        val mine = if (req.userId != null) paid(req, activity, "8", true) else emptyList()
        val bought = mine.isNotEmpty()
        val shops = activity.arr("shops").objects().map { shopOf(req, activity, it) }.sortedBy { it.num("distance") }
        // its buyers; once it has ended, ranked by their check-ins for the prizes
        val buyers = paid(req, activity, "8", false).map { it.str("userId") }.distinct()
        val ranked = if (ended(activity)) buyers.sortedByDescending { punches(req.state, it, id).size } else emptyList()
        return result(json(
            "id" to activity.str("id"), "name" to activity.str("name"), "status" to activityStatus(req, activity), "activityImg" to activity.str("activityImg"),
            "price" to activity.num("price"), "value" to activity.num("value"), "stock" to left(req, activity),
            "verificationKey" to (if (bought) "VK" + activity.str("id") + req.userId else ""), "qrCode" to (if (bought) "QR" + activity.str("id") + req.userId else ""),
            "integralGive" to activity.str("integralGive"), "buyStatus" to (if (bought) "1" else "2"), "limitStatus" to activity.str("limitStatus"),
            "limitAmount" to activity.num("limitAmount").toInt(), "canBuyAmount" to canBuy(req, activity),
            "introduction" to activity.str("introduction"), "introductionStatus" to "1", "activityNotice" to activity.str("activityNotice"),
            "activityNoticeStatus" to "1", "activityDetail" to activity.str("activityDetail"), "activityDetailStatus" to "1", "shopVOList" to shops,
            "actRule" to activity.arr("actRule"), "prizeDesc" to activity.arr("prizes"), "participants" to buyers.map { req.state.user(it)?.str("nickName").orEmpty() },
            "prizeTopN" to activity.arr("prizes").objects().zip(ranked) { p, u -> p.deepCopy().apply { addProperty("wxName", req.state.user(u)?.str("nickName").orEmpty()) } },
            "orderNo" to (mine.lastOrNull()?.str("orderNo") ?: ""),
        ))
    }

    /** One shop of the activity (ShopVOBean) as this user sees it, with its distance when the app sent a position. */
    private fun shopOf(req: Request, activity: JsonObject, shop: JsonObject): JsonObject {
        val bought = req.userId != null && paid(req, activity, "8", true).isNotEmpty()
        val done = punches(req, activity.str("id"))
        val lat = req.query("lat")?.toDoubleOrNull()
        val lnt = req.query("lnt")?.toDoubleOrNull()
        val distance = if (lat == null || lnt == null) 9999999999.0 else {
            val dy = (shop.num("shopLat") - lat) * 111.0
            val dx = (shop.num("shopLnt") - lnt) * 111.0 * cos(Math.toRadians(lat))
            sqrt(dx * dx + dy * dy)
        }
        return json("id" to shop.str("shopId"), "activityId" to activity.str("id"), "address" to shop.str("address"), "shopName" to shop.str("shopName"),
            "shopId" to shop.str("shopId"), "equityImg" to shop.str("equityImg"), "equityName" to shop.str("equityName"),
            "shopLnt" to shop.num("shopLnt"), "shopLat" to shop.num("shopLat"), "distance" to distance, "doneNum" to done.size,
            "isBuy" to (if (bought) "1" else "2"), "punchStatus" to (if (done.any { it.str("shopId") == shop.str("shopId") }) "2" else "1"),
            "logo" to shop.str("logo"), "qrCode" to (if (bought) qrCode(activity, req.userId, shop) else ""),
            "verificationKey" to (if (bought) "VK" + activity.str("id") + req.userId else ""), "total" to activity.arr("shops").size())
    }

    /** The user's owned copy named by the query (customerCardId, and equityCardId when sent). */
    private fun owned(req: Request): JsonObject? =
        req.state.list("p10", "customerCards").findBy("id", req.query("customerCardId").orEmpty())
            ?.takeIf { it.str("userId") == req.userId && req.query("equityCardId").orEmpty().let { k -> k.isEmpty() || k == it.str("equityCardId") } }

    private fun equity(req: Request, owned: JsonObject): JsonObject? = req.state.list(K, "equities").findBy("equityCardId", owned.str("equityCardId"))

    private fun code(req: Request, owned: JsonObject): JsonObject? = req.state.list(K, "equityCodes").findBy("customerCardId", owned.str("id"))

    /** An equity as the app's EquityBean, with the activated code when there is one. */
    private fun equityOf(req: Request, equity: JsonObject, code: JsonObject?): JsonObject {
        val out = JsonObject()
        listOf("endTime", "functionType", "startTime", "timeType", "equityUseStatus", "equityInventoryStatus", "equityInventoryType",
            "loseEfficacyTime", "verificationShopName", "verificationTime", "cover").forEach { out.addProperty(it, "") }
        val kind = req.state.list("p10", "cardKinds").findBy("equityCardId", equity.str("equityCardId"))
        out.addProperty("id", equity.str("id"))
        out.addProperty("name", equity.str("name"))
        out.addProperty("picture", equity.str("picture"))
        out.addProperty("notes", equity.str("notes"))
        out.addProperty("cardName", kind?.str("cardName") ?: card(req, equity.str("equityCardId"))?.str("cardName").orEmpty())
        out.addProperty("code", code?.str("code").orEmpty())
        out.addProperty("qrCode", code?.str("code").orEmpty())
        out.addProperty("startTime", code?.str("time").orEmpty())
        out.addProperty("flag", if (code == null) "1" else "2")
        out.addProperty("activation", code == null)
        out.addProperty("status", "1")
        out.addProperty("days", equity.num("days").toInt())
        out.addProperty("waitEquity", if (code == null) 1 else 0)
        return out
    }

    private fun certificate(req: Request, cardId: String, owned: JsonObject?): Reply {
        val card = card(req, cardId) ?: req.state.list("p10", "cardKinds").findBy("equityCardId", cardId) ?: return fail(500, "证书不存在")
        return result(json("cover" to card.str("cover"), "cardName" to card.str("cardName"), "name" to card.str("issuerName"),
            "price" to card.num("price"), "issueTotal" to card.num("issueTotal").toInt(), "ddc" to card.str("ddc"), "issueTime" to card.str("issueTime"),
            "voucher" to card.str("voucher"), "holdDay" to (owned?.str("days") ?: ""), "holdTime" to "",
            "customerName" to (if (owned != null) req.user?.str("nickName") ?: "" else ""), "cardNo" to (owned?.str("cardNo") ?: "")))
    }

    private val CARD_TEXT = listOf("shopId", "ddc", "type", "equityName", "useExplain", "equityCardId", "customerCardId", "cardName", "cardNo",
        "equityIssueStatus", "equityUseStatus", "cover", "merchantId", "merchantName", "merchantIcon", "issueType", "issuerName", "issuerLogo",
        "issueTime", "sellStatus", "startTime", "endTime", "executeTime", "payTime", "whiteTime", "whiteStartBuyTime", "whiteEndBuyTime",
        "startBuyTime", "endBuyTime", "issueInventory", "name", "shopName", "shopIcon", "voucher", "subscribeEnable", "issueId", "donationStatus",
        "functionType", "medalLevelName", "integralType", "integralDiscountType", "sellStatusDict", "packageStatus", "packageIntegralType",
        "packageName", "isBonus", "isLimit", "configId", "activityImg", "activityDetail", "medalEquityCardName", "medalEquityCardId",
        "packageImg", "status", "qrCode", "verificationKey", "assetPackageName", "assetPackageStatus", "assetPackageActivityImg",
        "assetPackageIntegralType")
}
