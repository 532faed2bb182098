package com.lanlazo.shenye.module.main.turn

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.findBy
import backend.routes.P10Routes
import backend.str
import com.lanlazo.shenye.module.main.factory.tap
import com.lanlazo.shenye.module.main.factory.texts
import com.lanlazo.shenye.module.main.wallet.Screens
import com.lanlazo.shenye.module.main.wallet.settle
import com.lanlazo.shenye.module.main.wallet.tapAround
import com.lanlazo.shenye.module.main.wallet.waitShows
import com.lanlazo.shenye.module.main.wallet.typeInto
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendRule
import testing.loginAs

/** J9: giving an owned card to a friend found by phone; the fee goes by WeChat, and the card moves once it is paid. */
@RunWith(RobolectricTestRunner::class)
// tall enough that the lists compose every row
@Config(qualifiers = "w400dp-h2400dp")
class TurnGiveJobTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val screens = Screens()

    @Test
    fun aMedalCardGoesToTheFriendOnceTheWeChatFeeIsPaid() {
        loginAs()
        // a user who has set his trade password
        Backend.state.user("1")!!.addProperty("tradePassword", "123456")
        val intent = Intent(ApplicationProvider.getApplicationContext(), TurnGiveActivity::class.java).putExtra("id", "104")
        val screen = screens.start(TurnGiveActivity::class.java, intent)

        screen.typeInto("13900000000")
        screen.tapAround("查询好友信息")
        screen.waitShows("用户不存在")
        screen.typeInto("13800000003")
        screen.tapAround("查询好友信息")
        screen.waitShows("好友姓名：13800000003")
        settle { screen.texts().any { it.contains("编号XZ0003椰林勋章") } }

        screen.tapAround("确认转赠")
        screen.waitShows("微信支付")
        screen.tap("微信支付")
        val gives = Backend.state.list("p10", "cardDonations")
        settle { gives.size() == 2 }
        val orderId = gives.findBy("customerCardId", "104")!!.str("id")
        settle { screen.orderId == orderId }
        assertEquals("1", Backend.state.list("p10", "customerCards").findBy("id", "104")!!.str("userId"))

        P10Routes.reportPaid(Backend.state, orderId)
        EventBus.getDefault().post(EventBean("wechat_pay", BaseResp.ErrCode.ERR_OK))
        screen.waitShows("转赠成功")
        assertEquals("3", Backend.state.list("p10", "customerCards").findBy("id", "104")!!.str("userId"))
    }
}
