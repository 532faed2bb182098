// Stand-in for the app's backend: the endpoints of part P7 (points market, exchanges, timed CoCo
// exchange; data under "p7", balances in the wallets of "p10", addresses of "p2").
package backend.routes

import backend.*
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date

object P7Routes : Routes {
    private const val E = "/beeToken/equity"
    private const val O = "/beeToken/order"
    private const val K = "p7"

    override fun register(r: Router) {
        // The market's category tabs
        r.get("$E/mine/center/marketCommodityType", public = true) { req -> result(req.state.list(K, "types")) }

        // Market goods on sale, by category ("type"; none = all)
        r.get("$E/integral/commodity/v1/list") { req ->
            val type = req.query("type").orEmpty()
            page(req.state.list(K, "commodities").objects()
                .filter { it.str("status") == "1" && (type.isEmpty() || it.str("type") == type) }, req)
        }
        r.get("$E/integral/commodity/v1/getInfo/{id}") { req ->
            val c = req.state.list(K, "commodities").findBy("id", req.path("id")) ?: return@get fail(500, "商品不存在")
            viewing(req, "commodity", c.str("id"))
            result(c)
        }
        r.put("$E/mine/center/getDefaultAddress") { req ->
            result(defaultAddress(req) ?: return@put fail(500, "默认地址不存在"))
        }

        // Exchanging a market item. The body comes RSA-encrypted under the app's key ("encryptData"), which the
        // stand-in cannot read, so it exchanges the item this user opened last and sends it to the default address.
        // Points ("1") are paid at once; WeChat ("2") and points plus WeChat ("3") make an unpaid order of "p9".
        r.put("$O/change/order/exchange") { req ->
            val id = viewed(req, "commodity").ifEmpty { return@put fail(500, "请先选择要兑换的商品") }
            val c = req.state.list(K, "commodities").findBy("id", id)?.takeIf { it.str("status") == "1" } ?: return@put fail(500, "商品已下架")
            if (c.num("surplusStock") < 1) return@put fail(500, "库存不足")
            val payType = c.str("payType")
            if (payType != "2" && !req.user!!.has("tradePassword")) return@put fail(500, "请先设置交易密码")
            val address = if (c.str("type") == "1") defaultAddress(req) ?: return@put fail(500, "默认地址不存在") else null
            val points = if (payType == "2") 0.0 else c.num("price")
            if (points > 0 && balance(req, c.str("priceType")) < points) return@put fail(500, c.str("priceTypeDict") + "余额不足")
            if (c.num("fee") > 0 && balance(req, c.str("feeType")) < c.num("fee") + if (c.str("feeType") == c.str("priceType")) points else 0.0)
                return@put fail(500, c.str("feeTypeDict") + "余额不足")

            val record = json(
                "id" to req.state.nextId(), "userId" to req.userId, "commodityId" to c.str("id"), "commodityName" to c.str("name"),
                "img" to c.str("img"), "changeType" to c.str("type"), "payType" to payType, "priceType" to c.str("priceType"),
                "priceTypeDict" to c.str("priceTypeDict"), "price" to c.num("price"), "cash" to c.num("cash"), "fee" to c.num("fee"),
                "feeType" to c.str("feeType"), "feeTypeDict" to c.str("feeTypeDict"), "changeAmount" to 1.0, "createTime" to now(),
                "code" to "", "sendOutStatus" to if (address != null) "1" else "", "waybillNo" to "",
                "customerName" to address?.str("contactsPeople").orEmpty(), "customerPhone" to address?.str("phone").orEmpty(),
                "address" to address?.let { it.str("regionalInformation") + " " + it.str("locAddress") }.orEmpty(),
            )
            record.addProperty("orderNo", "DH" + record.str("id"))
            c.addProperty("surplusStock", c.num("surplusStock").toLong() - 1)
            if (points > 0) spend(req, c.str("priceType"), points, "集市兑换", record.str("orderNo"))
            if (c.num("fee") > 0) spend(req, c.str("feeType"), c.num("fee"), "集市兑换手续费", record.str("orderNo"))
            req.state.list(K, "records").add(record)
            if (payType == "1") {
                record.addProperty("status", "2")
                return@put result(json("dto" to exchanged(record), "vo" to null))
            }
            // The cash part is paid by WeChat: the order lives with the other orders until WeChat's notice (P9)
            record.addProperty("status", "1")
            req.state.list("p9", "orders").add(json(
                "id" to record.str("id"), "userId" to req.userId, "orderNo" to record.str("orderNo"), "orderType" to "3",
                "state" to "pending", "name" to c.str("name"), "img" to c.str("img"), "num" to 1, "orderMoney" to c.num("cash"),
                "payMoney" to c.num("cash"), "cash" to c.num("cash"), "price" to c.num("price"), "priceType" to c.str("priceType"),
                "changePayType" to payType, "payType" to "", "createTime" to record.str("createTime"), "payTime" to "",
                "cancelTime" to "2099-12-31 23:59:59", "commodityId" to c.str("id"), "businessId" to c.str("id"),
            ))
            // Answers WeChat's app pay parameters with a fixed app ID and partner ID, a prepay ID
            // and nonce made from the record's id, and an empty paySign, unlike WeChat Pay, where
            // the prepay ID comes from WeChat and the parameters carry a signature made for that
            // one order; no payment is really opened.
            result(json("dto" to null, "vo" to json(
                "orderId" to record.str("id"), "appId" to "wx0000000000000000", "nonceStr" to record.str("id"),
                "wxPackage" to "Sign=WXPay", "prepayId" to "wx" + record.str("id"), "partnerId" to "1000000001",
                "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "paySign" to "",
            )))
        }

        // Exchange records of the caller, newest first, by kind ("changeType"; none = all) and searched by name
        r.get("$E/customer/change/order/list") { req ->
            val changeType = req.query("changeType").orEmpty()
            val query = req.query("query").orEmpty()
            page(records(req).filter { (changeType.isEmpty() || it.str("changeType") == changeType) && it.str("commodityName").contains(query) }
                .sortedByDescending { it.str("createTime") }.map { record(req, it) }, req)
        }
        r.get("$E/customer/change/order/getInfo/{id}") { req ->
            result(record(req, records(req).firstOrNull { it.str("id") == req.path("id") } ?: return@get fail(500, "兑换记录不存在")))
        }

        // The timed 椰分 -> CoCo exchange: the running one (header of the market) and one by id
        r.get("$E/integral/commodity/v1/coco", public = true) { req ->
            result(req.state.list(K, "coco").objects().firstOrNull { running(it) }?.let { coco(req, it) })
        }
        r.get("$E/integral/commodity/v1/coco/detail/{id}") { req ->
            val a = req.state.list(K, "coco").findBy("id", req.path("id")) ?: return@get fail(500, "活动不存在")
            viewing(req, "coco", a.str("id"))
            result(coco(req, a))
        }
        // The body comes RSA-encrypted ("encryptData"): the stand-in cannot read the amount chosen, so it exchanges the
        // first amount of the activity this user opened last that the caller's 椰分 cover.
        r.put("$E/integral/commodity/v1/coco/change") { req ->
            val a = req.state.list(K, "coco").findBy("id", viewed(req, "coco")) ?: return@put fail(500, "活动不存在")
            if (!running(a)) return@put fail(500, "不在兑换时间内")
            if (!req.user!!.has("tradePassword")) return@put fail(500, "请先设置交易密码")
            if (a.num("exchangeSurplusNum") < 1) return@put fail(500, "剩余可兑换数量不足")
            val choice = choices(req, a).firstOrNull { it.get("isChange").asBoolean } ?: return@put fail(500, "椰分余额不足")
            val amount = choice.num("exchangeAmount")
            val record = json(
                "id" to req.state.nextId(), "userId" to req.userId, "commodityId" to "", "commodityName" to a.str("activityName"),
                "img" to "", "changeType" to "4", "payType" to "1", "priceType" to "2", "priceTypeDict" to "椰分",
                "price" to choice.num("useTfAmount"), "cash" to 0.0, "fee" to choice.num("exchangeServiceAmount"), "feeType" to "2",
                "feeTypeDict" to "椰分", "changeAmount" to amount, "status" to "2", "createTime" to now(), "code" to "",
                "sendOutStatus" to "", "waybillNo" to "", "customerName" to "", "customerPhone" to "", "address" to "",
            )
            record.addProperty("orderNo", "DH" + record.str("id"))
            spend(req, "2", choice.num("useTfAmount") + choice.num("exchangeServiceAmount"), "兑换CoCo", record.str("orderNo"))
            spend(req, "1", -amount, "椰分兑换CoCo", record.str("orderNo"))
            a.addProperty("exchangeSurplusNum", a.num("exchangeSurplusNum").toLong() - 1)
            req.state.list(K, "records").add(record)
            result(json("id" to record.str("id"), "name" to "CoCo", "orderNo" to record.str("orderNo"), "tradeTime" to record.str("createTime"),
                "type" to "4", "amount" to amount))
        }
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun JsonObject.num(field: String): Double = get(field)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0

    /** Remembers what this user's screen opened last ("commodity", "coco"). */
    private fun viewing(req: Request, what: String, id: String) {
        val viewing = req.state.part(K).getAsJsonObject("viewing") ?: JsonObject().also { req.state.part(K).add("viewing", it) }
        req.userId?.let { viewing.addProperty("$what:$it", id) }
    }

    private fun viewed(req: Request, what: String): String =
        req.state.part(K).getAsJsonObject("viewing")?.get("$what:${req.userId}")?.asString.orEmpty()

    /** The caller's default delivery address (status "2" among the addresses of "p2"). */
    private fun defaultAddress(req: Request): JsonObject? =
        req.state.list("p2", "addresses").filterBy("userId", req.userId.orEmpty()).firstOrNull { it.str("status") == "2" }

    /** The caller's wallet of "p10": CoCo ("1") in coCo, 椰分 ("2") in tpoint. */
    private fun wallet(req: Request): JsonObject {
        val wallets = req.state.list("p10", "wallets")
        return wallets.findBy("userId", req.userId!!) ?: json("userId" to req.userId, "coCo" to 0.0, "tpoint" to 0.0).also { wallets.add(it) }
    }

    private fun field(asset: String) = if (asset == "1") "coCo" else "tpoint"

    private fun balance(req: Request, asset: String): Double = wallet(req).num(field(asset))

    /** Takes amount off the balance (a negative amount adds) and writes the wallet's ledger line ("p10" coinLog). */
    private fun spend(req: Request, asset: String, amount: Double, why: String, orderNo: String) {
        val w = wallet(req)
        val after = Math.round((w.num(field(asset)) - amount) * 100) / 100.0
        w.addProperty(field(asset), after)
        req.state.list("p10", "coinLog").add(json(
            "id" to req.state.nextId(), "userId" to req.userId, "platformAssetType" to if (asset == "1") "4" else "5",
            "type" to if (amount > 0) "1" else "2", "changeType" to "2", "changeTypeDict" to why, "changeAmount" to Math.abs(amount),
            "amount" to after, "createTime" to now(), "relevancyBusinessId" to orderNo, "voucher" to "",
        ))
    }

    /** The success page's bean (ExchangeCommodityBean) of a paid record. */
    private fun exchanged(record: JsonObject) = json(
        "id" to record.str("id"), "commodityName" to record.str("commodityName"), "orderNo" to record.str("orderNo"),
        "tradeTime" to record.str("createTime"), "type" to record.str("changeType"), "amount" to record.num("price"),
    )

    /** The caller's exchange records that are paid: by points, or their WeChat order of "p9" was paid. */
    private fun records(req: Request): List<JsonObject> = req.state.list(K, "records").filterBy("userId", req.userId.orEmpty()).filter { r ->
        r.str("status") == "2" || req.state.list("p9", "orders").findBy("id", r.str("id"))?.str("state") !in setOf(null, "pending", "cancelled")
    }

    /** A record as the app's CommodityBean, with the rule and content of its item. */
    private fun record(req: Request, r: JsonObject): JsonObject = r.deepCopy().apply {
        val c = req.state.list(K, "commodities").findBy("id", r.str("commodityId"))
        addProperty("rule", c?.str("rule").orEmpty())
        addProperty("content", c?.str("content").orEmpty())
        addProperty("name", r.str("commodityName"))
        addProperty("type", r.str("changeType"))
    }

    /** Whether now lies in the activity's exchange time ("yyyy-MM-dd HH" or longer). */
    private fun running(a: JsonObject): Boolean {
        val now = now()
        fun full(t: String) = if (t.length == 13) "$t:00:00" else t
        return full(a.str("exchangeTimeStart")) <= now && now <= full(a.str("exchangeTimeEnd"))
    }

    /** The activity's amounts: each CoCo amount with the 椰分 it uses and the fee, open when the caller's 椰分 cover both. */
    private fun choices(req: Request, a: JsonObject): List<JsonObject> {
        val tf = if (req.userId == null) 0.0 else balance(req, "2")
        return (a.getAsJsonArray("amounts") ?: JsonArray()).map { it.asDouble }.map { amount ->
            val use = amount * a.num("exchangeRatio")
            val fee = use * a.num("exchangeServiceRatio") / 100
            json("exchangeAmount" to amount.toLong(), "useTfAmount" to use, "exchangeServiceAmount" to fee, "isChange" to (use + fee <= tf))
        }
    }

    /** An activity as the app's ExchangeCoCoBean, with the caller's 椰分 and the amounts. */
    private fun coco(req: Request, a: JsonObject) = json(
        "id" to a.str("id"), "activityName" to a.str("activityName"), "exchangeTimeStart" to a.str("exchangeTimeStart"),
        "exchangeTimeEnd" to a.str("exchangeTimeEnd"), "exchangeRatio" to a.num("exchangeRatio"),
        "exchangeServiceRatio" to a.num("exchangeServiceRatio"), "tfAmount" to if (req.userId == null) 0.0 else balance(req, "2"),
        "exchangeSurplusNum" to a.num("exchangeSurplusNum").toLong(), "exchangeList" to choices(req, a),
    )
}
