package com.lanlazo.shenye.module.main.paradise

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.objects
import backend.str
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.MainActivity
import com.lanlazo.shenye.module.main.card.CardTGPaySuccessActivity2
import com.lanlazo.shenye.module.main.coconut.CoconutDetailsActivity
import com.lanlazo.shenye.module.main.coconut.CoconutListActivity
import com.lanlazo.shenye.module.main.collect.CollectListActivity
import com.lanlazo.shenye.module.main.factory.assertOnScreen
import com.lanlazo.shenye.module.main.factory.opened
import com.lanlazo.shenye.module.main.factory.tap
import com.lanlazo.shenye.module.main.factory.texts
import com.lanlazo.shenye.module.main.home.P3Screens
import testing.waitUntil
import com.lanlazo.shenye.module.main.jackpot.JackpotListActivity
import com.lanlazo.shenye.module.main.jackpot.JackpotLuckyListActivity
import com.lanlazo.shenye.module.main.pay.ParadiseDetailsPayActivity
import com.lanlazo.shenye.third.tencent.map.LocationMarkerMoveActivity
import com.lanlazo.shenye.third.tencent.map.LocationSearchActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.google.gson.JsonObject
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.BackendRule
import testing.loginAs

/** J15 paradise shops and treasure boxes, J25 the shop's map and the place picked for the list: started as the user reaches them, on the stand-in's data. */
@RunWith(RobolectricTestRunner::class)
// a tall screen lays out every row of the lists
@Config(qualifiers = "w400dp-h3000dp")
class ParadiseScreensTest {
    @get:Rule
    val backend = BackendRule()

    private val shops = listOf("椰风茶室", "椰海海鲜", "椰乡礼品", "椰艺工坊")

    /** Waits until the screen shows all the texts; on failure tells what it shows. */
    private fun Activity.shows(vararg text: String) = try {
        waitUntil { texts().containsAll(text.toList()) }
    } catch (e: AssertionError) {
        throw AssertionError("${text.toList()} not among ${texts()}")
    }

    private fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /** The device's last location (Wenchang, at 椰乡礼品), and the permission to use it. */
    private fun locatedInWenchang() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 19.55; longitude = 110.80; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
    }

    /** The paradise list as the user reaches it: the home tab's 神椰乐园 tile. */
    private fun paradiseFromHome(): ParadiseListActivity =
        P3Screens.fromHomeLink("神椰乐园", ParadiseListActivity::class.java).also { list -> list.shows(*shops.toTypedArray()) }

    private fun openShop(): ParadiseShop4Activity {
        val list = paradiseFromHome()
        // nearest first once the device's location is taken
        list.tap("获取权限")
        waitUntil { list.texts().filter { it in shops }.distinct() == listOf("椰乡礼品", "椰风茶室", "椰海海鲜", "椰艺工坊") }
        list.tap("椰风茶室")
        return opened(ParadiseShop4Activity::class.java).also { shop -> shop.shows("海口市龙华区椰风路1号") }
    }

    @Test
    fun whenLocationIsRefusedThePlacePickedOnTheMapOrdersTheShops() {
        val list = paradiseFromHome()
        list.tap("获取权限")
        waitUntil { "确认" in list.texts() }
        list.tap("确认")
        // the permission is refused, so the app asks for a place on the map
        val pick = shadowOf(list).nextStartedActivityForResult
        assertEquals(LocationSearchActivity::class.java.name, pick.intent.component?.className)
        val picker = Robolectric.buildActivity(LocationSearchActivity::class.java, pick.intent).setup().get()
        // no location and nothing searched yet: no place to confirm
        picker.tap("确定")
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast())
        // the picker searches Haikou, which has no such place, so it lists the places anywhere; the first is chosen for the user
        picker.findViewById<EditText>(R.id.etSearch).apply { performClick(); setText("三亚"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        picker.shows("大东海", "三亚湾", "天涯海角")
        picker.tap("三亚湾")
        picker.tap("确定")
        assertTrue(picker.isFinishing)
        shadowOf(list).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        list.shows("海南省三亚市天涯区三亚湾路")
        waitUntil { list.texts().filter { it in shops }.distinct() == listOf("椰艺工坊", "椰乡礼品", "椰风茶室", "椰海海鲜") }
    }

    @Test
    fun theNearestShopsComeFirstAndAShopsMembershipIsJoinedOnceAgreed() {
        loginAs()
        locatedInWenchang()
        val shop = openShop()
        shop.findViewById<View>(R.id.tag).performClick()
        val member = opened(ShopMemberActivity::class.java)
        member.shows("13800000001")
        // before the agreement is ticked the join button is off
        val join = clickable(member, "确认授权并加入店铺会员")
        assertTrue(join.config.contains(SemanticsProperties.Disabled))
        clickable(member, "确认授权即同意", leftOf = true).config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { !clickable(member, "确认授权并加入店铺会员").config.contains(SemanticsProperties.Disabled) }
        clickable(member, "确认授权并加入店铺会员").config[SemanticsActions.OnClick].action!!.invoke()
        member.shows("椰风茶室会员")
        assertTrue(Backend.state.list("p8", "members").objects().any { it.str("shopId") == "601" && it.str("userId") == "1" })
    }

    @Test
    fun aShopsCheckInCodeCountsOnceTheShopScansIt() {
        loginAs()
        locatedInWenchang()
        openShop().findViewById<View>(R.id.topBtnEquity).performClick()
        val equity = opened(ParadiseShop4EquityActivity::class.java)
        // the card still to be activated offers no check-in code
        equity.shows("椰风茶室糖果卡", "激活使用", "椰风茶室月卡")
        equity.tap("快速打卡")
        equity.shows("收起", "每日一杯椰汁")
        // the shop scans the code shown (its key is what the QR code holds)
        val card = Backend.state.list("p8", "equityCards").objects().first { it.str("equityCardId") == "802" }
        OkHttpClient().newCall(Request.Builder().url(Backend.url("beeToken/equity/merchant/equity/verify"))
            .post("""{"verificationKey":"${card.str("verificationKey")}"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        waitUntil { shadowOf(equity.application).peekNextStartedActivity() != null }
        assertEquals("每日一杯椰汁", opened(CardTGPaySuccessActivity2::class.java).intent.getStringExtra("equityName"))
        assertEquals(9, card.get("usableNum").asInt)
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        return views(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    /** The clickable node around the text (a button), or the clickable node left of it in its row (a tick box). */
    private fun clickable(activity: Activity, text: String, leftOf: Boolean = false): SemanticsNode {
        val all = nodes(activity)
        val label = all.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text }.orEmpty().startsWith(text) }.boundsInWindow
        return all.first {
            val b = it.boundsInWindow
            it.config.contains(SemanticsActions.OnClick) &&
                if (leftOf) b.right <= label.left && b.top < label.bottom && b.bottom > label.top else b.contains(label.center)
        }
    }

    @Test
    fun aBoxFromTheParadiseBannerShowsItsJackpotRankingAndItsOrderIsPaidOnlyByWeChatsNotice() {
        loginAs()
        val list = paradiseFromHome()
        val banner = list.findViewById<SimpleImageBanner>(R.id.banner).viewPager
        waitUntil { banner.adapter?.count == 1 && banner.childCount == 1 }
        banner.getChildAt(0).performClick()
        val box = opened(ParadiseDetailsActivity::class.java)
        box.shows("椰林宝箱·双人下午茶", "立即购买", "已开奖")
        box.tap("已开奖")
        val ranking = opened(JackpotLuckyListActivity::class.java)
        val phones = listOf("138****0001", "138****0002", "138****0003")
        ranking.shows(*phones.toTypedArray())
        assertEquals(phones, ranking.texts().filter { it in phones })
        box.tap("立即购买")
        val pay = opened(ParadiseDetailsPayActivity::class.java)
        pay.shows("立即支付")
        val orders = Backend.state.list("p9", "orders")
        val before = orders.size()
        pay.tap("立即支付")
        waitUntil { orders.size() > before }
        val order = orders.objects().last()
        assertEquals(listOf("1", "301"), listOf(order.str("userId"), order.str("punchActivityId")))
        assertEquals(listOf("pending", ""), listOf(order.str("state"), order.str("payTime")))
        assertEquals(99, Backend.state.list("p8", "boxes").objects().first { it.str("punchActivityId") == "301" }.get("stock").asInt)
        // WeChat (not installed) is handed the order; its notice reports the payment: the success page shows the paid order
        waitUntil { ShadowToast.getTextOfLatestToast() == "微信APP未安装，不能使用微信支付" }
        paidAndUsed(order)
        opened(CoconutListActivity::class.java)
    }

    @Test
    fun aShopsCouponFromItsPopupIsBoughtAndOncePaidItsCodeIsShownAndItIsNoLongerRefunded() {
        couponBoughtFromItsPopup()
        val order = Backend.state.list("p9", "orders").objects().last()
        assertEquals(listOf("pending", "711"), listOf(order.str("state"), order.str("commodityId")))
        paidAndUsed(order)
        // the bought coupon: its code is activated and shown, and an activated code is not refunded
        val bought = opened(CoconutDetailsActivity::class.java)
        bought.shows("退款", "立即使用")
        bought.tap("立即使用")
        val right = Backend.state.list("p9", "coupons").objects().last()
        waitUntil { right.str("couponNoType") == "1" }
        bought.shows(right.str("couponNo"))
        bought.tap("退款")
        shadowOf(bought.application).latestPopupWindow.contentView.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "券码已激活，无法退款" }
        assertEquals("1", right.str("status"))
    }

    @Test
    fun aFailedWeChatPaymentOpensNoSuccessPage() {
        val coupon = couponBoughtFromItsPopup()
        // WeChat's error code -1: the order stays unpaid, so no success page opens
        EventBus.getDefault().post(EventBean("wechat_pay", -1))
        assertEquals(null, shadowOf(coupon.application).nextStartedActivity)
    }

    @Test
    fun aPaidOrderStillUnpaidWhenItsSuccessPageOpensShowsTheCoCoItWasPaidWith() {
        loginAs()
        // the unpaid box order, its price wholly paid with CoCo; the success page opens before the payment is settled
        val order = Backend.state.list("p9", "orders").objects().first { it.str("id") == "9101" }
        listOf("payMoney" to "0", "useAmount" to "100", "platformAssetType" to "4").forEach { (k, v) -> order.addProperty(k, v) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainCompose::class.java)
            .putExtra("page", "page_paradise_success").putExtra("orderId", "9101")
        val success = Robolectric.buildActivity(MainCompose::class.java, intent).setup().get()
        // its first answer: still unpaid; then the payment is settled, and the page asks again
        runCatching { waitUntil(1500) { false } }
        paid("9101")
        waitUntil(15000) { "100CoCo" in success.texts() }
    }

    /** The 椰乡礼品 shop's 椰子礼盒·家庭装 is bought from its popup and handed to WeChat, which is not installed. */
    private fun couponBoughtFromItsPopup(): CoconutDetailsActivity {
        loginAs()
        val list = paradiseFromHome()
        list.tap("椰乡礼品")
        list.shows("椰子礼盒·家庭装")
        list.tap("椰子礼盒·家庭装")
        val coupon = opened(CoconutDetailsActivity::class.java)
        coupon.shows("椰乡礼品", "文昌市东郊镇椰林路3号", "更多(1)", "立即购买")
        coupon.tap("立即购买")
        waitUntil { ShadowToast.getTextOfLatestToast() == "微信APP未安装，不能使用微信支付" }
        return coupon
    }

    /** WeChat reports the order paid: its success page shows it from the top, and its 立即使用 is tapped. */
    private fun paidAndUsed(order: JsonObject) {
        paid(order.str("id"))
        EventBus.getDefault().post(EventBean("wechat_pay", 0))
        val success = opened(MainCompose::class.java)
        success.shows("支付成功", order.str("orderNo"), "立即使用")
        success.assertOnScreen("立即使用")
        success.tap("立即使用")
    }

    /** WeChat Pay's notice that the order was paid (sent in WeChat's place). */
    private fun paid(orderId: String) = OkHttpClient().newCall(Request.Builder().url(Backend.url("beeToken/order/wechat/notify"))
        .post("""{"orderId":"$orderId"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()

    // started directly: only WalletFragment opens this list, and no tab of MainActivity shows it
    @Test
    fun myJackpotsOpenTheirRanking() {
        loginAs()
        val jackpots = start(JackpotListActivity::class.java)
        jackpots.shows("椰林宝箱·双人下午茶")
        jackpots.tap("椰林宝箱·双人下午茶")
        assertEquals("301", opened(JackpotLuckyListActivity::class.java).intent.getStringExtra("id"))
    }

    // started directly: no screen of the app opens this list
    @Test
    fun collectedShopsAreTakenOffTogether() {
        loginAs()
        val collects = start(CollectListActivity::class.java)
        collects.shows("椰风茶室", "椰海海鲜", "椰艺工坊")
        collects.tap("编辑")
        // nothing selected yet: nothing is sent
        collects.findViewById<View>(R.id.cancel).performClick()
        assertEquals("未选择店铺", ShadowToast.getTextOfLatestToast())
        // a row ticked, then the list pulled to refresh: the reloaded rows come unticked, and so does the count
        collects.tap("椰风茶室")
        collects.onRefresh()
        waitUntil { "已选0家店铺" in collects.texts() }
        collects.tap("已选0家店铺")
        collects.findViewById<View>(R.id.cancel).performClick()
        waitUntil { Backend.state.list("p8", "collects").objects().none { it.str("userId") == "1" } }
        waitUntil { "椰风茶室" !in collects.texts() }
        assertEquals(1, Backend.state.list("p8", "collects").objects().size)
    }

    @Test
    fun theShopsAddressOpensItsMapWithTheNavigationChoices() {
        loginAs()
        locatedInWenchang()
        val shop = openShop()
        shop.findViewById<View>(R.id.topBtnAddress).performClick()
        val map = opened(LocationMarkerMoveActivity::class.java)
        assertTrue("海口市龙华区椰风路1号" in map.texts())
        map.tap("导航")
        map.shows("腾讯地图", "百度地图", "高德地图")
        map.tap("腾讯地图")
        assertEquals("腾讯地图未安装，请先安装后导航", ShadowToast.getTextOfLatestToast())
    }
}
