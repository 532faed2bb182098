// Stand-in for the app's backend: the endpoints of part P10 (wallet, ledgers, owned cards and medals,
// giving points and cards, dividend pool), data under "p10".
package backend.routes

import backend.*
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.ceil

object P10Routes : Routes {
    private const val E = "/beeToken/equity"
    private const val K = "p10"

    /** Platform asset types of the two point kinds: "4" CoCo, "5" 椰分. */
    private const val COCO = "4"
    private const val YF = "5"

    override fun register(r: Router) {
        // Balances, wallet header and asset counts of the caller
        r.get("$E/mine/center/getIntegral") { req ->
            val w = wallet(req)
            result(json("coCo" to w.num("coCo"), "tpoint" to w.num("tpoint")))
        }
        r.get("$E/mine/center/wealthInfo") { req ->
            val w = wallet(req)
            val user = req.user!!
            result(json(
                "coco" to w.num("coCo"), "yf" to w.num("tpoint"), "wealth" to w.num("coCo") + w.num("tpoint"),
                "name" to w.str("name"), "nickName" to user.str("nickName"), "avatar" to w.str("avatar"),
                "isRealName" to (user.get("isRealName")?.asBoolean ?: false), "reputationName" to w.str("reputationName"),
                "shenyeMeetDays" to w.num("shenyeMeetDays").toInt(), "chainAddress" to w.str("chainAddress"),
                "cocoDonationType" to w.str("cocoDonationType"), "yfDonationType" to w.str("yfDonationType"),
                "issuerName" to w.str("issuerName"),
            ))
        }
        r.get("$E/mine/center/getMyWalletInfo") { req ->
            val cards = ownCards(req)
            result(json(
                "equityNum" to cards.count { kindOf(req, it).str("assetType") == "1" },
                "digitalNum" to cards.size, "couponNum" to 0, "candieNum" to 0, "luckyPoolNum" to 0,
            ))
        }
        r.get("$E/equityManager/equityCard/getCustomerCardFunctionType") { req ->
            val cards = ownCards(req)
            val equity = cards.count { kindOf(req, it).str("assetType") == "1" }
            val medal = cards.count { kindOf(req, it).str("assetType") == "2" }
            result(json("equityNFR" to equity, "medalNFR" to medal, "candieNFR" to 0, "totalNFR" to cards.size))
        }
        // Ledger of one point kind, newest first
        r.get("$E/mine/center/coin/list") { req ->
            val type = req.query("platformAssetType") ?: ""
            page(req.state.list(K, "coinLog").objects()
                .filter { it.str("userId") == req.userId && (type.isEmpty() || it.str("platformAssetType") == type) }
                .sortedByDescending { it.str("createTime") }, req)
        }

        // Owned cards: equity cards (assetType "1") and medals (assetType "2")
        r.get("$E/equityManager/equityCard/getCurrentEquityCard") { req ->
            result(ownCards(req).filter { kindOf(req, it).str("assetType") == "1" }.map { equityOf(req, it) })
        }
        r.get("$E/equityManager/equityCard/getCurrentEquity") { req ->
            result(ownCards(req).filter { kindOf(req, it).str("assetType") == "1" }.map { equityOf(req, it) })
        }
        r.get("$E/equityManager/equityCard/getEquityNum") { req ->
            val equity = ownCards(req).filter { kindOf(req, it).str("assetType") == "1" }
            result(json("currentEquityNum" to equity.size, "useEquityNum" to equity.count { it.str("status") != "1" }))
        }
        r.get("$E/mine/center/getCustomerEquityMedalCardList") { req ->
            val medals = ownCards(req).filter { kindOf(req, it).str("assetType") == "2" }.groupBy { it.str("equityCardId") }
            val list = medals.map { (_, copies) ->
                val kind = kindOf(req, copies.first())
                json("id" to kind.str("equityCardId"), "customerCardId" to copies.first().str("id"), "cardName" to kind.str("cardName"),
                    "cover" to kind.str("cover"), "num" to copies.size, "stimulate" to kind.num("stimulate"), "stimulateSwitch" to "1")
            }
            result(json("medalCardList" to list, "stimulateTotal" to list.sumOf { it.get("stimulate").asDouble }))
        }
        // One entry per kind the caller owns (name filtered by query), in the caller's saved order
        r.get("$E/equityManager/equityCard/getCustomerCardList") { req ->
            val query = req.query("query") ?: ""
            val functionType = req.query("functionType") ?: ""
            val order = req.state.list(K, "cardSort").filterBy("userId", req.userId!!)
            val kinds = ownCards(req).groupBy { it.str("equityCardId") }.map { (kindId, copies) ->
                val card = cardOf(req, copies.first())
                card.addProperty("id", kindId)
                card.addProperty("cardNum", copies.size)
                card.addProperty("usable", copies.size)
                card
            }.filter { it.str("cardName").contains(query) && (functionType.isEmpty() || functionType == "-1" || it.str("functionType") == functionType) }
            result(kinds.sortedBy { k -> order.firstOrNull { it.str("equityCardId") == k.str("id") }?.num("sort") ?: 0.0 })
        }
        r.put("$E/equityManager/equityCard/setCardListSort") { req ->
            val sorts = req.state.list(K, "cardSort")
            req.json.getAsJsonArray("detailDTOList")?.objects()?.forEach { item ->
                sorts.filterBy("userId", req.userId!!).firstOrNull { it.str("equityCardId") == item.str("equityCardId") }?.let { sorts.remove(it) }
                sorts.add(json("userId" to req.userId, "equityCardId" to item.str("equityCardId"), "sort" to item.num("sort")))
            }
            ok()
        }
        // The caller's copies of one kind
        r.get("$E/equityManager/equityCard/getCardNoList") { req ->
            val kindId = req.query("equityCardId") ?: ""
            result(ownCards(req).filter { it.str("equityCardId") == kindId || it.str("id") == kindId }
                .map { json("id" to it.str("id"), "cardNo" to it.str("cardNo"), "status" to it.str("status")) })
        }
        r.get("$E/equityManager/equityCard/customer/card/detail/{id}") { req ->
            val card = req.state.list(K, "customerCards").findBy("id", req.path("id"))
                ?.takeIf { it.str("userId") == req.userId } ?: return@get fail(500, "资产不存在")
            context(req).addProperty("customerEquityCardId", card.str("id"))
            result(cardOf(req, card))
        }

        // NFR release list: the cards on sale (kept by the collectibles part, "p4"), newest issue first
        r.get("$E/equityManager/equityCard/getYoList", public = true) { req ->
            page(req.state.list("p4", "cards").objects().sortedByDescending { it.str("issueTime") }.map { card ->
                val out = JsonObject()
                CARD_TEXT.forEach { out.addProperty(it, "") }
                card.entrySet().forEach { (k, v) -> out.add(k, v) }
                out
            }, req)
        }

        // Finding the receiver: by phone or by the code of his asset QR code. flag "1" no such user,
        // "2" not real-named, "3" found
        r.get("$E/mine/center/getH5CustomerInfoByPhone") { req ->
            result(receiver(req, req.state.userByPhone(req.query("phone") ?: "")))
        }
        r.get("$E/personal/center/scan/asset/qrcode/info") { req ->
            val w = req.state.list(K, "wallets").findBy("qrcode", req.query("qrcode") ?: "")
            result(receiver(req, w?.let { req.state.user(it.str("userId")) }))
        }

        // A give's status as the app's record lists read it: "1" done, "2" pending, "3" failed or cancelled
        // Giving points: the fee is taken from the amount in points (fee type "1") or paid by WeChat ("2")
        r.get("$E/platform/wallet/v1/getDonationConfig") { req ->
            val w = wallet(req)
            val config = req.state.part(K).getAsJsonObject("giveConfig")
            result(json(
                "coco" to w.num("coCo"), "yf" to w.num("tpoint"), "issuerName" to w.str("issuerName"),
                "cocoDonationType" to w.str("cocoDonationType"), "yfDonationType" to w.str("yfDonationType"),
                "cocoFee" to config.num("cocoFee"), "cocoFeeType" to config.str("cocoFeeType"),
                "yfFee" to config.num("yfFee"), "yfFeeType" to config.str("yfFeeType"),
            ))
        }
        r.post("/beeToken/order/donation/order/integral") { req ->
            val body = payload(req)
            if (body.has("encrypted")) return@post fail(500, "无法读取转赠数量")
            val assetType = body.str("platformAssetType")
            val amount = body.num("amount")
            val config = req.state.part(K).getAsJsonObject("giveConfig")
            val (fee, feeType) = if (assetType == COCO) config.num("cocoFee") to config.str("cocoFeeType")
            else config.num("yfFee") to config.str("yfFeeType")
            val toUser = req.state.user(body.str("toCustomerId")) ?: return@post fail(500, "用户不存在")
            if (toUser.str("id") == req.userId) return@post fail(500, "不能转赠给自己")
            if (amount < 1) return@post fail(500, "转赠金额不能小于1")
            if (balance(req, req.userId!!, assetType) < amount) return@post fail(500, "余额不足")
            val order = json(
                "id" to req.state.nextId(), "fromUserId" to req.userId, "toUserId" to toUser.str("id"),
                "platformAssetType" to assetType, "donationAmount" to amount, "createTime" to now(),
                "fee" to ceil(amount * fee) / 100, "feeType" to feeType, "status" to "2",
            )
            order.addProperty("donationNo", "ZZ" + order.str("id"))
            if (body.str("wxPayType") != "2" && !passwordMatches(req, body.str("tradePassword"))) return@post fail(500, "交易密码错误")
            req.state.list(K, "integralGives").add(order)
            // The payment data handed back has a fixed appId and partnerId, a prepayId made from
            // the order id, timeStamp "0" and an empty paySign. Real WeChat Pay works differently:
            // the prepay id comes from WeChat's own order call, and the request the app passes on
            // is signed by the merchant's server at the current time.
            if (body.str("wxPayType") == "2") return@post result(wechat(order.str("id")))
            finishIntegralGive(req, order)
            ok()
        }
        r.get("$E/platform/wallet/v1/pay/result/{orderId}") { req ->
            payResult(req.state.list(K, "integralGives").findBy("id", req.path("orderId")))
        }
        r.post("$E/platform/wallet/v1/cancel/{orderId}") { req ->
            cancel(req, req.state.list(K, "integralGives").findBy("id", req.path("orderId")))
        }
        r.get("$E/platform/wallet/v1/record/list") { req ->
            val out = req.query("type") != "2"
            page(req.state.list(K, "integralGives").objects()
                .filter { it.str("status") == "1" && it.str(if (out) "fromUserId" else "toUserId") == req.userId }
                .sortedByDescending { it.str("createTime") }.map { record(req, it) }, req)
        }

        // Giving a card: the kind's fee is paid in CoCo ("1"), 椰分 ("3") or by WeChat ("2")
        r.get("$E/equity/card/donation/getEquityCardDonationList") { req ->
            val assetType = req.query("assetType") ?: ""
            result(ownCards(req).filter { kindOf(req, it).str("assetType") == assetType }.groupBy { it.str("equityCardId") }
                .map { (_, copies) -> cardOf(req, copies.first()) })
        }
        r.get("$E/equity/card/donation/getCustomerEquityCardDonationList") { req ->
            val kindId = req.query("equityCardId") ?: ""
            result(ownCards(req).filter { it.str("equityCardId") == kindId }.map { cardOf(req, it) })
        }
        r.get("$E/equity/card/donation/getDonationConfig/{equityCardId}") { req ->
            val kind = req.state.list(K, "cardKinds").findBy("equityCardId", req.path("equityCardId"))
                ?: return@get fail(500, "该资产不可转赠")
            result(json("id" to kind.str("equityCardId"), "fee" to kind.num("fee"), "feeType" to kind.str("feeType"),
                "fromCustomerId" to req.userId, "status" to "1"))
        }
        r.post("/beeToken/order/donation/order/card") { req ->
            val body = payload(req)
            val card = req.state.list(K, "customerCards").findBy("id", body.str("customerEquityCardId"))
                ?.takeIf { it.str("userId") == req.userId } ?: return@post fail(500, "资产不存在")
            val toUser = req.state.user(body.str("toCustomerId")) ?: return@post fail(500, "用户不存在")
            if (toUser.str("id") == req.userId) return@post fail(500, "不能转赠给自己")
            val kind = kindOf(req, card)
            val order = json(
                "id" to req.state.nextId(), "fromUserId" to req.userId, "toUserId" to toUser.str("id"),
                "customerCardId" to card.str("id"), "fee" to kind.num("fee"), "feeType" to kind.str("feeType"),
                "createTime" to now(), "status" to "2",
            )
            order.addProperty("donationNo", "ZS" + order.str("id"))
            if (body.str("wxPayType") == "2" || (body.has("encrypted") && kind.str("feeType") == "2")) {
                req.state.list(K, "cardDonations").add(order)
                return@post result(wechat(order.str("id")))
            }
            if (!passwordMatches(req, if (body.has("encrypted")) null else body.str("tradePassword"))) return@post fail(500, "交易密码错误")
            val feeAsset = if (kind.str("feeType") == "3") YF else COCO
            if (balance(req, req.userId!!, feeAsset) < kind.num("fee")) return@post fail(500, "余额不足")
            req.state.list(K, "cardDonations").add(order)
            addToBalance(req, req.userId!!, feeAsset, -kind.num("fee"), "转赠手续费", order.str("donationNo"))
            finishCardGive(req, order)
            ok()
        }
        r.get("$E/equity/card/donation/pay/result/{orderId}") { req ->
            payResult(req.state.list(K, "cardDonations").findBy("id", req.path("orderId")))
        }
        r.post("$E/equity/card/donation/cancel/{orderId}") { req ->
            cancel(req, req.state.list(K, "cardDonations").findBy("id", req.path("orderId")))
        }
        r.get("$E/equity/card/donation/record/list") { req ->
            val out = req.query("type") != "2"
            page(req.state.list(K, "cardDonations").objects()
                .filter { it.str("status") == "1" && it.str(if (out) "fromUserId" else "toUserId") == req.userId }
                .sortedByDescending { it.str("createTime") }.map { record(req, it) }, req)
        }

        // Medals: activated ones count; a medal moves up a level by spending its industry's contribution points
        r.get("$E/shenye/medal/wall/list") { req ->
            val user = req.user!!
            result(json(
                "avatar" to wallet(req).str("avatar"), "nickName" to user.str("nickName"),
                "medalNum" to ownMedals(req).count { it.get("activated").asBoolean },
                "industryList" to req.state.list(K, "medalIndustries").objects().map { industryOf(req, it) },
            ))
        }
        r.get("$E/shenye/medal/description/{medalId}") { req ->
            val industry = industryOfMedal(req, req.path("medalId")) ?: return@get fail(500, "勋章不存在")
            result(industryOf(req, industry))
        }
        r.get("$E/shenye/medal/cardno/{medalId}") { req ->
            val medal = ownMedals(req).firstOrNull { it.str("medalId") == req.path("medalId") && it.get("activated").asBoolean }
                ?: return@get fail(500, "暂无可晋升的勋章")
            val card = req.state.list(K, "customerCards").findBy("id", medal.str("customerCardId"))
            result(json("id" to medal.str("id"), "cardNo" to (card?.str("cardNo") ?: "")))
        }
        r.post("$E/shenye/medal/activate/{medalId}") { req ->
            val medal = ownMedals(req).firstOrNull { it.str("medalId") == req.path("medalId") && !it.get("activated").asBoolean }
                ?: return@post fail(500, "没有待激活的勋章")
            medal.addProperty("activated", true)
            medal.addProperty("level", 1)
            ok()
        }
        r.post("$E/shenye/medal/promotion/{customerMedalId}") { req ->
            val medal = ownMedals(req).firstOrNull { it.str("id") == req.path("customerMedalId") && it.get("activated").asBoolean }
                ?: return@post fail(500, "勋章不存在")
            val industry = industryOfMedal(req, medal.str("medalId"))!!
            val levels = levelsOf(industry, medal.str("medalId"))
            val level = medal.num("level").toInt()
            if (level >= levels.size) return@post fail(500, "勋章已是最高等级")
            val need = levels[level].num("contribution")
            val points = contributionOf(req, industry.str("id"))
            if (points.num("contribution") < need) return@post fail(500, "贡献点不足")
            points.addProperty("contribution", points.num("contribution") - need)
            medal.addProperty("level", level + 1)
            ok()
        }
        r.get("$E/shenye/medal/upgrade/industry/list") { req ->
            result(req.state.list(K, "medalIndustries").objects().map {
                json("id" to it.str("id"), "name" to it.str("name"), "contribution" to contributionOf(req, it.str("id")).num("contribution").toInt(), "capping" to 0.0)
            })
        }
        r.get("$E/shenye/medal/upgrade/page/{industryId}") { req ->
            val industry = req.state.list(K, "medalIndustries").findBy("id", req.path("industryId")) ?: return@get fail(500, "行业不存在")
            val medalIds = industry.getAsJsonArray("medals").objects().map { it.str("medalId") }
            val mine = ownMedals(req).filter { it.str("medalId") in medalIds }
            result(json(
                "name" to industry.str("name"), "contribution" to contributionOf(req, industry.str("id")).num("contribution").toInt(),
                "noActivateMedalList" to mine.filter { !it.get("activated").asBoolean }.map { json("id" to it.str("id")) },
                "upgradeMedalList" to industry.getAsJsonArray("medals").objects().map { m ->
                    val levels = levelsOf(industry, m.str("medalId"))
                    json("medalId" to m.str("medalId"), "medalName" to m.str("medalName"), "donationStatus" to "1", "holdDay" to 0,
                        "medalLevelList" to mine.filter { it.str("medalId") == m.str("medalId") && it.get("activated").asBoolean }.map { cm ->
                            val level = cm.num("level").toInt()
                            val card = req.state.list(K, "customerCards").findBy("id", cm.str("customerCardId"))
                            json("cardNo" to (card?.str("cardNo") ?: ""), "customerEquityCardId" to cm.str("customerCardId"),
                                "customerMedalId" to cm.str("id"), "days" to (card?.num("days")?.toInt() ?: 0), "full" to (level >= levels.size),
                                "medalLevelName" to levels[level - 1].str("name"),
                                "nextLevelName" to (levels.getOrNull(level)?.str("name") ?: ""),
                                "nextContribution" to (levels.getOrNull(level)?.num("contribution")?.toInt() ?: 0))
                        })
                },
            ))
        }
        r.get("$E/shenye/medal/wallet/medal/list") { req ->
            result(ownMedals(req).filter { it.get("activated").asBoolean }.groupBy { it.str("medalId") }.map { (medalId, copies) ->
                val industry = industryOfMedal(req, medalId)!!
                val levels = levelsOf(industry, medalId)
                val level = copies.maxOf { it.num("level").toInt() }
                val card = req.state.list(K, "customerCards").findBy("id", copies.first().str("customerCardId"))
                json("medalId" to medalId, "industryId" to industry.str("id"), "industryName" to industry.str("industryName"),
                    "medalName" to industry.getAsJsonArray("medals").objects().first { it.str("medalId") == medalId }.str("medalName"),
                    "medalLevelName" to levels[level - 1].str("name"), "medalNum" to copies.size, "activateImg" to "", "cardImgList" to JsonArray(),
                    "basicsProductivity" to industry.num("basicsProductivity"), "medalStimulate" to industry.num("basicsProductivity") + levels[level - 1].num("stimulate"),
                    "stimulate" to levels[level - 1].num("stimulate"), "stimulateMax" to industry.num("stimulateMax").toInt(),
                    "contribution" to contributionOf(req, industry.str("id")).num("contribution").toInt(),
                    "nextContribution" to (levels.getOrNull(level)?.num("contribution")?.toInt() ?: 0),
                    "nextLevelName" to (levels.getOrNull(level)?.str("name") ?: ""), "full" to (level >= levels.size),
                    "ddc" to (card?.str("cardNo") ?: ""), "voucher" to "")
            })
        }

        // Output value: the caller's hash rate (gains less transfers and burns), his share rank among all holders, and
        // the rule of that rank range multiplying it
        r.get("$E/equity/hashRate/change/v1/list") { req ->
            page(req.state.list(K, "hashRateChanges").filterBy("userId", req.userId!!).sortedByDescending { it.str("createTime") }, req)
        }
        r.get("$E/mine/center/output/manage/list") { req ->
            result(req.state.list(K, "outputRules"))
        }
        r.get("$E/mine/center/getMyOutputValue") { req ->
            val rates = req.state.list(K, "hashRateChanges").objects().groupBy { it.str("userId") }
                .mapValues { (_, changes) -> changes.sumOf { if (it.str("changeType") == "1") it.num("changeValue") else -it.num("changeValue") } }
            val value = rates[req.userId] ?: 0.0
            val rank = if (rates.isEmpty()) 100.0 else rates.values.count { it > value } * 100.0 / rates.size
            val rule = req.state.list(K, "outputRules").objects()
                .firstOrNull { rank >= it.num("startRange") && rank < it.num("endRange") }
            result(json("value" to value, "outputValue" to value * (rule?.num("value") ?: 0.0),
                "startRange" to (rule?.num("startRange") ?: 0.0), "endRange" to (rule?.num("endRange") ?: 0.0)))
        }

        // Dividend pool: the current pool, the caller's records in it; receiving a record pays its bonus once
        r.get("$E/shenye/bonus/pool/detail") { req ->
            result(req.state.part(K).getAsJsonObject("bonusPool"))
        }
        r.get("$E/shenye/bonus/pool/record") { req ->
            val poolId = req.query("bonusPoolId") ?: ""
            page(req.state.list(K, "bonusRecords").objects()
                .filter { it.str("userId") == req.userId && it.str("bonusPoolId") == poolId }, req)
        }
        r.post("$E/shenye/bonus/pool/bonus/receive") { req ->
            val record = req.state.list(K, "bonusRecords").findBy("id", req.json.str("recordId"))
                ?.takeIf { it.str("userId") == req.userId } ?: return@post fail(500, "记录不存在")
            if (record.str("status") != "1") return@post fail(500, "该分红已领取")
            record.addProperty("status", "2")
            addToBalance(req, req.userId!!, if (record.str("bonusType") == "1") COCO else YF, record.num("bonusMoney"), "分红池分红", record.str("id"))
            ok()
        }
    }

    private fun ownMedals(req: Request): List<JsonObject> = req.state.list(K, "customerMedals").filterBy("userId", req.userId!!)

    private fun industryOfMedal(req: Request, medalId: String): JsonObject? = req.state.list(K, "medalIndustries").objects()
        .firstOrNull { i -> i.getAsJsonArray("medals").objects().any { it.str("medalId") == medalId } }

    private fun levelsOf(industry: JsonObject, medalId: String): List<JsonObject> =
        industry.getAsJsonArray("medals").objects().first { it.str("medalId") == medalId }.getAsJsonArray("levels").objects()

    /** The caller's contribution points in an industry, created at 0. */
    private fun contributionOf(req: Request, industryId: String): JsonObject {
        val list = req.state.list(K, "medalContributions")
        return list.objects().firstOrNull { it.str("userId") == req.userId && it.str("industryId") == industryId }
            ?: json("userId" to req.userId, "industryId" to industryId, "contribution" to 0, "totalContribution" to 0).also { list.add(it) }
    }

    /** An industry as MedalWallIndustryBean, its medals as MedalBean with the caller's levels. */
    private fun industryOf(req: Request, industry: JsonObject): JsonObject {
        val points = contributionOf(req, industry.str("id"))
        var bonus = 0.0
        val medals = industry.getAsJsonArray("medals").objects().map { m ->
            val levels = levelsOf(industry, m.str("medalId"))
            val mine = ownMedals(req).filter { it.str("medalId") == m.str("medalId") && it.get("activated").asBoolean }
            val level = mine.maxOfOrNull { it.num("level").toInt() } ?: 0
            if (level > 0) bonus += levels[level - 1].num("stimulate")
            json("medalId" to m.str("medalId"), "medalName" to m.str("medalName"), "contribution" to points.num("contribution").toInt(),
                "nextContribution" to (levels.getOrNull(level)?.num("contribution")?.toInt() ?: 0),
                "levelName" to (if (level > 0) levels[level - 1].str("name") else ""), "nextLevelName" to (levels.getOrNull(level)?.str("name") ?: ""),
                "finished" to (level >= levels.size), "full" to (level >= levels.size), "medalStimulate" to (if (level > 0) levels[level - 1].num("stimulate") else 0.0),
                "medalLevelList" to levels.mapIndexed { i, l ->
                    json("medalLevelImg" to "", "name" to l.str("name"), "medalLevelName" to l.str("name"), "rule" to l.str("rule"),
                        "medalLevelNum" to mine.count { it.num("level").toInt() == i + 1 }, "levelNum" to mine.count { it.num("level").toInt() == i + 1 },
                        "stimulate" to l.num("stimulate"))
                })
        }
        return json(
            "id" to industry.str("id"), "name" to industry.str("name"), "industryName" to industry.str("industryName"),
            "isTrade" to industry.num("isTrade").toInt(), "basicsProductivity" to industry.num("basicsProductivity"),
            "stimulate" to industry.num("basicsProductivity") + bonus, "medalStimulate" to industry.num("basicsProductivity") + bonus,
            "stimulateMax" to industry.num("stimulateMax").toInt(), "contribution" to points.num("contribution").toInt(),
            "totalContribution" to points.num("totalContribution").toInt(), "medalList" to medals,
            "ruleItemList" to industry.getAsJsonArray("ruleItemList"),
        )
    }

    /** The test's own call standing in for WeChat reporting a payment: the pending give is carried out. */
    fun reportPaid(state: State, orderId: String) {
        // Here a give waiting on WeChat finishes only when this call is made. With WeChat Pay
        // itself, the merchant's server learns of the payment from WeChat's asynchronous
        // notification.
        state.list(K, "integralGives").findBy("id", orderId)?.takeIf { it.str("status") == "2" }?.let { finishIntegralGive(state, it) }
        state.list(K, "cardDonations").findBy("id", orderId)?.takeIf { it.str("status") == "2" }?.let { finishCardGive(state, it) }
    }

    private fun finishIntegralGive(req: Request, order: JsonObject) = finishIntegralGive(req.state, order)

    private fun finishIntegralGive(state: State, order: JsonObject) {
        val asset = order.str("platformAssetType")
        val amount = order.num("donationAmount")
        val net = if (order.str("feeType") == "1") amount - order.num("fee") else amount
        addToBalance(state, order.str("fromUserId"), asset, -amount, "转赠", order.str("donationNo"))
        addToBalance(state, order.str("toUserId"), asset, net, "受赠", order.str("donationNo"))
        order.addProperty("status", "1")
        order.addProperty("voucher", "0x" + order.str("donationNo").lowercase())
    }

    private fun finishCardGive(req: Request, order: JsonObject) = finishCardGive(req.state, order)

    private fun finishCardGive(state: State, order: JsonObject) {
        val card = state.list(K, "customerCards").findBy("id", order.str("customerCardId")) ?: return
        card.addProperty("userId", order.str("toUserId"))
        card.addProperty("days", 0)
        order.addProperty("cardNo", card.str("cardNo"))
        order.addProperty("equityCardId", card.str("equityCardId"))
        order.addProperty("status", "1")
        order.addProperty("voucher", "0x" + order.str("donationNo").lowercase())
    }

    /** A pending order paid by nobody answers no result (the app asks again); a cancelled one status false. */
    private fun payResult(order: JsonObject?): Reply = when (order?.str("status")) {
        null -> fail(500, "订单不存在")
        "1" -> result(json("orderId" to order.str("id"), "orderNo" to order.str("donationNo"), "status" to true))
        "3" -> result(json("orderId" to order.str("id"), "orderNo" to order.str("donationNo"), "status" to false))
        else -> ok()
    }

    private fun cancel(req: Request, order: JsonObject?): Reply {
        if (order == null || order.str("fromUserId") != req.userId) return fail(500, "订单不存在")
        if (order.str("status") != "2") return fail(500, "订单已处理")
        order.addProperty("status", "3")
        return ok()
    }

    /** What WeChat would need to pay; the SDK stand-in never pays it by itself. */
    private fun wechat(orderId: String) = json(
        "orderId" to orderId, "appId" to "wx0000000000000000", "partnerId" to "1900000000", "prepayId" to "wx$orderId",
        "nonceStr" to orderId, "timeStamp" to "0", "wxPackage" to "Sign=WXPay", "paySign" to "",
    )

    private fun receiver(req: Request, user: JsonObject?): JsonObject = when {
        user == null -> json("flag" to "1", "id" to "", "phone" to "", "name" to "", "accountAddress" to "")
        user.get("isRealName")?.asBoolean != true -> json("flag" to "2", "id" to "", "phone" to "", "name" to "", "accountAddress" to "")
        else -> {
            context(req).addProperty("toCustomerId", user.str("id"))
            json("flag" to "3", "id" to user.str("id"), "phone" to user.str("phone"), "name" to user.str("nickName"),
                "accountAddress" to (req.state.list(K, "wallets").findBy("userId", user.str("id"))?.str("chainAddress") ?: ""))
        }
    }

    /** What the caller's give screens last looked up: the receiver found and the owned card loaded. */
    private fun context(req: Request): JsonObject {
        val contexts = req.state.list(K, "giveContexts")
        return contexts.findBy("userId", req.userId!!) ?: json("userId" to req.userId).also { contexts.add(it) }
    }

    /** One give as TurnGiveRecordBean, with both sides' names and addresses. */
    private fun record(req: Request, order: JsonObject): JsonObject {
        val from = req.state.user(order.str("fromUserId"))
        val to = req.state.user(order.str("toUserId"))
        val wallets = req.state.list(K, "wallets")
        val card = req.state.list(K, "customerCards").findBy("id", order.str("customerCardId"))
        return json(
            "donationNo" to order.str("donationNo"), "createTime" to order.str("createTime"), "status" to order.str("status"),
            "fee" to order.num("fee"), "feeType" to order.str("feeType"), "voucher" to order.str("voucher"),
            "fromCustomerName" to (from?.str("nickName") ?: ""), "fromCustomerPhone" to (from?.str("phone") ?: ""),
            "fromCustomerAddress" to (wallets.findBy("userId", order.str("fromUserId"))?.str("chainAddress") ?: ""),
            "toCustomerName" to (to?.str("nickName") ?: ""), "toCustomerPhone" to (to?.str("phone") ?: ""),
            "toCustomerAddress" to (wallets.findBy("userId", order.str("toUserId"))?.str("chainAddress") ?: ""),
            "cardNo" to order.str("cardNo"), "cardName" to (card?.let { kindOf(req, it).str("cardName") } ?: ""),
            "donationType" to when (order.str("platformAssetType")) { COCO -> "1"; YF -> "2"; else -> "" }, "donationAmount" to order.num("donationAmount"),
            "issuerName" to (wallets.findBy("userId", order.str("fromUserId"))?.str("issuerName") ?: ""),
        )
    }

    private fun wallet(req: Request): JsonObject = wallet(req.state, req.userId!!)

    /** The user's wallet, created empty on first use. */
    private fun wallet(state: State, userId: String): JsonObject {
        val wallets = state.list(K, "wallets")
        return wallets.findBy("userId", userId) ?: json("userId" to userId, "coCo" to 0.0, "tpoint" to 0.0, "name" to "",
            "reputationName" to "", "shenyeMeetDays" to 0, "chainAddress" to "", "avatar" to "", "cocoDonationType" to "1",
            "yfDonationType" to "1", "issuerName" to "", "qrcode" to "").also { wallets.add(it) }
    }

    private fun balance(req: Request, userId: String, asset: String) =
        wallet(req.state, userId).num(if (asset == COCO) "coCo" else "tpoint")

    private fun addToBalance(req: Request, userId: String, asset: String, change: Double, why: String, businessId: String) =
        addToBalance(req.state, userId, asset, change, why, businessId)

    /** Changes a balance and writes the ledger line (type "1" out, "2" in). */
    private fun addToBalance(state: State, userId: String, asset: String, change: Double, why: String, businessId: String) {
        val w = wallet(state, userId)
        val field = if (asset == COCO) "coCo" else "tpoint"
        val after = Math.round((w.num(field) + change) * 100) / 100.0
        w.addProperty(field, after)
        state.list(K, "coinLog").add(json(
            "id" to state.nextId(), "userId" to userId, "platformAssetType" to asset, "type" to if (change < 0) "1" else "2",
            "changeType" to "2", "changeTypeDict" to why, "changeAmount" to Math.abs(change), "amount" to after,
            "createTime" to now(), "relevancyBusinessId" to businessId, "voucher" to "",
        ))
    }

    /**
     * The trade password the user set (users[].tradePassword, as the app sent it): none set never matches. A password
     * that came encrypted cannot be read, so it is taken as given.
     */
    private fun passwordMatches(req: Request, password: String?): Boolean {
        val set = req.user?.str("tradePassword") ?: ""
        if (set.isEmpty()) return false
        if (password == null) return true
        return (readable(set)?.str("tradePassword") ?: set) == password
    }

    /**
     * The request's fields. Payment calls send them RSA-encrypted in encryptData under the app's key, which the
     * stand-in has no private key for: when they cannot be read, the receiver and card the caller's give screens last
     * looked up stand in, and the amount stays unknown.
     */
    private fun payload(req: Request): JsonObject {
        val cipher = req.json.str("encryptData")
        if (cipher.isEmpty()) return req.json
        readable(cipher)?.let { return it }
        val body = json("encrypted" to true)
        context(req).entrySet().filter { it.key != "userId" }.forEach { (k, v) -> body.add(k, v) }
        return body
    }

    /** encryptData that is plain JSON in Base64 (no RSA applied), else null. */
    private fun readable(cipher: String): JsonObject? = try {
        JsonParser.parseString(String(Base64.getDecoder().decode(cipher), Charsets.UTF_8)).asJsonObject
    } catch (e: Exception) {
        null
    }

    private fun ownCards(req: Request): List<JsonObject> = req.state.list(K, "customerCards").filterBy("userId", req.userId!!)

    private fun kindOf(req: Request, card: JsonObject): JsonObject =
        req.state.list(K, "cardKinds").findBy("equityCardId", card.str("equityCardId")) ?: JsonObject()

    /** One owned copy as the app's CardBean: the kind's fields with the copy's own. */
    private fun cardOf(req: Request, card: JsonObject): JsonObject {
        val kind = kindOf(req, card)
        val out = JsonObject()
        CARD_TEXT.forEach { out.addProperty(it, "") }
        kind.entrySet().forEach { (k, v) -> out.add(k, v) }
        out.addProperty("id", card.str("id"))
        out.addProperty("customerCardId", card.str("id"))
        out.addProperty("cardNo", card.str("cardNo"))
        out.addProperty("status", card.str("status"))
        out.addProperty("days", card.num("days").toInt())
        out.addProperty("holdDay", card.num("days").toInt())
        out.addProperty("cardNum", 1)
        out.add("img", JsonArray())
        out.add("cardImgList", JsonArray())
        out.add("shopNameList", JsonArray())
        out.add("equityCardTagList", JsonArray())
        out.add("limitTimeActivityDetailList", JsonArray())
        out.add("equityActivityList", JsonArray())
        return out
    }

    /** One owned equity card as the app's EquityBean. */
    private fun equityOf(req: Request, card: JsonObject): JsonObject {
        val kind = kindOf(req, card)
        val out = JsonObject()
        EQUITY_TEXT.forEach { out.addProperty(it, "") }
        out.addProperty("id", card.str("id"))
        out.addProperty("cardName", kind.str("cardName"))
        out.addProperty("name", kind.str("cardName"))
        out.addProperty("cover", kind.str("cover"))
        out.addProperty("functionType", kind.str("functionType"))
        out.addProperty("status", card.str("status"))
        out.addProperty("days", card.num("days").toInt())
        return out
    }

    private val CARD_TEXT = listOf("shopId", "ddc", "type", "equityName", "useExplain", "equityCardId", "cardName",
        "equityIssueStatus", "equityUseStatus", "cover", "merchantId", "merchantName", "merchantIcon", "issueType",
        "issuerName", "issuerLogo", "issueTime", "sellStatus", "startTime", "endTime", "executeTime", "payTime",
        "whiteTime", "whiteStartBuyTime", "whiteEndBuyTime", "startBuyTime", "endBuyTime", "issueInventory", "name",
        "shopName", "shopIcon", "voucher", "subscribeEnable", "issueId", "donationStatus", "functionType",
        "medalLevelName", "integralType", "integralDiscountType", "sellStatusDict", "packageStatus",
        "packageIntegralType", "packageName", "isBonus", "isLimit", "configId", "activityImg", "activityDetail",
        "medalEquityCardName", "medalEquityCardId", "packageImg", "qrCode", "verificationKey", "assetPackageName",
        "assetPackageStatus", "assetPackageActivityImg", "assetPackageIntegralType")

    private val EQUITY_TEXT = listOf("endTime", "functionType", "name", "picture", "startTime", "timeType", "code", "qrCode",
        "cardName", "notes", "flag", "equityUseStatus", "equityInventoryStatus", "equityInventoryType", "loseEfficacyTime",
        "verificationShopName", "verificationTime", "status", "cover")

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun JsonObject.num(field: String): Double = get(field)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
}
