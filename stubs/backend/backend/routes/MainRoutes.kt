// Stand-in for the app's backend: the endpoints the main screen calls at start (data under "main").
package backend.routes

import backend.*

object MainRoutes : Routes {
    override fun register(r: Router) {
        // The newest version the seed lists; the app offers an update when its edition is above its own versionCode
        r.get("/beeToken/equity/common/v1/app/detail", public = true) { req ->
            val versions = req.state.list("main", "appVersions").objects()
            result(versions.maxByOrNull { it.str("edition").toIntOrNull() ?: 0 })
        }
        // Me-tab texts; entranceValue "1" hides the middle tab, "2" shows it
        r.get("/beeToken/equity/equity/card/donation/getOperationConfiguration", public = true) { req ->
            result(req.state.part("main").getAsJsonObject("operationConfiguration"))
        }
        // Which wallet and Me-tab entries are on (casting, smelting, market, ...)
        r.get("/beeToken/equity/mine/center/myWalletButton", public = true) { req ->
            result(req.state.part("main").getAsJsonObject("walletButtons"))
        }
        // The logged-in user's white-list entry (matched by phone); empty fields when there is none
        r.get("/beeToken/equity/equityManager/equityCard/white/qualification") { req ->
            val entry = req.state.list("main", "white").findBy("phone", req.user?.str("phone") ?: "")
            result(entry ?: json("name" to "", "phone" to "", "equityCardId" to "", "equityCardName" to ""))
        }
    }
}
