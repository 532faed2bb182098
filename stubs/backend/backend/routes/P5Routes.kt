// Stand-in for the app's backend: the endpoints of part P5 (blind boxes), data under "p5".
package backend.routes

import backend.*
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random

object P5Routes : Routes {
    private const val E = "/beeToken/equity"
    private const val O = "/beeToken/order"
    private const val K = "p5"

    override fun register(r: Router) {
        // Which page shows a box activity: activityType "1" the manual page (styles 4, 5), "2" the classic page (styles 1 to 3)
        r.get("$E/box/activity/type/{id}", public = true) { req ->
            val a = activity(req, req.path("id")) ?: return@get fail(500, "盲盒活动不存在")
            result(json("type" to a.str("type"), "activityType" to a.str("activityType")))
        }

        // The classic page: the activity, its price options (with the caller's coupons), rule pictures and prizes
        r.get("$E/box/activity/getCurrentBoxActivity/{id}", public = true) { req ->
            val a = activity(req, req.path("id")) ?: return@get fail(500, "盲盒活动不存在")
            result(json(*listOf("id", "name", "status", "statusDict", "startTime", "endTime", "createBy", "createTime", "enableStatus",
                "jackpotEnableStatus").map { it to a.str(it) }.toTypedArray()))
        }
        r.get("$E/box/activity/getBoxActivityPriceList", public = true) { req ->
            val a = activity(req, req.query("id").orEmpty()) ?: return@get fail(500, "盲盒活动不存在")
            result(a.arr("prices").objects().map { priceOf(req, it) })
        }
        r.get("$E/box/activity/getBoxActivityPrice") { req ->
            val a = activity(req, req.query("id").orEmpty()) ?: return@get fail(500, "盲盒活动不存在")
            val p = a.arr("prices").findBy("id", req.query("priceId").orEmpty()) ?: return@get fail(500, "价格不存在")
            result(priceOf(req, p))
        }
        r.get("$E/box/activity/activityPictureList", public = true) { req ->
            val a = activity(req, req.query("boxActivityId").orEmpty()) ?: return@get fail(500, "盲盒活动不存在")
            page(a.arr("pictures").mapIndexed { i, p -> json("id" to "${a.str("id")}-$i", "picture" to p.asString) }, req)
        }
        r.get("$E/box/activity/prizeImgList", public = true) { req ->
            result(prizes(req, req.query("boxActivityId").orEmpty()))
        }
        r.get("$E/box/activity/prizeList", public = true) { req ->
            page(prizes(req, req.query("boxActivityId").orEmpty()), req)
        }
        // One prize; its status is its activity's, so the detail page offers buying only while the activity runs
        r.get("$E/box/activity/getBoxPrizeInfo", public = true) { req ->
            val a = activity(req, req.query("activityId").orEmpty()) ?: return@get fail(500, "盲盒活动不存在")
            val p = prizes(req, a.str("id")).firstOrNull { it.str("id") == req.query("id") } ?: return@get fail(500, "奖品不存在")
            result(p.deepCopy().also { it.addProperty("status", a.str("status")) })
        }
        r.get("$E/box/activity/getCouponNum") { req -> result(coupons(req)) }

        // The manual page: activity, price, prizes and the caller's boxes, coupons and points; remembered as the page
        // this user opened last (the pay call below cannot be read)
        r.get("$E/box/activity/index/manual/{id}", public = true) { req ->
            val a = activity(req, req.path("id"))?.takeIf { it.str("activityType") == "1" } ?: return@get fail(500, "盲盒活动不存在")
            req.userId?.let { userId ->
                (req.state.part(K).getAsJsonObject("viewing") ?: JsonObject().also { req.state.part(K).add("viewing", it) })
                    .addProperty(userId, a.str("id"))
            }
            result(json("name" to a.str("name"), "status" to a.str("status"), "startTime" to a.str("startTime"),
                "endTime" to a.str("endTime"), "pictureList" to a.arr("pictures"), "price" to a.getAsJsonObject("price"),
                "prizeList" to prizes(req, a.str("id")), "customerBoxNum" to (box(req, a.str("id"))?.takeIf { !expired(it) }?.num("boxAmount")?.toInt() ?: 0),
                "customerCouponNum" to (if (req.userId == null) 0 else coupons(req)), "customerIntegral" to points(req)))
        }
        r.get("$E/box/activity/coupon/exchange/{id}") { req ->
            val a = activity(req, req.path("id"))?.takeIf { it.str("activityType") == "1" } ?: return@get fail(500, "盲盒活动不存在")
            val price = a.getAsJsonObject("price")
            result(json("activityName" to a.str("name"), "couponAmount" to price.num("couponAmount").toInt(),
                "customerCouponNum" to coupons(req), "useCoupon" to price.str("useCoupon")))
        }

        // Buying on the classic page with WeChat (plain JSON): an unpaid order, paid when WeChat's notice arrives
        r.post("$O/box/order/pay") { req ->
            val body = req.json
            val a = running(req, body.str("activityId")) ?: return@post fail(500, "活动未开启")
            val p = a.arr("prices").findBy("id", body.str("priceId")) ?: return@post fail(500, "价格不存在")
            val useCoupon = body.str("useCoupon") == "2" && p.str("useCoupon") == "2"
            if (useCoupon && coupons(req) < p.num("couponAmount").toInt()) return@post fail(500, "盲盒券数量不足")
            val o = newOrder(req, a, "classic", p.num("boxAmount").toInt(), p.num("price"), if (useCoupon) p.num("deductMoney") else 0.0)
            o.addProperty("priceId", p.str("id"))
            o.addProperty("priceName", p.str("name"))
            o.addProperty("couponAmount", if (useCoupon) p.num("couponAmount").toInt() else 0)
            result(prepay(req, o))
        }
        // A classic price that the coupons pay in full: paid at once
        r.post("$E/box/activity/coupon/pay") { req ->
            val body = req.json
            val a = running(req, body.str("activityId")) ?: return@post fail(500, "活动未开启")
            val p = a.arr("prices").findBy("id", body.str("priceId")) ?: return@post fail(500, "价格不存在")
            if (p.str("useCoupon") != "2" || p.num("price") - p.num("deductMoney") > 0.0) return@post fail(500, "盲盒券不足以抵扣全部金额")
            if (coupons(req) < p.num("couponAmount").toInt()) return@post fail(500, "盲盒券数量不足")
            val o = newOrder(req, a, "classic", p.num("boxAmount").toInt(), p.num("price"), p.num("deductMoney"))
            o.addProperty("priceId", p.str("id"))
            o.addProperty("priceName", p.str("name"))
            o.addProperty("couponAmount", p.num("couponAmount").toInt())
            o.addProperty("payType", "2")
            settle(req, o)
            result(json("orderId" to o.str("id")))
        }
        // Buying on the manual page: the body comes RSA-encrypted under the app's key ("encryptData"), which the
        // stand-in cannot read, so it makes an unpaid order of one box of the manual page this user opened last
        r.post("$O/box/order/manual/pay") { req ->
            val id = req.state.part(K).getAsJsonObject("viewing")?.get(req.userId!!)?.asString.orEmpty()
            val a = running(req, id)?.takeIf { it.str("activityType") == "1" } ?: return@post fail(500, "活动未开启")
            val price = a.getAsJsonObject("price")
            val o = newOrder(req, a, "manual", 1, price.num("price"), 0.0)
            o.addProperty("priceName", price.str("name"))
            result(prepay(req, o))
        }
        // Exchanging box coupons for boxes of a manual activity: couponAmount coupons a box, paid at once
        r.post("$E/box/activity/manual/coupon/pay") { req ->
            val body = req.json
            val a = running(req, body.str("activityId"))?.takeIf { it.str("activityType") == "1" } ?: return@post fail(500, "活动未开启")
            val price = a.getAsJsonObject("price")
            if (price.str("useCoupon") != "2") return@post fail(500, "本活动不可使用盲盒券兑换盲盒")
            val amount = body.str("buyAmount").toIntOrNull()?.takeIf { it in 1..100 } ?: return@post fail(500, "兑换数量不正确")
            val need = amount * price.num("couponAmount").toInt()
            if (coupons(req) < need) return@post fail(500, "盲盒券数量不足")
            val o = newOrder(req, a, "manual", amount, price.num("price"), price.num("price") * amount)
            o.addProperty("priceName", price.str("name"))
            o.addProperty("couponAmount", need)
            o.addProperty("payType", "2")
            settle(req, o)
            result(json("orderId" to o.str("id")))
        }
        // WeChat Pay's notice that a box order was paid (what a test sends in place of WeChat)
        r.post("$O/box/wechat/notify", public = true) { req ->
            val o = req.state.list(K, "orders").findBy("id", req.json.str("orderId")) ?: return@post fail(500, "订单不存在")
            if (o.str("state") != "pending") return@post fail(500, "订单状态已变更")
            o.addProperty("payType", "1")
            settle(req, o)
            ok()
        }
        // The payment result: none until the order is paid, so the app keeps asking; then the prizes drawn for it
        r.post("$E/box/activity/pay/result/{orderId}") { req ->
            val o = orders(req).firstOrNull { it.str("id") == req.path("orderId") } ?: return@post fail(500, "订单不存在")
            if (o.str("state") != "paid") return@post result(null)
            result(json("message" to "支付成功", "resultType" to o.str("kind"), "prizeList" to prizesOf(req, o.arr("prizeList"))))
        }

        // My boxes (manual activities): per activity, with the prizes it can give; expired ones stay until recycled
        r.get("$E/box/activity/customer/box/list") { req ->
            result(req.state.list(K, "boxes").filterBy("userId", req.userId!!).filter { it.num("boxAmount") > 0 }
                .mapNotNull { myBox(req, it) })
        }
        r.get("$E/box/activity/customer/box/{id}") { req ->
            box(req, req.path("id"))?.let { myBox(req, it) }?.let { result(it) } ?: fail(500, "暂无盲盒")
        }
        r.get("$E/box/activity/recycling/detail/{id}") { req ->
            box(req, req.path("id"))?.let { myBox(req, it) }?.let { result(it) } ?: fail(500, "暂无盲盒")
        }
        // Opening one box (openType "1") or ten ("2"): draws prizes from the box's prize list by their odds
        r.post("$E/box/activity/manual/open") { req ->
            val body = req.json
            val b = box(req, body.str("activityId")) ?: return@post fail(500, "暂无盲盒")
            val a = activity(req, b.str("activityId"))!!
            val count = when (body.str("openType")) { "1" -> 1; "2" -> 10; else -> return@post fail(500, "开盒方式不正确") }
            if (expired(b)) return@post fail(500, "盲盒已失效")
            if (b.num("boxAmount").toInt() < count) return@post fail(500, "盲盒数量不足")
            b.addProperty("boxAmount", b.num("boxAmount").toInt() - count)
            val drawn = JsonArray().also { list -> repeat(count) { list.add(draw(req, a.str("id"))) } }
            req.state.list(K, "openRecords").add(json("id" to req.state.nextId(), "userId" to req.userId, "activityId" to a.str("id"),
                "activityName" to a.str("name"), "openType" to body.str("openType"), "orderNo" to "KH" + stamp() + req.state.nextId(),
                "status" to "2", "time" to now(), "openPrizeList" to drawn))
            result(json("message" to "开盒成功", "resultType" to "1", "prizeList" to prizesOf(req, drawn)))
        }
        // Recycling the expired boxes of an activity for points
        r.post("$E/box/activity/recycling/{id}") { req ->
            val b = box(req, req.path("id"))?.takeIf { it.num("boxAmount") > 0 } ?: return@post fail(500, "暂无盲盒")
            if (!expired(b)) return@post fail(500, "盲盒未失效，不可回收")
            val a = activity(req, b.str("activityId"))!!
            val amount = b.num("boxAmount").toInt()
            val unit = a.num("recyclingPrice")
            b.addProperty("boxAmount", 0)
            val points = req.state.part(K).getAsJsonObject("points") ?: JsonObject().also { req.state.part(K).add("points", it) }
            points.addProperty(req.userId!!, points(req) + unit * amount)
            req.state.list(K, "openRecords").add(json("id" to req.state.nextId(), "userId" to req.userId, "activityId" to a.str("id"),
                "activityName" to a.str("name"), "openType" to "", "orderNo" to "HS" + stamp() + req.state.nextId(), "status" to "3",
                "time" to now(), "openPrizeList" to JsonArray(), "recycle" to json("boxAmount" to amount, "integralAmount" to unit * amount,
                    "integralPrice" to unit, "integralType" to a.str("recyclingType"),
                    "integralTypeDict" to if (a.str("recyclingType") == "1") "CoCo" else "椰分", "recycleNo" to "HS" + stamp())))
            ok()
        }

        // Open records, newest first, of one activity ("" = all), and the activities they cover
        r.get("$E/box/activity/open/record/list") { req ->
            val activityId = req.query("activityId").orEmpty()
            page(records(req).filter { activityId.isEmpty() || it.str("activityId") == activityId }.map { rec ->
                rec.deepCopy().also { it.add("openPrizeList", toJson(prizesOf(req, rec.arr("openPrizeList")))) }
            }, req)
        }
        r.get("$E/box/activity/open/record/filter/list") { req ->
            result(records(req).distinctBy { it.str("activityId") }.map { json("activityId" to it.str("activityId"), "activityName" to it.str("activityName")) })
        }

        // Box orders: every activity with whether the caller took part, then the paid orders of one activity
        r.get("$E/box/activity/getAllHistoryBoxActivityList") { req ->
            val joined = orders(req).filter { it.str("state") == "paid" }.map { it.str("activityId") }.toSet()
            result(req.state.list(K, "activities").objects().map { a ->
                json("id" to a.str("id"), "name" to a.str("name"), "endTime" to a.str("endTime"), "status" to a.str("status"),
                    "activityType" to a.str("activityType"), "type" to a.str("type"), "joinType" to if (a.str("id") in joined) "1" else "2")
            })
        }
        r.get("$E/box/activity/getMyBoxOrderList") { req -> page(paidOrders(req, "classic"), req) }
        r.get("$E/box/activity/order/manual/list") { req -> page(paidOrders(req, "manual"), req) }
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun stamp(): String = SimpleDateFormat("yyyyMMddHHmm").format(Date())

    private fun JsonObject.num(field: String): Double = get(field)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0

    private fun JsonObject.arr(field: String): JsonArray = getAsJsonArray(field) ?: JsonArray()

    private fun activity(req: Request, id: String): JsonObject? = req.state.list(K, "activities").findBy("id", id)

    /** The activity, when it is open for buying ("3"). */
    private fun running(req: Request, id: String): JsonObject? = activity(req, id)?.takeIf { it.str("status") == "3" }

    private fun prizes(req: Request, activityId: String): List<JsonObject> = req.state.list(K, "prizes").filterBy("activityId", activityId)

    private fun prizesOf(req: Request, ids: JsonArray): List<JsonObject> =
        ids.mapNotNull { id -> req.state.list(K, "prizes").findBy("id", id.asString) }

    /** One prize id of the activity, picked by the prizes' odds (showRatio). */
    private fun draw(req: Request, activityId: String): String {
        val list = prizes(req, activityId)
        var roll = Random.nextDouble(list.sumOf { it.num("showRatio") })
        for (p in list) {
            roll -= p.num("showRatio")
            if (roll < 0) return p.str("id")
        }
        return list.last().str("id")
    }

    private fun coupons(req: Request): Int = req.state.part(K).getAsJsonObject("coupons")?.get(req.userId.orEmpty())?.asInt ?: 0

    private fun points(req: Request): Double = req.state.part(K).getAsJsonObject("points")?.get(req.userId.orEmpty())?.asDouble ?: 0.0

    /** A price option as the caller may pay it: with enough coupons the deduction applies (couponStatus "1"). */
    private fun priceOf(req: Request, p: JsonObject): JsonObject {
        val need = p.num("couponAmount").toInt()
        val have = coupons(req)
        return json("id" to p.str("id"), "name" to p.str("name"), "price" to p.num("price"),
            "discountPrice" to (if (p.str("useCoupon") == "2") p.num("price") - p.num("deductMoney") else p.num("price")),
            "orderMoney" to p.num("price"), "deductMoney" to p.num("deductMoney"), "couponAmount" to if (have == 0) 0 else need,
            "boxAmount" to p.num("boxAmount").toInt(), "useCoupon" to p.str("useCoupon"),
            // "1" usable (or none at all: the popup then says so), "2" some coupons but too few
            "couponStatus" to if (have in 1 until need) "2" else "1")
    }

    private fun orders(req: Request): List<JsonObject> = req.state.list(K, "orders").filterBy("userId", req.userId.orEmpty())

    private fun newOrder(req: Request, a: JsonObject, kind: String, amount: Int, unitPrice: Double, discount: Double): JsonObject {
        val id = req.state.nextId()
        val money = if (kind == "classic") unitPrice else unitPrice * amount
        val o = json("id" to id, "userId" to req.userId, "activityId" to a.str("id"), "kind" to kind, "state" to "pending",
            "orderNo" to "BX" + stamp() + id, "priceName" to "", "boxAmount" to amount, "orderMoney" to money,
            "payMoney" to money - discount, "discountMoney" to discount, "couponAmount" to 0, "integralAmount" to 0.0, "payType" to "",
            "createTime" to now(), "prizeList" to JsonArray())
        req.state.list(K, "orders").add(o)
        return o
    }

    /** The WeChat pay parameters for the order (WechatBean). */
    private fun prepay(req: Request, order: JsonObject): JsonObject {
        val prepayId = "wx" + req.state.nextId()
        // The appId and partnerId are fixed, and nonceStr and paySign both just repeat the prepay
        // id; in WeChat Pay's app payment, paySign is a signature over appId, partnerId, prepayId,
        // package, nonceStr and timeStamp, which WeChat checks, so a real WeChat client would not
        // take these parameters.
        return json("orderId" to order.str("id"), "appId" to "wx0000000000000000", "nonceStr" to prepayId, "wxPackage" to "Sign=WXPay",
            "prepayId" to prepayId, "partnerId" to "1000000001", "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "paySign" to prepayId)
    }

    /** Marks the order paid: its coupons are spent, then a classic order draws its prizes and a manual one adds its boxes. */
    private fun settle(req: Request, o: JsonObject) {
        val userId = o.str("userId")
        val coupons = req.state.part(K).getAsJsonObject("coupons") ?: JsonObject().also { req.state.part(K).add("coupons", it) }
        coupons.addProperty(userId, (coupons.get(userId)?.asInt ?: 0) - o.num("couponAmount").toInt())
        o.addProperty("state", "paid")
        if (o.str("kind") == "classic") {
            o.add("prizeList", JsonArray().also { list -> repeat(o.num("boxAmount").toInt()) { list.add(draw(req, o.str("activityId"))) } })
        } else {
            val a = activity(req, o.str("activityId"))!!
            val expires = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() + a.num("validDays").toLong() * 86400000L))
            val boxes = req.state.list(K, "boxes")
            val b = boxes.objects().firstOrNull { it.str("userId") == userId && it.str("activityId") == a.str("id") }
                ?: json("userId" to userId, "activityId" to a.str("id"), "boxAmount" to 0).also { boxes.add(it) }
            // Boxes bought after the old ones expired start afresh
            if (expired(b)) b.addProperty("boxAmount", 0)
            b.addProperty("boxAmount", b.num("boxAmount").toInt() + o.num("boxAmount").toInt())
            b.addProperty("expiresTime", expires)
        }
    }

    /** The caller's boxes of a manual activity. */
    private fun box(req: Request, activityId: String): JsonObject? =
        req.state.list(K, "boxes").objects().firstOrNull { it.str("userId") == req.userId && it.str("activityId") == activityId }

    private fun expired(b: JsonObject): Boolean = b.str("expiresTime") <= now()

    /** A BoxMyBean: the boxes with their activity's name, style, recycling price and prizes. */
    private fun myBox(req: Request, b: JsonObject): JsonObject? {
        val a = activity(req, b.str("activityId")) ?: return null
        return json("activityId" to a.str("id"), "activityName" to a.str("name"), "boxAmount" to b.num("boxAmount").toInt(),
            "expiresTime" to b.str("expiresTime"), "type" to a.str("type"), "integralRecyclingPrice" to a.num("recyclingPrice"),
            "integralRecyclingType" to a.str("recyclingType"), "prizeList" to prizes(req, a.str("id")))
    }

    private fun records(req: Request): List<JsonObject> =
        req.state.list(K, "openRecords").filterBy("userId", req.userId.orEmpty()).sortedByDescending { it.str("time") }

    /** A BoxMyPrizeBean per paid order of the kind, in the activity the query names, newest first. */
    private fun paidOrders(req: Request, kind: String): List<JsonObject> {
        val activityId = req.query("activityId").orEmpty()
        return orders(req).filter { it.str("state") == "paid" && it.str("kind") == kind && it.str("activityId") == activityId }
            .sortedByDescending { it.str("createTime") }
            .map { o ->
                json("id" to o.str("id"), "priceName" to o.str("priceName"), "orderNo" to o.str("orderNo"), "createTime" to o.str("createTime"),
                    "payType" to o.str("payType"), "couponAmount" to o.num("couponAmount").toInt(), "boxAmount" to o.num("boxAmount").toInt(),
                    "payMoney" to o.num("payMoney"), "discountMoney" to o.num("discountMoney"), "integralAmount" to o.num("integralAmount"),
                    "orderMoney" to o.num("orderMoney"), "prizeList" to prizesOf(req, o.arr("prizeList")))
            }
    }
}
