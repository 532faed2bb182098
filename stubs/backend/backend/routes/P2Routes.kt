// Stand-in for the app's backend: the endpoints of part P2 (sign-in, profile, real name, address,
// trade password, log-off, agreements), data under "p2".
package backend.routes

import backend.*
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.random.Random

object P2Routes : Routes {
    private const val E = "/beeToken/equity"
    private const val K = "p2"

    override fun register(r: Router) {
        // Sign-in: the code is issued to the phone (kept in "smsCodes"), checked and used up by the sign-in
        r.get("$E/app/v1/customer/login/sms/code", public = true) { req ->
            val phone = req.query("phone") ?: ""
            if (!phone.matches(Regex("1\\d{10}"))) return@get fail(500, "手机号格式不正确")
            issueCode(req, "login:$phone")
            ok()
        }
        r.post("$E/app/v1/customer/login/app/sms", public = true) { req ->
            val phone = req.json.str("phone")
            if (!takeCode(req, "login:$phone", req.json.str("code"))) return@post fail(500, "验证码错误")
            val user = req.state.userByPhone(phone) ?: newUser(req, phone)
            result(loginBean(req, user))
        }
        // A WeChat user the server did not know binds a phone: "data" is the wx_data the WeChat sign-in handed out
        r.post("$E/app/v1/customer/login/sms/wx/bind", public = true) { req ->
            val phone = req.json.str("phone")
            if (!takeCode(req, "login:$phone", req.json.str("code"))) return@post fail(500, "验证码错误")
            val wx = req.state.list(K, "wechat").findBy("unionId", req.json.str("data"))
                ?: return@post fail(500, "微信授权已失效")
            val user = req.state.userByPhone(phone) ?: newUser(req, phone)
            user.addProperty("unionId", wx.str("unionId"))
            user.addProperty("isBindingWx", true)
            result(loginBean(req, user))
        }
        // WeChat sign-in: the auth code WeChat handed the app (seeded in "wechat") names a WeChat user;
        // bound to an account it signs in, else the answer carries no token and its unionId as data
        r.post("$E/app/v1/customer/login/wx", public = true) { req ->
            val wx = req.state.list(K, "wechat").findBy("code", req.json.str("code"))
                ?: return@post fail(500, "微信授权失败")
            val user = req.state.users().findBy("unionId", wx.str("unionId"))
            if (user != null) result(loginBean(req, user))
            else result(json("token" to "", "isRealName" to false, "unionId" to wx.str("unionId"), "openId" to wx.str("openId"), "data" to wx.str("unionId")))
        }
        r.put("$E/mine/center/bind/wx") { req ->
            val wx = req.state.list(K, "wechat").findBy("code", req.json.str("code"))
                ?: return@put fail(500, "微信授权失败")
            if (req.state.users().findBy("unionId", wx.str("unionId")) != null) return@put fail(500, "该微信已绑定其他账号")
            req.user!!.addProperty("unionId", wx.str("unionId"))
            req.user!!.addProperty("isBindingWx", true)
            ok()
        }
        r.put("$E/mine/center/unbind/wx") { req ->
            req.user!!.remove("unionId")
            req.user!!.addProperty("isBindingWx", false)
            ok()
        }
        r.post("$E/customer/v1/logout") { req ->
            req.state.dropToken(req.headers.getFirst("X-Access-Token"))
            ok()
        }

        // Profile: the user record plus what the other endpoints changed; answered in "data" and "result"
        r.get("$E/mine/center/customer") { req ->
            val user = req.user!!
            val profile = json(
                "id" to user.str("id"), "phone" to user.str("phone"), "smsPhone" to user.str("phone"),
                "nickName" to user.str("nickName"), "avatar" to user.str("avatar"), "name" to user.str("realName"),
                "isRealName" to flag(user, "isRealName"), "isBindingWx" to flag(user, "isBindingWx"),
                "tradePasswordType" to (if (user.has("tradePassword")) "2" else "1"),
                "addressType" to (if (addresses(req).isEmpty()) "1" else "2"),
            )
            envelope(200, "操作成功", "data", profile, mapOf("result" to profile))
        }
        r.put("$E/mine/center/set/nickName") { req ->
            val name = req.query("nickName")?.trim() ?: ""
            if (name.isEmpty()) return@put fail(500, "昵称不能为空")
            req.user!!.addProperty("nickName", name)
            ok()
        }
        r.put("$E/mine/center/set/avatar") { req ->
            val url = req.query("avatar") ?: ""
            if (url.isEmpty()) return@put fail(500, "头像不能为空")
            req.user!!.addProperty("avatar", url)
            ok()
        }

        // Real name: a captcha image (its answer kept under the uuid), then name and ID card number
        r.get("$E/personal/center/captchaImage") { req ->
            val answer = (1..4).joinToString("") { Random.nextInt(10).toString() }
            val uuid = req.state.nextId()
            req.state.part(K).getAsJsonObject("captchas")?.addProperty(uuid, answer)
                ?: req.state.part(K).add("captchas", json(uuid to answer))
            result(json("uuid" to uuid, "code" to captchaPng(answer)))
        }
        r.put("$E/personal/center/real/name") { req ->
            val captchas = req.state.part(K).getAsJsonObject("captchas") ?: JsonObject()
            val uuid = req.json.str("uuid")
            val answer = captchas.get(uuid)?.asString
            captchas.remove(uuid)
            if (answer == null || answer != req.json.str("code")) return@put fail(500, "验证码错误")
            val idCard = req.json.str("idCard")
            if (!idCard.matches(Regex("\\d{17}[\\dXx]"))) return@put fail(500, "身份证号码格式不正确")
            val user = req.user!!
            user.addProperty("realName", req.json.str("name"))
            user.addProperty("idCard", idCard)
            user.addProperty("isRealName", true)
            ok()
        }
        r.get("$E/personal/center/real/name") { req ->
            val user = req.user!!
            val card = user.str("idCard")
            val masked = if (card.length > 8) card.take(4) + "*".repeat(card.length - 8) + card.takeLast(4) else card
            val profile = json("name" to user.str("realName"), "idCard" to masked)
            envelope(200, "操作成功", "data", profile, mapOf("result" to profile))
        }

        // Addresses of the caller; status "2" is the default one
        r.get("$E/mine/center/address/list") { req -> page(addresses(req), req) }
        r.get("$E/mine/center/address/getInfo/{id}") { req ->
            result(address(req, req.path("id")) ?: return@get fail(500, "地址不存在"))
        }
        r.post("$E/mine/center/address") { req ->
            val fields = addressFields(req) ?: return@post fail(500, "请填写完整的收货信息")
            fields.addProperty("id", req.state.nextId())
            fields.addProperty("userId", req.userId)
            fields.addProperty("status", if (addresses(req).isEmpty()) "2" else "1")
            req.state.list(K, "addresses").add(fields)
            ok()
        }
        r.put("$E/mine/center/address") { req ->
            val existing = address(req, req.json.str("id")) ?: return@put fail(500, "地址不存在")
            val fields = addressFields(req) ?: return@put fail(500, "请填写完整的收货信息")
            fields.entrySet().forEach { (k, v) -> existing.add(k, v) }
            ok()
        }
        r.put("$E/mine/center/setDefault/{id}") { req ->
            val chosen = address(req, req.path("id")) ?: return@put fail(500, "地址不存在")
            addresses(req).forEach { it.addProperty("status", "1") }
            chosen.addProperty("status", "2")
            ok()
        }
        r.get("$E/common/v1/city") { req -> result(req.state.list(K, "cities")) }

        // Trade password. The app sends it RSA-encrypted under its own public key ("encryptData"); the stand-in
        // has no private key, so it keeps the cipher text as the password set and cannot compare passwords.
        r.put("$E/mine/center/setTradePassword") { req ->
            val cipher = req.json.str("encryptData").ifEmpty { return@put fail(500, "交易密码不能为空") }
            if (req.user!!.has("tradePassword")) return@put fail(500, "交易密码已设置")
            req.user!!.addProperty("tradePassword", cipher)
            ok()
        }
        r.put("$E/mine/center/updateTradePassword") { req ->
            val cipher = req.json.str("encryptData").ifEmpty { return@put fail(500, "交易密码不能为空") }
            if (!req.user!!.has("tradePassword")) return@put fail(500, "请先设置交易密码")
            req.user!!.addProperty("tradePassword", cipher)
            ok()
        }
        // Forgotten trade password: a code to the caller's phone, checked, then one reset allowed
        r.get("$E/mine/center/sms/code") { req ->
            issueCode(req, "trade:${req.userId}")
            ok()
        }
        r.post("$E/mine/center/sms/verification") { req ->
            if (!takeCode(req, "trade:${req.userId}", req.json.str("code"))) return@post fail(500, "验证码错误")
            val ticket = req.state.nextId()
            req.state.part(K).addProperty("tradeTicket:${req.userId}", ticket)
            result(ticket)
        }
        r.put("$E/mine/center/setSmsTradePassword") { req ->
            val cipher = req.json.str("encryptData").ifEmpty { return@put fail(500, "交易密码不能为空") }
            if (req.state.part(K).remove("tradeTicket:${req.userId}") == null) return@put fail(500, "请先完成短信验证")
            req.user!!.addProperty("tradePassword", cipher)
            ok()
        }

        // Log-off: a code to the caller's phone, checked, then the account is removed and its sessions end
        r.get("$E/app/v1/customer/login/logout/sms/code") { req ->
            issueCode(req, "logoff:${req.userId}")
            ok()
        }
        r.post("$E/app/v1/customer/login/logout/sms/verification") { req ->
            if (!takeCode(req, "logoff:${req.userId}", req.json.str("code"))) return@post fail(500, "验证码错误")
            req.state.part(K).addProperty("logoffVerified:${req.userId}", true)
            ok()
        }
        r.post("$E/app/v1/customer/login/logOff") { req ->
            if (req.state.part(K).remove("logoffVerified:${req.userId}") == null) return@post fail(500, "请先完成身份验证")
            val users = req.state.users()
            users.remove(req.user!!)
            req.state.tokens.entries.removeIf { it.value == req.userId }
            ok()
        }

        r.get("$E/customer/agreement/detail/{type}", public = true) { req ->
            val text = req.state.part(K).getAsJsonObject("agreements")?.get(req.path("type"))?.asString
                ?: return@get fail(500, "协议不存在")
            result(json("agreement" to text, "type" to req.path("type")))
        }
    }

    /** A fresh six-digit code for key (e.g. "login:<phone>"), kept in "smsCodes" where a test can read it. */
    private fun issueCode(req: Request, key: String): String {
        val code = (100000 + Random.nextInt(900000)).toString()
        val codes = req.state.part(K).getAsJsonObject("smsCodes") ?: JsonObject().also { req.state.part(K).add("smsCodes", it) }
        codes.addProperty(key, code)
        return code
    }

    /** True when code is the one issued for key; a right code is used up. */
    private fun takeCode(req: Request, key: String, code: String): Boolean {
        val codes = req.state.part(K).getAsJsonObject("smsCodes") ?: return false
        if (code.isEmpty() || codes.get(key)?.asString != code) return false
        codes.remove(key)
        return true
    }

    private fun newUser(req: Request, phone: String): JsonObject {
        val user = json("id" to req.state.nextId(), "phone" to phone, "nickName" to "椰友" + phone.takeLast(4), "isRealName" to false)
        req.state.users().add(user)
        return user
    }

    private fun loginBean(req: Request, user: JsonObject) = json(
        "token" to req.state.issueToken(user.str("id")), "isRealName" to flag(user, "isRealName"),
        "unionId" to user.str("unionId"), "openId" to "", "data" to "",
    )

    private fun flag(user: JsonObject, field: String) = user.get(field)?.takeIf { !it.isJsonNull }?.asBoolean ?: false

    private fun addresses(req: Request): List<JsonObject> = req.state.list(K, "addresses").filterBy("userId", req.userId ?: "")

    private fun address(req: Request, id: String): JsonObject? = addresses(req).firstOrNull { it.str("id") == id }

    /** The four fields of an address body, or null when one is blank. */
    private fun addressFields(req: Request): JsonObject? {
        val fields = json(
            "contactsPeople" to req.json.str("contactsPeople").trim(), "phone" to req.json.str("phone").trim(),
            "regionalInformation" to req.json.str("regionalInformation").trim(), "locAddress" to req.json.str("locAddress").trim(),
        )
        return if (fields.entrySet().any { it.value.asString.isEmpty() }) null else fields
    }

    /** The captcha answer drawn as seven-segment digits in a small PNG, Base64-encoded as the app decodes it. */
    private fun captchaPng(answer: String): String {
        // segments a b c d e f g of each digit
        val segments = listOf("abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd", "afgedc", "abc", "abcdefg", "abcdfg")
        val image = BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, 100, 40)
        g.color = Color.BLACK
        answer.forEachIndexed { i, ch ->
            val x = 10 + i * 22
            for (s in segments[ch - '0']) when (s) {
                'a' -> g.fillRect(x, 6, 14, 3)
                'b' -> g.fillRect(x + 12, 6, 3, 14)
                'c' -> g.fillRect(x + 12, 20, 3, 14)
                'd' -> g.fillRect(x, 31, 14, 3)
                'e' -> g.fillRect(x, 20, 3, 14)
                'f' -> g.fillRect(x, 6, 3, 14)
                'g' -> g.fillRect(x, 19, 14, 3)
            }
        }
        g.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }
}
