// Stand-in for the app's backend: the endpoints of part P6 (factory: casting, smelting,
// time-limited tasks and their ranks), data under "p6".
package backend.routes

import backend.*
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random

/**
 * Serves the factory endpoints (casting, smelting and time-limited tasks) from the shared state
 * under "p6", with balances kept in the "p10" wallets list. The detail pages of a casting or
 * furnace store, per logged-in user, the id last opened under "viewing". The casting and destroy
 * posts act on that stored id, so a detail page has to be opened first or they answer "does not
 * exist". Those posts remove used copies from "holdings", charge or pay the wallet, and append
 * records tagged with the ids of the running tasks of the matching type. The task, rank and record
 * endpoints then total the check-ins, successful castings and destroy records under each tagged
 * task id. A casting succeeds when a Random seeded by the new record id falls below the success
 * rate plus the bonus of each auxiliary material used.
 */
object P6Routes : Routes {
    private const val E = "/beeToken/equity"
    private const val K = "p6"

    override fun register(r: Router) {
        // Lists, details and ranks are open to visitors; casting, destroying and one's own records need a login.
        // Which factory buttons the app shows (casting and destroy records among them)
        r.get("$E/mine/center/marketPlantButton", public = true) { req -> result(req.state.part(K).getAsJsonObject("buttons")) }

        // Casting (synthesis): list with search and tabs ("" all, "1" castable by the caller, "2" equity NFR, "3" medal NFR)
        r.get("$E/shenye/casting/activity/getH5CastingActivityList", public = true) { req ->
            val name = req.query("name").orEmpty()
            val type = req.query("type").orEmpty()
            val list = castings(req).filter { name.isEmpty() || it.str("name").contains(name) }.filter {
                when (type) {
                    "1" -> it.str("status") == "3" && castingType(req, it) == 1
                    "2" -> it.str("functionType") == "1"
                    "3" -> it.str("functionType") == "2"
                    else -> true
                }
            }
            result(list.map {
                json("id" to it.str("id"), "name" to it.str("name"), "status" to it.str("status"),
                    "castingEquityCardCover" to card(req, it.str("castingEquityCardId")).str("cover"),
                    "castingEquityCardName" to card(req, it.str("castingEquityCardId")).str("name"),
                    "functionType" to it.str("functionType"), "mainMaterialsNum" to materials(it, "mainMaterials").sumOf { m -> m.num("amount").toInt() })
            })
        }
        // The running castings to pick from on the casting page; "1" keeps those the caller can cast now
        r.get("$E/shenye/casting/activity/select", public = true) { req ->
            val list = castings(req).filter { it.str("status") == "3" }
                .filter { req.query("isCanCasting") != "1" || castingType(req, it) == 1 }
            result(list.map { json("id" to it.str("id"), "value" to it.str("name"), "additionalValue" to card(req, it.str("castingEquityCardId")).str("cover"), "data" to "") })
        }
        r.get("$E/shenye/casting/activity/detail/{id}", public = true) { req ->
            val c = casting(req, req.path("id")) ?: return@get fail(500, "合成活动不存在")
            viewing(req, "casting", c.str("id"))
            val out = castingHead(req, c)
            out.addProperty("hashRate", 0.0)
            out.add("equityCardTagList", JsonArray())
            out.add("castingMaterials", toJson(materials(c, "mainMaterials").map { m ->
                material(req, m).also { it.addProperty("id", m.str("equityCardId")) }
            }))
            result(out)
        }
        r.get("$E/shenye/casting/activity/detailV2/{id}", public = true) { req ->
            val c = casting(req, req.path("id")) ?: return@get fail(500, "合成活动不存在")
            viewing(req, "casting", c.str("id"))
            val out = castingHead(req, c)
            out.add("mainCastingMaterials", toJson(materials(c, "mainMaterials").map { material(req, it) }))
            out.add("subCastingMaterials", toJson(materials(c, "subMaterials").map { material(req, it) }))
            result(out)
        }
        // The detail images of the card a casting makes
        r.get("$E/shenye/casting/activity/equity/card/{castingEquityCardId}", public = true) { req ->
            result(card(req, req.path("castingEquityCardId")).get("images") ?: JsonArray())
        }
        // Casting. The body comes RSA-encrypted under the app's key ("encryptData"), which the stand-in cannot
        // read, so it casts the activity this user opened last, using the cards the screen pre-selects: for each
        // material the first copies held (the auxiliary ones only when enough are held).
        r.post("$E/shenye/casting/activity/casting") { req ->
            val c = casting(req, viewed(req, "casting")) ?: return@post fail(500, "合成活动不存在")
            if (!hasTradePassword(req)) return@post fail(500, "请先设置交易密码")
            if (c.str("status") != "3") return@post fail(500, "合成活动未开始或已结束")
            when (castingType(req, c)) {
                2 -> return@post fail(500, "合成库存不足")
                3 -> return@post fail(500, "合成材料不足")
            }
            // the fee: "2" in 椰分, "3" in CoCo, "1" none (the trade password only)
            val feeField = when (c.str("serviceFeeType")) { "2" -> "tpoint"; "3" -> "coCo"; else -> null }
            if (feeField != null && wallet(req).num(feeField) < c.num("serviceFee")) return@post fail(500, "余额不足")
            feeField?.let { addToWallet(req, it, -c.num("serviceFee")) }
            val used = ArrayList<JsonObject>()
            var rate = c.num("successRate")
            materials(c, "mainMaterials").forEach { used += held(req, it.str("equityCardId")).take(it.num("amount").toInt()) }
            materials(c, "subMaterials").forEach {
                val copies = held(req, it.str("equityCardId"))
                if (copies.size >= it.num("amount")) {
                    used += copies.take(it.num("amount").toInt())
                    rate += it.num("increaseRate")
                }
            }
            used.forEach { req.state.list(K, "holdings").remove(it) }
            val recordId = req.state.nextId()
            val success = Random(recordId.toLong()).nextDouble() * 100 < rate
            val made = card(req, c.str("castingEquityCardId"))
            var cardNo = ""
            if (success) {
                c.addProperty("surplus", c.num("surplus").toInt() - 1)
                cardNo = give(req, made.str("id"))
            }
            req.state.list(K, "castingRecords").add(json(
                "id" to recordId, "userId" to req.userId, "castingId" to c.str("id"), "castingNo" to "HC$recordId",
                "castingEquityCardName" to made.str("name"), "cover" to made.str("cover"), "issueName" to made.str("issuerName"),
                "castingServiceFee" to price(c.num("serviceFee")), "status" to if (success) "2" else "1", "cardNo" to cardNo,
                "createTime" to now(), "limitTaskIds" to runningTasks(req, "2"),
                "castingMaterials" to used.map { json("cardName" to card(req, it.str("equityCardId")).str("name"), "cardNo" to it.str("cardNo")) },
            ))
            result(json("cover" to made.str("cover"), "status" to if (success) "2" else "1"))
        }
        // The caller's casting records; status "2" succeeded, "1" failed, none for all
        r.get("$E/shenye/casting/activity/getRecordList") { req ->
            val status = req.query("status").orEmpty()
            page(mine(req, "castingRecords").filter { status.isEmpty() || it.str("status") == status }.reversed().map { record(it) }, req)
        }

        // Smelting (destroy for a reward): furnaces with search and tabs ("" all, "1" ones the caller can feed, "2" equity, "3" medal)
        r.get("$E/shenye/destroy/activity/getH5DestroyActivityList", public = true) { req ->
            val name = req.query("cardName").orEmpty()
            val type = req.query("type").orEmpty()
            val list = furnaces(req).filter { name.isEmpty() || card(req, it.str("destroyEquityCardId")).str("name").contains(name) }.filter {
                when (type) {
                    "1" -> held(req, it.str("destroyEquityCardId")).isNotEmpty()
                    "2" -> card(req, it.str("destroyEquityCardId")).str("functionType") == "1"
                    "3" -> card(req, it.str("destroyEquityCardId")).str("functionType") == "2"
                    else -> true
                }
            }
            result(list.map {
                val destroyed = card(req, it.str("destroyEquityCardId"))
                json("id" to it.str("id"), "destroyEquityCardId" to destroyed.str("id"), "destroyEquityCardName" to destroyed.str("name"),
                    "destroyEquityCardCover" to destroyed.str("cover"), "functionType" to destroyed.str("functionType"),
                    "awardType" to it.str("awardType"), "award" to it.num("award"))
            })
        }
        r.get("$E/shenye/destroy/activity/select", public = true) { req ->
            val list = furnaces(req).filter { req.query("isCanSmelting") != "1" || held(req, it.str("destroyEquityCardId")).isNotEmpty() }
            result(list.map { json("id" to it.str("id"), "value" to card(req, it.str("destroyEquityCardId")).str("name"), "additionalValue" to card(req, it.str("destroyEquityCardId")).str("cover"), "data" to "") })
        }
        r.get("$E/shenye/destroy/activity/detail/{id}", public = true) { req ->
            val f = furnace(req, req.path("id")) ?: return@get fail(500, "熔炉不存在")
            viewing(req, "furnace", f.str("id"))
            val destroyed = card(req, f.str("destroyEquityCardId"))
            val copies = held(req, destroyed.str("id"))
            // the furnace page lists the held cards by id, which carries the card number
            result(json(
                "id" to f.str("id"), "destroyEquityCardId" to destroyed.str("id"), "destroyEquityCardName" to destroyed.str("name"),
                "awardType" to f.str("awardType"), "award" to f.num("award"), "issuerName" to destroyed.str("issuerName"),
                "issuerLogo" to destroyed.str("issuerLogo"), "cover" to destroyed.str("cover"), "startTime" to f.str("startTime"),
                "successRate" to 100.0, "serviceFeeType" to "1", "functionType" to destroyed.str("functionType"), "hashRate" to 0.0,
                "holdTotal" to copies.size, "serviceFee" to 0.0, "castingType" to if (copies.isEmpty()) 3 else 1,
                "equityCardTagList" to JsonArray(), "holdEquityCardList" to copies.map { selectable(it).apply { addProperty("id", it.str("cardNo")) } },
            ))
        }
        // Destroying. The card ids come encrypted like the casting's, so the stand-in destroys the copies the furnace
        // page offers for selection, all the caller holds of the furnace's card (as its select-all does), and pays the
        // reward per card into the caller's balance
        r.post("$E/shenye/destroy/activity/destroy") { req ->
            val f = furnace(req, viewed(req, "furnace")) ?: return@post fail(500, "熔炉不存在")
            if (!hasTradePassword(req)) return@post fail(500, "请先设置交易密码")
            val destroyed = card(req, f.str("destroyEquityCardId"))
            val copies = held(req, destroyed.str("id"))
            if (copies.isEmpty()) return@post fail(500, "没有可销毁的资产")
            copies.forEach { req.state.list(K, "holdings").remove(it) }
            addToWallet(req, if (f.str("awardType") == "1") "tpoint" else "coCo", f.num("award") * copies.size)
            val recordId = req.state.nextId()
            copies.forEach {
                req.state.list(K, "destroyRecords").add(json(
                    "id" to req.state.nextId(), "userId" to req.userId, "destroyNo" to "XH$recordId", "furnaceId" to f.str("id"),
                    "destroyEquityCardName" to destroyed.str("name"), "cover" to destroyed.str("cover"), "issueName" to destroyed.str("issuerName"),
                    "award" to price(f.num("award")) + if (f.str("awardType") == "1") "椰分" else "CoCo", "cardNo" to it.str("cardNo"),
                    "createTime" to now(), "limitTaskIds" to runningTasks(req, "3"),
                ))
            }
            result(json("cover" to destroyed.str("cover"), "status" to "2"))
        }
        r.get("$E/shenye/destroy/activity/getRecordList") { req ->
            page(mine(req, "destroyRecords").reversed().map { record(it) }, req)
        }
        // The detail images of a card
        r.get("$E/shenye/punch/activity/getEquityCardImg/{equityCardId}", public = true) { req ->
            result(card(req, req.path("equityCardId")).get("images") ?: JsonArray())
        }

        // Time-limited tasks: type "1" check-in, "2" casting, "3" smelting
        r.get("$E/shenye/limit/task/list", public = true) { req ->
            page(req.state.list(K, "tasks").objects().filter { it.str("isShow") != "0" }.map { taskBean(req, it) }, req)
        }
        r.get("$E/shenye/limit/task/getH5LimitTaskInfo/{id}", public = true) { req ->
            val t = task(req, req.path("id")) ?: return@get fail(500, "任务不存在")
            val ranking = ranking(req, t)
            val mine = ranking.indexOfFirst { it.first == req.userId }
            result(json(
                "id" to t.str("id"), "name" to t.str("name"), "awardLogicType" to t.str("awardLogicType"),
                "startTime" to t.str("startTime"), "endTime" to t.str("endTime"), "statisticalTime" to t.str("endTime"),
                "rule" to t.str("rule"), "rank" to mine + 1,
                "successNum" to if (mine >= 0) ranking[mine].second.toInt() else 0,
                "punchAmount" to if (mine >= 0 && t.str("type") == "1") ranking[mine].second else 0.0,
            ))
        }
        // The ranking of a task, best first: check-in amount, castings or destroyed cards of each user
        r.get("$E/shenye/limit/task/H5RankList", public = true) { req ->
            val t = task(req, req.query("limitTaskId").orEmpty()) ?: return@get fail(500, "任务不存在")
            result(ranking(req, t).map { (userId, score) ->
                reward(req, userId, "", "").also {
                    if (t.str("type") == "1") it.addProperty("totalPayMoney", score) else it.addProperty("successNum", score.toInt())
                }
            })
        }
        // Check-in tasks that reward each check-in ("3"): the check-ins in time order
        r.get("$E/shenye/limit/task/H5RecordRankList", public = true) { req ->
            val id = req.query("limitTaskId").orEmpty()
            result(req.state.list(K, "punches").filterBy("limitTaskId", id).map { p ->
                reward(req, p.str("userId"), p.str("createTime"), p.str("id")).also {
                    it.addProperty("name", p.str("shopName"))
                    it.addProperty("payMoney", p.num("payMoney"))
                    it.addProperty("totalPayMoney", p.num("payMoney"))
                }
            })
        }
        // The caller's part in a task: castings, destroyed cards, check-ins
        r.get("$E/shenye/limit/task/castingList") { req -> taskRecords(req, "castingRecords", "2") }
        r.get("$E/shenye/limit/task/destroyList") { req -> taskRecords(req, "destroyRecords", "") }
        r.get("$E/shenye/limit/task/punchList") { req ->
            val id = req.query("limitTaskId").orEmpty()
            page(req.state.list(K, "punches").filterBy("limitTaskId", id).filter { it.str("userId") == req.userId }.reversed().map { p ->
                reward(req, p.str("userId"), p.str("createTime"), p.str("id")).also {
                    it.addProperty("name", p.str("shopName"))
                    it.addProperty("payMoney", p.num("payMoney"))
                }
            }, req)
        }
        // The shops of a check-in task, nearest first when the app sends its position
        r.get("$E/shenye/limit/task/punchShopList", public = true) { req ->
            val lat = req.query("lat")?.toDoubleOrNull()
            val lnt = req.query("lnt")?.toDoubleOrNull()
            val shops = req.state.list(K, "taskShops").filterBy("limitTaskId", req.query("limitTaskId").orEmpty()).map { s ->
                val out = JsonObject()
                s.entrySet().forEach { (k, v) -> out.add(k, v) }
                val km = if (lat == null || lnt == null) 9999999999.0 else distance(lat, lnt, s.num("lat"), s.num("lnt"))
                out.addProperty("distance", km.toString())
                out
            }
            result(shops.sortedBy { it.str("distance").toDouble() })
        }
    }

    private fun castings(req: Request) = req.state.list(K, "castings").objects()

    private fun casting(req: Request, id: String) = castings(req).firstOrNull { it.str("id") == id }

    private fun furnaces(req: Request) = req.state.list(K, "furnaces").objects()

    private fun furnace(req: Request, id: String) = furnaces(req).firstOrNull { it.str("id") == id }

    private fun task(req: Request, id: String) = req.state.list(K, "tasks").findBy("id", id)

    private fun card(req: Request, id: String): JsonObject = req.state.list(K, "cards").findBy("id", id) ?: JsonObject()

    private fun materials(c: JsonObject, field: String): List<JsonObject> = c.getAsJsonArray(field)?.objects() ?: emptyList()

    /** The caller's copies of a card, oldest first. */
    private fun held(req: Request, cardId: String): List<JsonObject> =
        req.state.list(K, "holdings").objects().filter { it.str("userId") == req.userId && it.str("equityCardId") == cardId }

    /** A new copy of the card for the caller; returns its number. */
    private fun give(req: Request, cardId: String): String {
        val id = req.state.nextId()
        val cardNo = "%06d".format(id.toLong() % 1000000)
        req.state.list(K, "holdings").add(json("id" to id, "userId" to req.userId, "equityCardId" to cardId, "cardNo" to cardNo))
        return cardNo
    }

    /** 1 castable, 2 out of stock, 3 not enough main materials. */
    private fun castingType(req: Request, c: JsonObject): Int = when {
        c.num("surplus") <= 0 -> 2
        materials(c, "mainMaterials").any { held(req, it.str("equityCardId")).size < it.num("amount") } -> 3
        else -> 1
    }

    private fun castingHead(req: Request, c: JsonObject): JsonObject {
        val made = card(req, c.str("castingEquityCardId"))
        return json(
            "id" to c.str("id"), "name" to c.str("name"), "castingEquityCardId" to made.str("id"),
            "castingEquityCardName" to made.str("name"), "cover" to made.str("cover"), "issuerName" to made.str("issuerName"),
            "issuerLogo" to made.str("issuerLogo"), "status" to c.str("status"), "serviceFeeType" to c.str("serviceFeeType"),
            "functionType" to c.str("functionType"), "startTime" to c.str("startTime"), "endTime" to c.str("endTime"),
            "successRate" to c.num("successRate"), "serviceFee" to c.num("serviceFee"),
            "castingType" to castingType(req, c), "surplus" to c.num("surplus").toInt(),
        )
    }

    /** One material of a casting with the caller's copies as the numbers to choose from. */
    private fun material(req: Request, m: JsonObject): JsonObject {
        val c = card(req, m.str("equityCardId"))
        val copies = held(req, c.str("id"))
        return json(
            "equityCardId" to c.str("id"), "equityCardName" to c.str("name"), "cover" to c.str("cover"),
            "amount" to m.num("amount").toInt(), "holdAmount" to copies.size, "increaseRate" to m.num("increaseRate"),
            "cardNoList" to copies.map { selectable(it) }, "selectId" to JsonArray(),
        )
    }

    private fun selectable(holding: JsonObject) =
        json("id" to holding.str("id"), "value" to holding.str("cardNo"), "additionalValue" to holding.str("equityCardId"), "data" to "", "check" to false)

    /** Remembers the casting or furnace the caller opened last (the encrypted submits name none). */
    private fun viewing(req: Request, kind: String, id: String) {
        if (req.userId == null) return
        val viewing = req.state.part(K).getAsJsonObject("viewing") ?: JsonObject().also { req.state.part(K).add("viewing", it) }
        viewing.addProperty("$kind:${req.userId}", id)
    }

    private fun viewed(req: Request, kind: String): String =
        req.state.part(K).getAsJsonObject("viewing")?.get("$kind:${req.userId}")?.asString.orEmpty()

    /** The caller's balances, kept with the wallet part ("p10" wallets): tpoint in 椰分, coCo in CoCo. */
    private fun wallet(req: Request): JsonObject {
        val wallets = req.state.list("p10", "wallets")
        return wallets.findBy("userId", req.userId!!) ?: json("userId" to req.userId, "coCo" to 0.0, "tpoint" to 0.0).also { wallets.add(it) }
    }

    private fun addToWallet(req: Request, field: String, change: Double) {
        val w = wallet(req)
        w.addProperty(field, Math.round((w.num(field) + change) * 100) / 100.0)
    }

    private fun hasTradePassword(req: Request) = req.user?.str("tradePassword").orEmpty().isNotEmpty()

    private fun mine(req: Request, records: String) = req.state.list(K, records).filterBy("userId", req.userId.orEmpty())

    /** A record as the app's SyntheticBean. */
    private fun record(r: JsonObject): JsonObject {
        val out = json("award" to "", "destroyNo" to "", "destroyEquityCardName" to "", "castingEquityCardName" to "", "cardNo" to "",
            "castingNo" to "", "castingServiceFee" to "", "cover" to "", "createTime" to "", "id" to "", "issueName" to "", "status" to "")
        r.entrySet().forEach { (k, v) -> if (out.has(k)) out.add(k, v) }
        out.add("castingMaterials", r.getAsJsonArray("castingMaterials") ?: JsonArray())
        return out
    }

    /** The tasks of this type running now; a casting or destroy done now counts for them. */
    private fun runningTasks(req: Request, type: String): List<String> =
        req.state.list(K, "tasks").objects().filter { it.str("type") == type && it.str("status") == "3" }.map { it.str("id") }

    /** The caller's records that count for the task, as the app's TaskRewardBean. */
    private fun taskRecords(req: Request, records: String, status: String): Reply {
        val id = req.query("limitTaskId").orEmpty()
        val list = mine(req, records).filter { r -> r.getAsJsonArray("limitTaskIds")?.any { it.asString == id } == true }
            .filter { status.isEmpty() || it.str("status") == status }.reversed()
        return page(list.map { r ->
            reward(req, r.str("userId"), r.str("createTime"), r.str("id")).also {
                it.addProperty("equityCardNo", r.str("cardNo"))
                it.addProperty("equityCardName", r.str("castingEquityCardName").ifEmpty { r.str("destroyEquityCardName") })
            }
        }, req)
    }

    /** Users with their score in the task, best first. */
    private fun ranking(req: Request, t: JsonObject): List<Pair<String, Double>> {
        val id = t.str("id")
        val counted = when (t.str("type")) {
            "1" -> req.state.list(K, "punches").filterBy("limitTaskId", id).groupBy { it.str("userId") }
                .mapValues { (_, ps) -> ps.sumOf { it.num("payMoney") } }
            "2" -> req.state.list(K, "castingRecords").objects().filter { it.str("status") == "2" && counts(it, id) }
                .groupBy { it.str("userId") }.mapValues { (_, rs) -> rs.size.toDouble() }
            else -> req.state.list(K, "destroyRecords").objects().filter { counts(it, id) }
                .groupBy { it.str("userId") }.mapValues { (_, rs) -> rs.size.toDouble() }
        }
        return counted.entries.sortedByDescending { it.value }.map { it.key to it.value }
    }

    private fun counts(record: JsonObject, taskId: String) = record.getAsJsonArray("limitTaskIds")?.any { it.asString == taskId } == true

    private fun reward(req: Request, userId: String, createTime: String, id: String): JsonObject {
        val user = req.state.user(userId) ?: JsonObject()
        val phone = user.str("phone")
        return json(
            "id" to id, "createTime" to createTime, "customerAvatar" to user.str("avatar"),
            "customerPhone" to if (phone.length == 11) phone.take(3) + "****" + phone.takeLast(4) else phone,
            "name" to "", "equityCardNo" to "", "equityCardName" to "", "totalPayMoney" to 0.0, "payMoney" to 0.0, "successNum" to 0,
        )
    }

    private fun taskBean(req: Request, t: JsonObject) = json(
        "id" to t.str("id"), "name" to t.str("name"), "startTime" to t.str("startTime"), "endTime" to t.str("endTime"),
        "h5StartTime" to t.str("h5StartTime"), "h5EndTime" to t.str("h5EndTime"), "type" to t.str("type"),
        "awardType" to t.str("awardType"), "involveNum" to ranking(req, t).size, "jackpotAmount" to t.num("jackpotAmount"),
        "status" to t.str("status"), "isShow" to t.str("isShow"), "awardLogicType" to t.str("awardLogicType"),
        "returnRatio" to t.num("returnRatio"), "rank" to ranking(req, t).indexOfFirst { it.first == req.userId } + 1,
    )

    /** Kilometres between two points (haversine). */
    private fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2)
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }

    private fun price(value: Double) = if (value == Math.floor(value)) value.toLong().toString() else value.toString()

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun JsonObject.num(field: String): Double = get(field)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
}
