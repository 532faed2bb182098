// Stand-in for the app's backend: the endpoints of part P3 (home feed, search, announcements,
// notifications, selection, help, invite), data under "p3".
package backend.routes

import backend.*
import com.google.gson.JsonObject

object P3Routes : Routes {
    private const val E = "/beeToken/equity"

    override fun register(r: Router) {
        // Home style: "1" banners on a plain page, "2" the picture background
        r.get("$E/shenye/advertisement/config/v2/getShowType", public = true) { req ->
            result(req.state.part("p3").str("showType"))
        }
        r.get("$E/shenye/advertisement/config/v2/getShenyeBackground", public = true) { req ->
            result(req.state.part("p3").getAsJsonObject("background"))
        }
        // Banners and links of one page type, in their sort order; hidden ones (isShow "0") are left to the app
        r.get("$E/shenye/advertisement/config/v2/banner/list/{advertisePageType}", public = true) { req ->
            result(req.state.list("p3", "banners").filterBy("advertisePageType", req.path("advertisePageType"))
                .sortedBy { it.str("sort").toIntOrNull() ?: 0 })
        }
        r.get("$E/shenye/advertisement/config/v2/link/list/{advertisePageType}", public = true) { req ->
            result(req.state.list("p3", "links").filterBy("advertisePageType", req.path("advertisePageType")))
        }
        // Recommendation tabs, then the cards of one tab; with lat/lnt the cards come nearest first
        r.get("$E/equity/card/recommend/type/v1/list", public = true) { req ->
            result(req.state.list("p3", "recommendTypes"))
        }
        r.get("$E/equity/card/config/v1/getEquityCardSummaryList", public = true) { req ->
            // a card the collectibles part (p4) holds is shown as it stands there now
            var cards = req.state.list("p3", "recommendCards").filterBy("typeId", req.query("typeId") ?: "").map { entry ->
                entry.deepCopy().also { copy -> req.state.list("p4", "cards").findBy("id", entry.str("id"))?.entrySet()?.forEach { (k, v) -> copy.add(k, v) } }
            }
            val lat = req.query("lat")?.toDoubleOrNull()
            val lnt = req.query("lnt")?.toDoubleOrNull()
            if (lat != null && lnt != null) {
                cards = cards.sortedBy { distance(lat, lnt, it.get("lat").asDouble, it.get("lnt").asDouble) }
            }
            page(cards, req)
        }
        // Sale calendar: the days on which the collectibles part's cards (p4) go on sale, and the cards of one day
        r.get("$E/equityManager/equityCard/getSaleCalendar", public = true) { req ->
            result(req.state.list("p4", "cards").objects().map { it.str("startTime").take(10) }.filter { it.isNotEmpty() }.distinct().sorted())
        }
        r.get("$E/equityManager/equityCard/getSaleCalendarList", public = true) { req ->
            val day = req.query("startTime") ?: ""
            page(req.state.list("p4", "cards").objects().filter { day.isNotEmpty() && it.str("startTime").startsWith(day) }, req)
        }
        // Trade areas, then the check-in activities of one area ("" = all)
        r.get("$E/shenye/trade/punch/activity/config/v1/getTradeArea", public = true) { req ->
            result(req.state.list("p3", "tradeAreas"))
        }
        r.get("$E/shenye/trade/punch/activity/config/v1/h5/list", public = true) { req ->
            val area = req.query("tradeArea") ?: ""
            val activities = req.state.list("p3", "tradeActivities").objects().filter { area.isEmpty() || it.str("tradeArea") == area }
            result(json("title" to req.state.part("p3").str("tradeAreaTitle"), "configList" to activities))
        }

        // Announcements: newest first; readStatus is the caller's ("1" read), reading a detail marks it read
        r.get("$E/mine/center/announcement/limit/list", public = true) { req ->
            result(announcements(req).take(5))
        }
        r.get("$E/mine/center/announcement/list", public = true) { req ->
            page(announcements(req), req)
        }
        r.get("$E/mine/center/announcement/num") { req ->
            result(announcements(req).count { it.str("readStatus") == "0" })
        }
        r.get("$E/mine/center/announcement/getInfo/{id}", public = true) { req ->
            val id = req.path("id")
            val found = req.state.list("p3", "announcements").findBy("id", id) ?: return@get fail(500, "公告不存在")
            val userId = req.userId
            if (userId != null && !isRead(req, userId, id)) {
                req.state.list("p3", "announcementReads").add(json("userId" to userId, "id" to id))
            }
            result(withReadStatus(req, found))
        }

        // Featured activities (shown ones only), paged
        r.get("$E/choiceness/activity/v1/list", public = true) { req ->
            page(req.state.list("p3", "selections").filterBy("isShow", "1"), req)
        }

        // Search by name; type "1" boxes, "2" market goods, "3" NFR releases, none = all
        r.get("$E/shenye/search/list", public = true) { req ->
            val name = req.query("name") ?: ""
            val type = req.query("type") ?: ""
            page(req.state.list("p3", "searchItems").objects().filter {
                it.str("name").contains(name) && (type.isEmpty() || it.str("type") == type)
            }, req)
        }

        // Help centre: question types with their articles, and one article
        r.get("$E/shenye/question/type/list", public = true) { req ->
            result(req.state.list("p3", "questionTypes").objects().sortedBy { it.get("sort").asInt })
        }
        r.get("$E/shenye/question/content/getInfo/{id}", public = true) { req ->
            val article = req.state.list("p3", "questionTypes").objects()
                .flatMap { it.getAsJsonArray("contentDTOList").objects() }
                .firstOrNull { it.str("id") == req.path("id") } ?: return@get fail(500, "内容不存在")
            result(article)
        }

        // Invites: the ranking counts each referrer's invitees; a user's invite code is made on first request
        r.get("$E/invite/rank/list", public = true) { req ->
            result(pageOf(ranking(req), req.pageNum, req.pageSize))
        }
        r.get("$E/invite/customer/rank", public = true) { req ->
            val activity = req.state.part("p3").getAsJsonObject("inviteActivity")
            val ranking = ranking(req)
            val mine = ranking.indexOfFirst { it.str("customerId") == req.userId }
            result(json(
                "rank" to if (mine < 0) "未上榜" else (mine + 1).toString(),
                "totalNum" to if (mine < 0) 0 else ranking[mine].get("totalNum").asInt,
                "startDate" to activity.str("startDate"), "endDate" to activity.str("endDate"),
                "avatar" to "", "phone" to (req.user?.str("phone") ?: ""),
            ))
        }
        r.get("$E/box/activity/getCurrentInviteActivity", public = true) { req ->
            result(req.state.part("p3").getAsJsonObject("inviteActivity"))
        }
        r.get("$E/box/activity/inviteQRCode") { req ->
            val codes = req.state.list("p3", "inviteCodes")
            val code = codes.findBy("userId", req.userId!!) ?: json("userId" to req.userId, "code" to "YQ" + req.state.nextId()).also { codes.add(it) }
            val url = Backend.url("invite?code=" + code.str("code"))
            result(json("androidInviteUrl" to "", "inviteQrCode" to url))
        }
        r.get("$E/box/activity/getReferrerCustomerList") { req ->
            val mine = req.state.list("p3", "invites").filterBy("referrerId", req.userId!!)
                .sortedByDescending { it.str("createTime") }
                .map { json("name" to it.str("customerName"), "customerName" to it.str("customerName"), "createTime" to it.str("createTime"), "img" to "") }
            page(mine, req)
        }

        // Notifications of the logged-in user, newest first; reading one marks it read
        r.get("$E/equityManager/equityCard/list") { req ->
            val mine = messages(req)
            rows(pageOf(mine.map { message(req, it) }, req.pageNum, req.pageSize), mine.size)
        }
        r.get("$E/equityManager/equityCard/message/detail/{id}") { req ->
            val found = messages(req).firstOrNull { it.str("id") == req.path("id") } ?: return@get fail(500, "通知不存在")
            found.addProperty("readStatus", "1")
            result(message(req, found))
        }
        r.get("$E/equityManager/equityCard/unread/has") { req ->
            result(messages(req).count { it.str("readStatus") == "0" })
        }
        // One equity code of the user's notifications, with its QR content
        r.get("$E/common/v1/equity/inventory/code") { req ->
            val code = req.query("code") ?: ""
            if (messages(req).none { m -> m.getAsJsonArray("codes").any { it.asString == code } }) return@get fail(500, "权益码不存在")
            result(req.state.list("p3", "inventoryCodes").findBy("code", code))
        }
        // The user's limited-time (novice) activity order; "" when there is none
        r.get("$E/equity/card/config/v1/getLimitTimeActivityOrderId") { req ->
            result(req.state.list("p3", "noviceOrders").findBy("userId", req.userId!!)?.str("orderId") ?: "")
        }
    }

    private fun isRead(req: Request, userId: String, id: String) =
        req.state.list("p3", "announcementReads").objects().any { it.str("userId") == userId && it.str("id") == id }

    private fun withReadStatus(req: Request, announcement: JsonObject): JsonObject = announcement.deepCopy().also {
        val userId = req.userId
        it.addProperty("readStatus", if (userId != null && isRead(req, userId, announcement.str("id"))) "1" else "0")
    }

    private fun announcements(req: Request): List<JsonObject> =
        req.state.list("p3", "announcements").filterBy("status", "1")
            .sortedByDescending { it.str("createTime") }.map { withReadStatus(req, it) }

    private fun ranking(req: Request): List<JsonObject> =
        req.state.list("p3", "invites").objects().groupBy { it.str("referrerId") }
            .map { (referrerId, invites) ->
                val phone = req.state.user(referrerId)?.str("phone") ?: invites.first().str("referrerPhone")
                json("customerId" to referrerId, "phone" to phone.take(3) + "****" + phone.takeLast(4), "avatar" to "", "totalNum" to invites.size)
            }
            .sortedByDescending { it.get("totalNum").asInt }

    private fun distance(lat1: Double, lnt1: Double, lat2: Double, lnt2: Double): Double =
        (lat1 - lat2) * (lat1 - lat2) + (lnt1 - lnt2) * (lnt1 - lnt2)

    private fun messages(req: Request): List<JsonObject> =
        req.state.list("p3", "messages").filterBy("userId", req.userId!!).sortedByDescending { it.str("createTime") }

    /** A notification as the app reads it: its codes without their QR content (that comes per code). */
    private fun message(req: Request, m: JsonObject): JsonObject = m.deepCopy().also { copy ->
        val codes = req.state.list("p3", "inventoryCodes")
        copy.add("codeList", toJson(copy.remove("codes").asJsonArray.mapNotNull { c ->
            codes.findBy("code", c.asString)?.deepCopy()?.also { it.addProperty("qrCode", "") }
        }))
    }
}
