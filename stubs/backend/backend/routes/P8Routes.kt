// Stand-in for the app's backend: the endpoints of part P8 (paradise shops, treasure boxes, jackpots,
// shop members, collected shops, the stores where a right can be used; data under "p8", orders and rights in "p9",
// points in the wallets of "p10").
package backend.routes

import backend.*
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object P8Routes : Routes {
    private const val E = "/beeToken/equity"
    private const val O = "/beeToken/order"
    private const val K = "p8"

    override fun register(r: Router) {
        // Paradise shops: searched by name or address, "isBonus" 1 = only shops with a treasure box on sale,
        // nearest first when the app sends its location (distance in km)
        r.get("$E/shenye/paradise/shop/list", public = true) { req ->
            val query = req.query("query").orEmpty()
            val from = origin(req)
            val list = shops(req).filter { s ->
                (query.isEmpty() || s.str("shortName").contains(query) || s.str("address").contains(query)) &&
                    (req.query("isBonus") != "1" || onSale(req, s).isNotEmpty())
            }.map { shopBean(req, it, from) }
            page(if (from == null) list else list.sortedBy { it.str("distance").toDoubleOrNull() ?: Double.MAX_VALUE }, req)
        }
        r.get("$E/shenye/paradise/shop/detail/{id}", public = true) { req ->
            result(shopBean(req, shop(req, req.path("id")) ?: return@get fail(500, "店铺不存在"), origin(req)))
        }
        // A check-in shop ("type" 2) in the popup of the paradise list, and the goods it sells
        r.get("$E/shenye/punch/activity/shop/detail", public = true) { req ->
            val s = shop(req, req.query("id").orEmpty()) ?: return@get fail(500, "店铺不存在")
            result(fill(json("shortName" to s.str("shortName"), "name" to s.str("name"), "id" to s.str("id"),
                "distance" to distance(origin(req), s), "address" to s.str("address"), "startTime" to s.str("startTime"),
                "endTime" to s.str("endTime"), "logo" to s.str("logo"), "type" to s.str("type"), "lat" to s.str("lat"), "lnt" to s.str("lnt")),
                S = SHENYE_SHOP))
        }
        r.get("$E/shenye/punch/activity/shop/activity/list", public = true) { req ->
            page(req.state.list(K, "shopActivities").filterBy("shopId", req.query("shopId").orEmpty())
                .map { fill(it.deepCopy(), S = "id name couponType activityImg awardType medal award", D = "awardAmount sellPrice", B = "isMultiProduct") }, req)
        }
        // What a shop page shows besides the shop: its check-in activities, candy cards and treasure boxes
        r.get("$E/shenye/paradise/shop/trade/punch/activity/list", public = true) { req ->
            result(oneGames(req, req.query("shopId").orEmpty(), equityOnly = false))
        }
        r.get("$E/shenye/paradise/shop/nfr/list/v2", public = true) { req ->
            page(req.state.list(K, "shopCards").filterBy("shopId", req.query("shopId").orEmpty())
                .map { fill(it.deepCopy(), S = CARD_S, D = CARD_D, I = CARD_I, B = CARD_B, L = CARD_L) }, req)
        }
        r.get("$E/shenye/paradise/shop/punch/list", public = true) { req ->
            page(boxes(req).filter { req.query("shopId").orEmpty() in ids(it, "shopIds") }.map { homeDigital(req, it) }, req)
        }

        // A treasure box; the caller's last opened box is what the (encrypted) buy request buys
        r.get("$E/shenye/paradise/box/detail/{commodityId}", public = true) { req ->
            val b = box(req, req.path("commodityId")) ?: return@get fail(500, "宝箱不存在")
            req.userId?.let { viewing(req).addProperty(it, b.str("punchActivityId")) }
            result(homeDigital(req, b))
        }
        // The fee kept back when a bought box is refunded (its jackpot place is given up)
        r.get("$E/shenye/paradise/jackpot/hint/{punchActivityId}", public = true) { req ->
            result((box(req, req.path("punchActivityId")) ?: return@get fail(500, "宝箱不存在")).num("refundFee"))
        }
        // Buying a box. The body is RSA-encrypted under the app's key ("encryptData"), which the stand-in cannot read,
        // so it buys the box this user opened last. It makes an unpaid order with one right per commodity (kept with the
        // other orders, "p9") and answers WeChat's pay parameters; the order is paid only when WeChat's notice comes.
        r.post("$O/paradise/order/pay") { req ->
            val b = box(req, viewing(req).get(req.userId)?.asString.orEmpty()) ?: return@post fail(500, "请先选择宝箱")
            if (b.str("punchActivityStatus") != "2") return@post fail(500, "该宝箱当前不可购买")
            if (b.num("stock") < 1) return@post fail(500, "库存不足")
            b.addProperty("stock", b.num("stock").toInt() - 1)
            if (b.num("stock") < 1) b.addProperty("punchActivityStatus", "4")
            val id = req.state.nextId()
            val commodities = b.objs("commodityList1") + b.objs("commodityList2")
            val shops = ids(b, "shopIds").mapNotNull { shop(req, it) }
            req.state.list("p9", "orders").add(json(
                "id" to id, "userId" to req.userId, "orderNo" to "SY$id", "orderType" to "4", "state" to "pending",
                "name" to b.str("name"), "img" to b.str("activityImg"), "num" to 1, "unitPrice" to b.num("sellPrice"),
                "orderMoney" to b.num("sellPrice"), "payMoney" to b.num("sellPrice"), "discountMoney" to "", "useAmount" to "",
                "platformAssetType" to "", "payType" to "", "createTime" to now(), "payTime" to "", "cancelTime" to "2099-12-31 23:59:59",
                "isRefundMoney" to "1", "punchActivityId" to b.str("punchActivityId"),
                "commodityId" to commodities.firstOrNull()?.str("commodityId").orEmpty(), "businessId" to b.str("punchActivityId"),
            ))
            for (c in commodities) {
                val s = shops.firstOrNull()
                req.state.list("p9", "coupons").add(json(
                    "id" to req.state.nextId(), "orderId" to id, "userId" to req.userId, "name" to b.str("name"),
                    "commodityId" to c.str("commodityId"), "commodityName" to c.str("commodityName"), "sellPrice" to c.num("originalPrice"),
                    "payMoney" to Math.round(b.num("sellPrice") / commodities.size * 100) / 100.0, "verificationType" to c.str("verificationType"),
                    "status" to "1", "couponNoType" to "0", "couponNo" to "", "couponValidityType" to "3", "validityDay" to "",
                    "validityStartTime" to now(), "validityEndTime" to "2099-12-31 23:59:59", "isRefundMoney" to "1", "useDetail" to c.str("useDetail"),
                    "shopName" to s?.str("shortName").orEmpty(), "phone" to s?.str("phone").orEmpty(), "address" to s?.str("address").orEmpty(),
                    "lat" to (s?.str("lat")?.toDoubleOrNull() ?: 0.0), "lnt" to (s?.str("lnt")?.toDoubleOrNull() ?: 0.0),
                    "businessTime" to s?.str("businessTime").orEmpty(), "shopCount" to shops.size,
                ))
            }
            // Answers WeChat's app pay parameters with a fixed app ID and partner ID, a prepay ID
            // and nonce made from the order's id, and an empty paySign, unlike WeChat Pay, where
            // the prepay ID comes from WeChat and the parameters carry a signature made for that
            // one order; the order stays pending until a paid notice for it reaches the orders of
            // "p9".
            result(json("orderId" to id, "appId" to "wx0000000000000000", "nonceStr" to "wx$id", "wxPackage" to "Sign=WXPay",
                "prepayId" to "wx$id", "partnerId" to "1000000001", "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "paySign" to ""))
        }
        // One commodity of a box at one of its shops (the first shop when none is given)
        r.get("$E/shenye/paradise/shop/platform/detail", public = true) { req ->
            val b = box(req, req.query("punchActivityId").orEmpty()) ?: return@get fail(500, "宝箱不存在")
            val c = (b.objs("commodityList1") + b.objs("commodityList2")).firstOrNull { it.str("commodityId") == req.query("commodityId") }
                ?: return@get fail(500, "商品不存在")
            val shopIds = ids(b, "shopIds")
            val s = shop(req, req.query("shopId").orEmpty().takeIf { it in shopIds } ?: shopIds.firstOrNull().orEmpty())
            result(json("address" to s?.str("address").orEmpty(), "businessTime" to s?.str("businessTime").orEmpty(),
                "commodityId" to c.str("commodityId"), "commodityImgList" to listOf(c.str("img")), "commodityName" to c.str("commodityName"),
                "couponValidityType" to "3", "lat" to (s?.str("lat")?.toDoubleOrNull() ?: 0.0), "lnt" to (s?.str("lnt")?.toDoubleOrNull() ?: 0.0),
                "name" to s?.str("shortName").orEmpty(), "originalPrice" to c.num("originalPrice"), "phone" to s?.str("phone").orEmpty(),
                "sellPrice" to b.num("sellPrice"), "shopCount" to shopIds.size, "status" to b.str("punchActivityStatus"),
                "useDetail" to c.str("useDetail"), "validityStartTime" to "", "validityEndTime" to "2099-12-31 23:59:59",
                "validityDay" to "", "couponNoType" to "0"))
        }

        // Shop membership: "isMember" 2 once joined
        r.get("$E/shenye/paradise/shop/member/detail/{id}") { req ->
            val s = shop(req, req.path("id"))?.takeIf { it.get("memberProgram")?.asBoolean == true } ?: return@get fail(500, "该店铺暂未开通会员")
            result(json("logo" to s.str("logo"), "merchantId" to s.str("merchantId"), "memberName" to s.str("shortName") + "会员",
                "phone" to req.user!!.str("phone"), "shopName" to s.str("shortName"), "isMember" to if (member(req, s)) "2" else "1"))
        }
        r.post("$E/shenye/paradise/shop/member") { req ->
            val s = shops(req).firstOrNull { it.str("merchantId") == req.query("merchantId") && it.get("memberProgram")?.asBoolean == true }
                ?: return@post fail(500, "该店铺暂未开通会员")
            if (member(req, s)) return@post fail(500, "您已是本店会员")
            req.state.list(K, "members").add(json("shopId" to s.str("id"), "userId" to req.userId, "joinTime" to now()))
            ok()
        }

        // Lucky jackpots: the ones the caller takes part in, the caller's result, and the contribution ranking
        r.get("$E/shenye/paradise/customer/jackpot/list") { req ->
            val mine = req.state.list(K, "jackpotRanks").filterBy("userId", req.userId.orEmpty()).map { it.str("punchActivityId") }
            page(boxes(req).filter { it.num("jackpotType") == 2.0 && it.str("punchActivityId") in mine }.map { b ->
                json("punchActivityId" to b.str("punchActivityId"), "commodityName" to b.str("name"), "activityImg" to b.str("activityImg"),
                    "jackpotStatus" to b.str("jackpotStatus"), "currentJackpotAmount" to b.num("currentJackpotAmount"), "rule" to b.str("rule"))
            }, req)
        }
        r.get("$E/shenye/paradise/customer/jackpot/detail/{punchActivityId}") { req ->
            val e = ranks(req, req.path("punchActivityId")).firstOrNull { it.str("userId") == req.userId }
            result(e?.let { rankBean(it) } ?: json("nickName" to req.user!!.str("nickName"), "avatar" to req.user!!.str("avatar"), "isAward" to 3))
        }
        r.get("$E/shenye/paradise/jackpot/rank/list", public = true) { req ->
            page(ranks(req, req.query("punchActivityId").orEmpty()).sortedByDescending { it.num("awardAmount") }.map { rankBean(it) }, req)
        }

        // Collected shops, and taking several off at once (body: the collect ids)
        r.get("$E/merchant/shop/collect/list") { req ->
            page(req.state.list(K, "collects").filterBy("userId", req.userId.orEmpty()).mapNotNull { c ->
                shop(req, c.str("shopId"))?.let { s ->
                    json("id" to c.str("id"), "shopId" to s.str("id"), "shopName" to s.str("shortName"), "logo" to s.str("logo"),
                        "shenyeShopTagType" to s.str("shenyeShopTagType"), "shopStatus" to "1")
                }
            }, req)
        }
        r.put("$E/merchant/shop/collect/unCollectBatch") { req ->
            val ids = JsonParser.parseString(String(req.body, Charsets.UTF_8).ifBlank { "[]" }).takeIf { it.isJsonArray }?.asJsonArray
                ?.map { it.asString }.orEmpty()
            val list = req.state.list(K, "collects")
            val gone = list.objects().filter { it.str("userId") == req.userId && it.str("id") in ids }
            if (gone.isEmpty()) return@put fail(500, "请选择要取消收藏的店铺")
            gone.forEach { list.remove(it) }
            ok()
        }

        // The caller's check-in cards at one shop, the shop's equity activities and a card's check-in code
        r.get("$E/shenye/paradise/shop/equity/card/list") { req ->
            page(equityCards(req, req.query("shopId").orEmpty()).map { tgCard(it) }, req)
        }
        r.get("$E/shenye/paradise/shop/equity/card/count") { req ->
            result(equityCards(req, req.query("shopId").orEmpty()).size)
        }
        r.get("$E/shenye/paradise/shop/equity/activity/list") { req ->
            result(oneGames(req, req.query("shopId").orEmpty(), equityOnly = true))
        }
        r.get("$E/shenye/paradise/equity/qrcode") { req ->
            val c = req.state.list(K, "equityCards").objects().firstOrNull { it.str("userId") == req.userId && it.str("equityCardId") == req.query("equityCardId") }
                ?: return@get fail(500, "权益卡不存在")
            if (c.num("usableNum") < 1) return@get fail(500, "权益次数已用完")
            c.addProperty("verificationKey", "VK" + req.state.nextId())
            c.addProperty("qrCode", "SYQR-" + c.str("verificationKey"))
            result(tgCard(c))
        }
        // The check-in code's result, empty until the shop has scanned it (the app keeps asking)
        r.post("$E/equity/order/verification/result") { req ->
            val c = req.state.list(K, "equityCards").objects().firstOrNull { it.str("userId") == req.userId && it.str("equityCardId") == req.json.str("equityCardId") }
                ?: return@post fail(500, "权益卡不存在")
            val key = req.json.str("verificationKey")
            if (key.isEmpty() || c.str("verifiedKey") != key) return@post result(null)
            result(fill(json("equityCardId" to c.str("equityCardId"), "equityName" to c.str("equityName"), "cardName" to c.str("cardName"),
                "shopId" to c.str("shopId"), "verificationKey" to key, "giveAmount" to "0", "status" to true,
                "verificationAmount" to (c.num("total") - c.num("usableNum")).toInt()),
                S = "activityId buyIncentive couponId id integralType limitActivityIntegralType orderId orderNo platformAssetType qrCode thirdPartyNo transactionTime type"))
        }
        // The shop scanning a check-in code (what a test sends in place of the shop): one use of the card, or a check-in
        // at the shop of an activity (kept by the collectibles part)
        r.post("$E/merchant/equity/verify", public = true) { req ->
            val key = req.json.str("verificationKey")
            val c = req.state.list(K, "equityCards").objects().firstOrNull { key.isNotEmpty() && it.str("verificationKey") == key }
                ?: return@post P4Routes.checkIn(req.state, key) ?: fail(500, "核销码无效")
            if (c.str("verifiedKey") == key) return@post fail(500, "核销码已使用")
            if (c.num("usableNum") < 1) return@post fail(500, "权益次数已用完")
            c.addProperty("usableNum", c.num("usableNum").toInt() - 1)
            c.addProperty("verifiedKey", key)
            ok()
        }

        // The stores where a right (a commodity of a bought box, "p9" coupons) or a merchant card can be used, nearest first
        r.get("$E/shenye/punch/activity/shop/activity/platform/use/list") { req ->
            val commodityId = req.query("couponId").orEmpty() // the app sends the commodity's id
            val shopIds = boxes(req).filter { b -> (b.objs("commodityList1") + b.objs("commodityList2")).any { it.str("commodityId") == commodityId } }
                .flatMap { ids(it, "shopIds") }.plus(req.state.list(K, "shopActivities").filterBy("couponId", commodityId).map { it.str("shopId") }).distinct()
            page(stores(req, shops(req).filter { it.str("id") in shopIds }, req.query("name").orEmpty()), req)
        }
        r.get("$E/equityManager/equityCard/merchant/card/shop/list") { req ->
            val cardId = req.query("merchantEquityCardId").orEmpty()
            result(stores(req, shops(req).filter { cardId in ids(it, "merchantEquityCardIds") }, req.query("shopName").orEmpty()))
        }
    }

    private const val SHENYE_SHOP = "shortName name id distance address startTime endTime logo type lnt lat"
    private const val SHOP_S = "address customerAward distance endTime id industryId industryName lat lnt logo phone medalLevelName medalName " +
        "shortName startTime type businessTime shenyeShopTagType isMember isCollect collectId tagColor bgColor bonus"
    private const val BOX_S = "activityDetail activityImg awardType industryId jackpotAssetType jackpotStatus industry name punchActivityId " +
        "punchActivityStatus rule ddc integralType integralDiscountType medalAwardType"
    private const val BOX_D = "awardAmount currentJackpotAmount customerStimulate industryStimulate jackpotAmount sellPrice usable " +
        "integralRefundAmount integralDiscountMoney integralUseAmount medalAwardAmount"
    private const val CARD_S = "id shopId ddc type equityName useExplain equityCardId customerCardId cardName cardNo equityIssueStatus " +
        "equityUseStatus cover merchantId merchantName merchantIcon issueType issuerName issuerLogo issueTime sellStatus startTime endTime " +
        "executeTime payTime whiteTime whiteStartBuyTime whiteEndBuyTime startBuyTime endBuyTime issueInventory name shopName shopIcon voucher " +
        "subscribeEnable issueId donationStatus functionType medalLevelName integralType integralDiscountType sellStatusDict packageStatus " +
        "packageIntegralType packageName isBonus isLimit configId activityImg activityDetail medalEquityCardName medalEquityCardId packageImg " +
        "status qrCode verificationKey assetPackageName assetPackageStatus assetPackageActivityImg assetPackageIntegralType"
    private const val CARD_D = "equityWorth hashRate price integralDiscountMoney integralUseAmount give incentiveAmount assetPackageIncentiveAmount"
    private const val CARD_I = "cardNum days holdDay issueTotal subscribeTotal concernTotal surplusTotal stock usable usableNum"
    private const val CARD_B = "isConcern isSubscribe isWhite isChain check limitTimeActivity bonus"
    private const val CARD_L = "img cardImgList shopNameList equityCardTagList limitTimeActivityDetailList equityActivityList"

    private fun shops(req: Request) = req.state.list(K, "shops").objects()

    private fun shop(req: Request, id: String) = req.state.list(K, "shops").findBy("id", id)

    private fun boxes(req: Request) = req.state.list(K, "boxes").objects()

    private fun box(req: Request, id: String) = req.state.list(K, "boxes").findBy("punchActivityId", id)

    /** The boxes on sale at the shop. */
    private fun onSale(req: Request, s: JsonObject) =
        boxes(req).filter { it.str("punchActivityStatus") == "2" && s.str("id") in ids(it, "shopIds") }

    /** userId -> the treasure box the user opened last. */
    private fun viewing(req: Request): JsonObject =
        req.state.part(K).getAsJsonObject("viewing") ?: JsonObject().also { req.state.part(K).add("viewing", it) }

    private fun member(req: Request, s: JsonObject) =
        req.state.list(K, "members").objects().any { it.str("shopId") == s.str("id") && it.str("userId") == req.userId }

    private fun ranks(req: Request, punchActivityId: String) = req.state.list(K, "jackpotRanks").filterBy("punchActivityId", punchActivityId)

    private fun rankBean(e: JsonObject) = json("avatar" to e.str("avatar"), "nickName" to e.str("nickName"), "phone" to e.str("phone"),
        "award" to e.str("award"), "awardName" to e.str("awardName"), "awardAmount" to e.num("awardAmount"),
        "awardAssetType" to e.str("awardAssetType"), "isAward" to e.num("isAward").toInt(), "punchActivityId" to e.str("punchActivityId"))

    private fun equityCards(req: Request, shopId: String) =
        req.state.list(K, "equityCards").objects().filter { it.str("userId") == req.userId && it.str("shopId") == shopId }

    private fun tgCard(c: JsonObject) = fill(c.deepCopy(), S = "cardName cover equityCardId equityName id type verificationKey qrCode", I = "usableNum total")

    private fun oneGames(req: Request, shopId: String, equityOnly: Boolean) = req.state.list(K, "oneGames").filterBy("shopId", shopId)
        .filter { !equityOnly || it.get("equity")?.asBoolean == true }
        .map { fill(it.deepCopy(), S = "id name status statusDict activityImg tradeArea activityPlace", I = "num") }

    /** A shop as the app's ParadiseShopBean: distance from the caller, membership, collect and the box on sale. */
    private fun shopBean(req: Request, s: JsonObject, from: Pair<Double, Double>?): JsonObject {
        val o = s.deepCopy()
        o.addProperty("distance", distance(from, s))
        o.addProperty("isMember", if (s.get("memberProgram")?.asBoolean != true || member(req, s)) "1" else "2")
        val collect = req.state.list(K, "collects").objects().firstOrNull { it.str("userId") == req.userId && it.str("shopId") == s.str("id") }
        o.addProperty("isCollect", if (collect != null) "1" else "2")
        o.addProperty("collectId", collect?.str("id").orEmpty())
        val product = onSale(req, s).minByOrNull { it.num("sellPrice") }
        o.add("productDTO", product?.let {
            json("productName" to it.str("name"), "productPrice" to it.num("sellPrice").toString(), "productGiveAmount" to it.num("awardAmount").toString(),
                "productGiveType" to it.str("awardType"))
        } ?: toJson(""))
        return fill(o, S = SHOP_S, D = "customerStimulate industryStimulate medalStimulate", B = "isJackpot", L = "shopImgList")
    }

    /** A box as the app's HomeDigitalBean; "usable" is the caller's balance of the points the box takes ("p10" wallet). */
    private fun homeDigital(req: Request, b: JsonObject): JsonObject {
        val o = b.deepCopy()
        val wallet = req.state.list("p10", "wallets").findBy("userId", req.userId.orEmpty())
        o.addProperty("usable", wallet?.num(if (b.str("integralType") == "1") "coCo" else "tpoint") ?: 0.0)
        o.add("commodityList", toJson(b.objs("commodityList1") + b.objs("commodityList2")))
        o.add("nfrlist", toJson(b.objs("nfrlist1") + b.objs("nfrlist2")))
        return fill(o, S = BOX_S, D = BOX_D, I = "jackpotType stock")
    }

    private fun stores(req: Request, shops: List<JsonObject>, name: String): List<JsonObject> {
        val from = origin(req)
        val list = shops.filter { name.isEmpty() || it.str("shortName").contains(name) }.map { s ->
            json("name" to s.str("shortName"), "shopId" to s.str("id"), "shopName" to s.str("shortName"), "address" to s.str("address"),
                "startTime" to s.str("startTime"), "endTime" to s.str("endTime"), "businessTime" to s.str("businessTime"),
                "distance" to distance(from, s), "lat" to s.str("lat"), "lnt" to s.str("lnt"))
        }
        return if (from == null) list else list.sortedBy { it.str("distance").toDoubleOrNull() ?: Double.MAX_VALUE }
    }

    /** The caller's location from "lat"/"lnt", null when not sent. */
    internal fun origin(req: Request): Pair<Double, Double>? {
        val lat = req.query("lat")?.toDoubleOrNull() ?: return null
        val lnt = req.query("lnt")?.toDoubleOrNull() ?: return null
        return lat to lnt
    }

    /** Great-circle distance in km (two decimals), "" without a location. */
    internal fun distance(from: Pair<Double, Double>?, s: JsonObject): String {
        if (from == null) return ""
        val lat = s.str("lat").toDoubleOrNull() ?: return ""
        val lnt = s.str("lnt").toDoubleOrNull() ?: return ""
        val rad = Math.PI / 180
        val a = sin((lat - from.first) * rad / 2).pow(2) + cos(from.first * rad) * cos(lat * rad) * sin((lnt - from.second) * rad / 2).pow(2)
        return String.format(Locale.ROOT, "%.2f", 2 * 6371.0 * asin(sqrt(a)))
    }

    /** The ids in the string array field. */
    private fun ids(o: JsonObject, field: String): List<String> = o.getAsJsonArray(field)?.map { it.asString }.orEmpty()

    private fun JsonObject.objs(field: String): List<JsonObject> = getAsJsonArray(field)?.objects().orEmpty()

    private fun JsonObject.num(field: String): Double = get(field)?.takeIf { it.isJsonPrimitive }?.asDouble ?: 0.0

    /** Adds every field the app's bean declares that o lacks (its Kotlin fields must not come back null). */
    private fun fill(o: JsonObject, S: String = "", D: String = "", I: String = "", B: String = "", L: String = ""): JsonObject {
        fun add(names: String, value: () -> JsonElement) = names.split(' ').filter { it.isNotEmpty() && !o.has(it) }.forEach { o.add(it, value()) }
        add(S) { toJson("") }
        add(D) { toJson(0.0) }
        add(I) { toJson(0) }
        add(B) { toJson(false) }
        add(L) { JsonArray() }
        return o
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
}
