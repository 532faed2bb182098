package com.lanlazo.shenye.module.main.me

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.about.AboutActivity
import com.lanlazo.shenye.module.main.bazaar.BazaarListActivity
import com.lanlazo.shenye.module.main.help.HelpActivity
import com.lanlazo.shenye.module.main.notify.NotifyListActivity
import com.lanlazo.shenye.module.main.order_new.OrderListActivity
import com.lanlazo.shenye.module.main.public_.PublicActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.EventBean
import app.prefs.UserPrefs
import app.theme.AppColors
import app.viewmodel.HomeViewModel

/**
 * Me tab: the user header, the order row and the other-functions grid. Every entry but the
 * service, help and about pages asks for a login first.
 */
class MeFragment : BaseFragment<ActivityComposeBinding>() {

    /**
     * One view model is shared by the header and the functions grid. refresh() reloads it, and the
     * composables below read its userInfo and isLogin fields.
     */
    private val vm = HomeViewModel()

    override fun initView() {
        // The whole page is one vertically scrolling column, so the header, the order card and the
        // functions grid scroll together as a single block.
        binding.composeView.setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.pageBackground())
                    .verticalScroll(rememberScrollState())
            ) {
                // A header tap goes through openPage with needLogin true, so a signed-out user is
                // sent to the login flow instead of the settings page.
                MeTop(vm, onClick = { openPage("page_set", true) })
                // type is the code string that the tapped MeOrder column passes up. It is stored
                // under the "page" key in the bundle handed to OrderListActivity.
                MeOrder(Modifier.padding(top = 12.dp)) { type ->
                    if (checkLogin()) {
                        val bundle = Bundle()
                        bundle.putString("page", type)
                        navigate(OrderListActivity::class.java, bundle)
                    }
                }
                // Service, public, about and help open without any login check. Settings, bazaar
                // and messages go through checkLogin first and do nothing further when it returns
                // false.
                OtherFunctions(
                    vm,
                    Modifier.padding(top = 12.dp),
                    onService = { openPage("page_service", false) },
                    onPublic = { launchActivity(PublicActivity::class.java) },
                    onAbout = { launchActivity(AboutActivity::class.java) },
                    onSet = { openPage("page_set", true) },
                    onHelp = { launchActivity(HelpActivity::class.java) },
                    onBazaar = { if (checkLogin()) launchActivity(BazaarListActivity::class.java) },
                    onMsg = { if (checkLogin()) launchActivity(NotifyListActivity::class.java) },
                )
            }
        }
    }

    /**
     * Sends the named page through MainCompose under the "page" key. When needLogin is false, as
     * for "page_service", the login check is skipped entirely.
     */
    private fun openPage(page: String, needLogin: Boolean) {
        if (needLogin && !checkLogin()) {
            return
        }
        val bundle = Bundle()
        bundle.putString("page", page)
        navigate(MainCompose::class.java, bundle)
    }

    /**
     * Returns false and starts the host activity's login flow when no user is logged in, so
     * callers only need to stop. This requires the hosting activity to be a BaseActivity.
     */
    private fun checkLogin(): Boolean {
        if (!UserPrefs.isLoggedIn()) {
            (requireActivity() as BaseActivity<*>).navigateToLogin(false)
            return false
        }
        return true
    }

    /**
     * The login state is pushed first so the header can switch between the profile and the prompt.
     * The other four loads run whether or not a user is signed in, and the unread count is
     * requested only when one is.
     */
    private fun refresh() {
        vm.updateLoginState(UserPrefs.isLoggedIn())
        vm.loadUserInfo()
        vm.loadMeShow()
        vm.loadWalletButtons()
        vm.checkVersion()
        if (UserPrefs.isLoggedIn()) {
            vm.loadUnreadMessageCount()
        }
    }

    /**
     * A fragment switched with hide and show stays resumed. onResume therefore also fires while
     * the tab is hidden, and the isHidden check skips the reload then.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            refresh()
        }
    }

    /**
     * This covers the tab becoming visible again while its host is already resumed, which onResume
     * would not catch.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refresh()
        }
    }

    /**
     * Only the "refresh_login_init" event triggers a reload. A null bean or any other event is
     * ignored.
     */
    override fun onEvent(bean: EventBean?) {
        if (bean?.event == "refresh_login_init") {
            refresh()
        }
    }
}

// Header of the me page: avatar, nickname and phone, or a login prompt when signed out.
@Composable
fun MeTop(vm: HomeViewModel, onClick: () -> Unit) {
    // The clickable modifier is on the whole row, so the avatar and both texts form one tap
    // target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 56.dp, end = 16.dp)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar is loaded with Coil and clipped to a 60dp circle. The light grey fill shows
        // wherever the image does not cover that circle.
        AsyncImage(
            model = vm.userInfo.avatar,
            contentDescription = null,
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .background(Color.LightGray)
        )
        Column(modifier = Modifier.padding(start = 12.dp)) {
            // When signed out, the nickname is replaced by the login/register prompt and the phone
            // line below is left out.
            Text(
                text = if (vm.isLogin) vm.userInfo.nickName else "登录/注册",
                color = AppColors.titleColor(),
                fontSize = 18.sp
            )
            if (vm.isLogin) {
                Text(text = vm.userInfo.phone, color = AppColors.labelColor(), fontSize = 13.sp)
            }
        }
    }
}

// Order-status row of the me page with its pending, completed, cancelled and all-orders entries.
@Composable
fun MeOrder(modifier: Modifier, onOrder: (String) -> Unit = {}) {
    // Modifier order matters here. The horizontal padding comes before the background, so the
    // white card is inset 10dp on each side, while the end padding after it pads inside the card.
    // On a 360dp-wide screen the card is 340dp wide and its content 330dp.
    Row(
        modifier = modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .height(84.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(end = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // width(0.dp) together with weight(1f) makes the four columns split equally whatever width
        // the arrow image leaves. Each column passes its own code to onOrder: "1" here, then "3",
        // "5", and an empty string for the all-orders entry.
        Column(
            modifier = Modifier
                .width(0.dp)
                .weight(1f)
                .clickable {
                    onOrder("1")
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_me_order_dfk),
                contentDescription = null
            )
            // Every entry uses this same 2.5dp gap between its icon and its label, so the labels
            // line up.
            Spacer(modifier = Modifier.height(2.5.dp))
            Text(text = "待付款", color = AppColors.textColor(), fontSize = 14.sp)
        }
        Column(
            modifier = Modifier
                .width(0.dp)
                .weight(1f)
                .clickable {
                    onOrder("3")
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_me_order_ywc),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(2.5.dp))
            Text(text = "已完成", color = AppColors.textColor(), fontSize = 14.sp)
        }
        Column(
            modifier = Modifier
                .width(0.dp)
                .weight(1f)
                .clickable {
                    onOrder("5")
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_me_order_yqx),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(2.5.dp))
            Text(text = "已取消", color = AppColors.textColor(), fontSize = 14.sp)
        }
        // This arrow image has no weight, so it keeps its own intrinsic width and sits between the
        // cancelled entry and the all-orders entry.
        Image(
            painter = painterResource(R.drawable.ic_me_order_right),
            contentDescription = null
        )
        Column(
            modifier = Modifier
                .width(0.dp)
                .weight(1f)
                .clickable {
                    onOrder("")
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_me_order2),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(2.5.dp))
            Text(text = "全部订单", color = AppColors.textColor(), fontSize = 14.sp)
        }
    }
}
