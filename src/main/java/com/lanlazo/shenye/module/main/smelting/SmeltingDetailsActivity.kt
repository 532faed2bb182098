/*
 * Shows the detail of one item whose id arrives as the "id" extra, and lets the user destroy the
 * held cards they have checked after a trade-password check. onResume loads the detail into
 * CastingSelectViewModel, and initView builds a fading action bar plus two Compose areas that read
 * viewModel.detail. The bottom button leads to checkTradePassword, which opens either a
 * set-password tip or the password popup. The popup's password is sent with selectedIds to
 * destroyCard, which reloads the detail on success. selectedIds, smeltingPopup and
 * viewModel.detail are shared by these steps, so the popup must be opened through
 * showSmeltingPopup before a password can be submitted.
 */
package com.lanlazo.shenye.module.main.smelting

import android.view.Gravity
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityCardDetailsBinding
import com.lanlazo.shenye.module.main.imgs.ImageListPage
import com.lanlazo.shenye.module.main.psw.SetPayPasswordActivity
import com.lanlazo.shenye.utils.http.bean.CastingSuccessBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.api.equitycard.TaskApi
import app.api.equitycard.UserRepository
import router.Router
import app.popup.InfoPopup
import app.popup.SmeltingPasswordPopup
import statusbar.StatusBarUtils
import theme.GradientEnd
import theme.GradientStart
import theme.TextHighlight
import theme.TextPrimary
import thread.ThreadUtils
import app.prefs.UserPrefs
import app.format.DensityUtils
import app.format.PriceFormatter
import app.format.ToastUtils
import app.viewmodel.CastingSelectViewModel

class SmeltingDetailsActivity : BaseActivity<ActivityCardDetailsBinding>() {

    /**
     * start() puts the id into the params map under the key "id", the same key onResume and
     * destroyCard read back with intent.getStringExtra.
     */
    companion object {
        fun start(id: String) {
            val params = HashMap<String, Any>()
            params["id"] = id
            Router.open(SmeltingDetailsActivity::class.java, params)
        }
    }

    /**
     * Holds the loaded detail and login state; the Compose trees, the popup and both requests read
     * viewModel.detail directly rather than keeping their own copies.
     */
    internal val viewModel = CastingSelectViewModel()
    private var tipDialog: InfoPopup? = null //提示去设置密码
    /**
     * Built on the first call to showSmeltingPopup and reused afterwards; destroyCard only touches
     * it through safe calls, so it does nothing while this is still null.
     */
    var smeltingPopup: SmeltingPasswordPopup? = null
    /**
     * Rebuilt on each showSmeltingPopup call and read later by the popup callback, so the ids sent
     * to destroyCard are those checked when the popup was last opened.
     */
    val selectedIds = arrayListOf<String>()

    /**
     * Shows the loading dialog and asks for the image list of the current detail; on success with
     * a non-null result, the list opens in ImageListPage even if it is empty.
     */
    fun requestImageList() {
        loadingDialog.show()
        val request = TaskApi()
        // Each callback posts its UI work through ThreadUtils.runOnUiThread, so the loading dialog
        // is dismissed on the UI thread whatever thread the listener is called on.
        request.getEquityCardImages(object : OnHttpResponseListener<List<String>> {
            override fun onFailure(bean: ResponseDataBean<List<String>>?) {
                ThreadUtils.runOnUiThread { loadingDialog.dismiss() }
            }

            override fun onSuccess(bean: ResponseDataBean<List<String>>?) {
                ThreadUtils.runOnUiThread {
                    loadingDialog.dismiss()
                    if (bean != null) {
                        val list = bean.result
                        if (list != null) {
                            ImageListPage.start("NFR详情", list)
                        }
                    }

                }
            }
        }, viewModel.detail.destroyEquityCardId)
    }


    /**
     * Fetches the user info again on every tap rather than caching it, so a password set on
     * another screen is seen the next time the button is pressed.
     */
    private fun checkTradePassword() {
        val request = UserRepository()
        request.getUserInfo(object : OnHttpResponseListener<UserBean> {
            override fun onFailure(bean: ResponseDataBean<UserBean>?) {
            }

            override fun onSuccess(bean: ResponseDataBean<UserBean>?) {
                ThreadUtils.runOnUiThread {
                    if (bean != null) {
                        bean.data?.apply {
                            // Only the value "2" opens the password popup; any other value,
                            // including null, shows the tip. A null bean or null data shows
                            // nothing at all.
                            if (this.tradePasswordType == "2") {
                                showSmeltingPopup()
                            } else {
                                showSetPasswordTip()
                            }
                        }
                    }
                }
            }
        })
    }

    /** 开始销毁 */
    fun destroyCard(password: String, listId: ArrayList<String>) {
        // The loading dialog shown here is dismissed in both callbacks, so it never stays up after
        // the request ends.
        loadingDialog.show()
        val request = TaskApi()
        request.destroyEquityCards(object : OnHttpResponseListener<CastingSuccessBean> {
            override fun onFailure(bean: ResponseDataBean<CastingSuccessBean>?) {
                // On failure the popup is cleared but left open, so the user can type the password
                // again without reopening it.
                ThreadUtils.runOnUiThread { smeltingPopup?.resetInput();
                    loadingDialog.dismiss()
                 }
            }


            override fun onSuccess(bean: ResponseDataBean<CastingSuccessBean>?) {
                ThreadUtils.runOnUiThread {
                    // On success the input is cleared before dismissing, so the next opening does
                    // not show the old digits.
                    loadingDialog.dismiss()
                    smeltingPopup?.resetInput()
                    smeltingPopup?.dismiss()
                    ToastUtils.show("销毁成功")
                    // Reloads the detail with the same id so the hold list, hold count and checked
                    // states reflect the destroyed cards.
                    viewModel.loadDetail(intent.getStringExtra("id")!!)
                }
            }
        }, viewModel.detail.id, password, listId)
    }

    /**
     * The tip popup is built and its texts and confirm listener are set only once; later calls
     * reuse it.
     */
    private fun showSetPasswordTip() {
        if (tipDialog == null) {
            tipDialog = InfoPopup(this, R.layout.pop_title_content)
            tipDialog!!.setTitle("提示")
            tipDialog!!.setMessage("您还未设置积分交易密码\n请先前往设置")
            tipDialog!!.setSubmitText("去设置")
            tipDialog!!.setOnConfirmListener {
                // Opens SetPayPasswordActivity through BaseActivity.navigateTo; when the user
                // comes back, onResume reloads the detail and the next tap checks the password
                // type again.
                navigateTo(SetPayPasswordActivity::class.java, null, 1)
            }
        }
        // The isShowing guard stops a second showAt while the tip is already visible, for example
        // after a double tap.
        if (!tipDialog!!.isShowing) {
            tipDialog!!.showAt(this.window.decorView, Gravity.CENTER)
        }
    }

    private fun showSmeltingPopup() {
        // Clearing first drops ids from an earlier opening. For example, if cards A, B and C are
        // held and only A and C are checked, the list becomes [A.id, C.id] and setData below
        // receives 2.
        selectedIds.clear()
        viewModel.detail.holdEquityCardList.forEach {
            if (it.check) {
                selectedIds.add(it.id)
            }
        }

        // The callback is registered only when the popup is first created, so it is never attached
        // twice. It keeps using the same selectedIds object that this method refills.
        if (smeltingPopup == null) {
            smeltingPopup = SmeltingPasswordPopup(this, R.layout.pop_smelting)
            smeltingPopup!!.setCallback(object : SmeltingPasswordPopup.SmeltingPasswordCallback {
                // Switches the popup from its detail step to the password step and empties any
                // earlier input.
                override fun onSubmit() {
                    smeltingPopup!!.passwordView.visibility = View.VISIBLE
                    smeltingPopup!!.detailView.visibility = View.GONE
                    smeltingPopup!!.inputPassword = ""
                }

                override fun onPasswordEntered(password: String) {
                    destroyCard(password, selectedIds)
                }
            })
        }
        // Every opening starts on the detail step: the detail view is made visible before setData
        // and showAt, and the password view is hidden last, even when the popup was already
        // showing.
        smeltingPopup!!.detailView.visibility = View.VISIBLE

        smeltingPopup!!.setData(viewModel.detail, selectedIds.size)
        if (!smeltingPopup!!.isShowing) {
            smeltingPopup!!.showAt(this.window.decorView, Gravity.CENTER)
        }
        smeltingPopup!!.passwordView.visibility = View.GONE
    }

    @Composable
    fun SmeltingBottom() {
        // When viewModel.isReady() is false, the bar shows the login button wired to
        // navigateToLogin(false) instead of the destroy button.
        if (viewModel.isReady()) {
            // For pageType() 1 an empty Spacer is emitted ahead of the button.
            if (viewModel.pageType() == 1) {
                Spacer(Modifier)
            }
            // The active style and the click handler are used only when at least one held card is
            // checked. The else branch draws the same label with fixed colours and no clickable,
            // so tapping it does nothing.
            if (viewModel.detail.holdEquityCardList.any { it.check }) {
                Text(
                    text = "立即销毁",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    GradientStart, GradientEnd
                                )
                            )
                        )
                        .clickable { checkTradePassword() }
                        .padding(top = 10.dp, bottom = 10.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                )
            } else {
                Text(
                    text = "立即销毁",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFC1BAFF), Color(0xFFD3AFFF)
                                )
                            )
                        )
                        .padding(top = 10.dp, bottom = 10.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                )
            }
        } else {
            Text(
                text = "立即登录",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                GradientStart, GradientEnd
                            )
                        )
                    )
                    .clickable { navigateToLogin(false) }
                    .padding(top = 10.dp, bottom = 10.dp),
                color = Color.White,
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Sets up the action bar, the scroll-driven header fade and both Compose areas; the data
     * itself is loaded later in onResume.
     */
    override fun initView() {
        // Starts in the same state as the scrollY <= 0 branch: transparent bar, white title and
        // icons, light-mode status bar off.
        StatusBarUtils.setLightMode(this, false)
        binding.actionBar.setTitleText("神椰熔炉", true)
        binding.actionBar.setBtnTitle("NFR详情")
        binding.actionBar.setBtnTitleColor(ResUtils.getColor(R.color.white))
        // The right-hand title view gets a drawable at its end with a 4dp gap; tapping the button
        // below requests the image list.
        binding.actionBar.getTitleRightView().compoundDrawablePadding = DensityUtils.dp2px(4f)
        binding.actionBar.getTitleRightView()
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_me_card_right_fff, 0)
        binding.actionBar.setOnTvBtnClickListener { requestImageList() }
        //滚动监听
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val count = DensityUtils.dp2px(100f)
            // The fade spans dp2px(100f) pixels. Up to 0 the bar is fully transparent with white
            // content, past the span it is fully opaque with black content, and in between the
            // alpha grows with scrollY.
            when {
                scrollY <= 0 -> {
                    binding.actionBar.setBgColorAlpha(0)
                    StatusBarUtils.setLightMode(this, false)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                    binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.white))
                }

                // The range 1..<count excludes count itself, so scrollY equal to count falls to
                // the else branch with alpha 255.
                scrollY in 1..<count -> {
                    // Worked example: if count is 300, scrollY 150 gives proportion 0.5 and alpha
                    // (255 * 0.5).toInt() = 127 with white content. scrollY 270 gives 0.9 and
                    // alpha 229, with black content and light-mode status bar.
                    val proportion = scrollY.toFloat() / count
                    binding.actionBar.setBgColorAlpha((255 * proportion).toInt())
                    // Past 0.8 of the span the bar is mostly opaque, so the title, back and button
                    // icons switch to black together with the status bar mode.
                    if (proportion > 0.8) {
                        StatusBarUtils.setLightMode(this, true)
                        binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                        binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                        binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.black))
                    } else {
                        StatusBarUtils.setLightMode(this, false)
                        binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                        binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                        binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.white))
                    }
                }

                else -> {
                    binding.actionBar.setBgColorAlpha(255)
                    StatusBarUtils.setLightMode(this, true)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                    binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.black))
                }
            }
        })
        // Children of the Box are stacked and placed by top padding alone: the background is 475dp
        // tall, the frame starts at 133dp, the cover at 142.5dp and the content panel at 380dp.
        // The panel therefore overlaps the lower 95dp of the background.
        binding.composeView.setContent {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.bg_hecheng),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(475.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    // A functionType of "1" picks one icon; any other value, including an unloaded
                    // detail, shows the other.
                    Image(
                        painter = painterResource(id = if (viewModel.detail.functionType == "1") R.mipmap.ic_casting_qynfr else R.mipmap.ic_casting_xznfr),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 30.dp, top = 98.dp)
                    )
                    Image(
                        painter = painterResource(id = R.mipmap.bg_hecheng_kuang),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 30.dp, top = 133.dp, end = 30.dp)
                            .height(222.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    // The AndroidView has exactly the same padding and height as the AsyncImage
                    // after it. Because later Box children draw on top, the cover image covers it.
                    AndroidView(
                        factory = { context -> android.view.View(context) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 38.dp, top = 142.5.dp, end = 42.dp)
                            .height(199.5.dp),
                        update = { },
                    )
                    AsyncImage(
                        model = viewModel.detail.cover,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 38.dp, top = 142.5.dp, end = 42.dp)
                            .height(199.5.dp),
                    )
                    //内容
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 380.dp)
                            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                            .background(Color(0xFFF7F8FA), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    ) {
                        Text(
                            text = viewModel.detail.destroyEquityCardName,
                            color = TextPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp)
                        )
                        Row(
                            modifier = Modifier
                                .padding(start = 20.dp, top = 6.dp, end = 20.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            AsyncImage(
                                model = viewModel.detail.issuerLogo,
                                contentDescription = null,
                                modifier = Modifier.size(22.dp)
                            )
                            // weight(1f) lets the issuer name take the remaining row width after
                            // the 22dp logo.
                            Text(
                                text = viewModel.detail.issuerName,
                                color = TextPrimary,
                                fontSize = 14.sp,
                                modifier = Modifier
                                    .padding(start = 4.dp)
                                    .weight(1f),
                            )
                        }
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            // The number row sits centred over this background image, with both
                            // texts pushed to opposite sides by SpaceBetween.
                            Image(
                                painter = painterResource(id = R.mipmap.bg_smel_num),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth(),
                            )
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 25.dp, end = 25.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Shows the real holdTotal only when viewModel.isReady() is true,
                                // and 0 otherwise.
                                Text(
                                    text = "持有数量：" + if (viewModel.isReady()) viewModel.detail.holdTotal else 0,
                                    color = TextPrimary,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    modifier = Modifier.clickable(onClick = HoldTotalPositiveAction(this@SmeltingDetailsActivity))
                                )
                                // The award is passed through PriceFormatter, and the unit suffix
                                // depends on awardType: "1" gives one unit, any other value the
                                // other.
                                Text(
                                    text = "销毁奖励：" + PriceFormatter.format(viewModel.detail.award) + if (viewModel.detail.awardType == "1") "椰分" else "Coco",
                                    color = TextHighlight,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    modifier = Modifier.clickable { }
                                )
                            }
                        }

                        // The card-number selection header is only shown once isReady() holds,
                        // matching the bottom bar, which only offers destroying in that state.
                        if (viewModel.isReady()) {
                            Row(
                                modifier = Modifier.padding(start = 15.dp, end = 20.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Draws a 3dp by 15dp rounded bar with the theme gradient as a
                                // marker before the heading.
                                Spacer(
                                    modifier = Modifier
                                        .size(width = 3.dp, height = 15.dp)
                                        .clip(RoundedCornerShape(3.dp))
                                        .background(
                                            Brush.horizontalGradient(
                                                listOf(GradientEnd, GradientStart)
                                            )
                                        )
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                                Text(
                                    text = "请选择销毁卡编号",
                                    color = TextPrimary,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                            Spacer(modifier = Modifier.height(5.dp))
                            ConstraintLayout {
                            }
                        }
                        // The 15dp spacer keeps the panel's rounded background extending below the
                        // last item.
                        Spacer(modifier = Modifier.height(15.dp))
                    }
                }
            }
        }
        // The bottom area is a separate Compose view from the scrolling content, so it stays in
        // place while the user scrolls; a 0.5dp divider sits above the button.
        binding.composeBottom.setContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(Color(0xFFE2E2E2))
                )
                SmeltingBottom()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, not only the first, so the detail is fetched again
        // after set-password or login screens close. The id comes from the "id" extra put there by
        // start().
        viewModel.loadDetail(intent.getStringExtra("id")!!)
    }

    /**
     * Only the "refresh_login_init" event is handled; it pushes the user stored in UserPrefs into
     * the view model, and all other events and a null bean are ignored.
     */
    override fun onEvent(bean: EventBean?) {
        if (bean != null) {
            if ("refresh_login_init" == bean.event) {
                viewModel.updateUser(UserPrefs.currentUser())
            }
        }
    }

}
