/*
 * Drives a smelting screen where the user picks a furnace, reviews the card it destroys, selects
 * owned card numbers and confirms with a trade password to destroy them. Two Compose hosts render
 * from CastingSelectViewModel: the main area switches between an empty state and a ViewPager of
 * furnace tabs, and the bottom host shows the action button. Paging to a furnace stores its id as
 * the selected id and reloads smelting data, which the composables then read back. Destroying runs
 * in a fixed order: user info is fetched to check the password state, checked card ids are
 * collected, the password popup collects input, and submitSmelting sends the request and reloads
 * on success.
 */
package com.lanlazo.shenye.module.main.smelting

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Icon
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import coil.compose.AsyncImage
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityCastingBinding
import com.lanlazo.shenye.module.main.casting.CastingViewPagerFragment
import com.lanlazo.shenye.module.main.imgs.ImageListPage
import com.lanlazo.shenye.module.main.psw.SetPayPasswordActivity
import com.lanlazo.shenye.utils.http.bean.CastingSuccessBean
import com.lanlazo.shenye.utils.http.bean.EquityCardTagBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import app.viewmodel.CastingSelectViewModel
import app.format.TabPagerAdapter
import app.format.ToastUtils
import app.format.PriceFormatter
import app.casting.CastingSelectAdapter
import log.Logger
import app.api.equitycard.TaskApi
import app.api.equitycard.UserRepository
import app.popup.InfoPopup as TitleContentPopup
import app.popup.ListTitlePopup
import app.popup.SmeltingPasswordPopup
import thread.ThreadUtils
import app.theme.AppColors
import app.prefs.UserPrefs

class SmeltingActivity : BaseActivity<ActivityCastingBinding>() {

    /**
     * Single view-model instance owned by the activity; every composable and callback here reads
     * furnace list, login state and the current smelting bean from it, so they all see the same
     * state.
     */
    private val viewModel = CastingSelectViewModel()
    internal val actionViewModel get() = viewModel

    /**
     * Tab titles for the magic indicator, filled by initData with one empty entry per furnace plus
     * one empty placeholder at each end, so its size is always the furnace count plus two.
     */
    private var titles: ArrayList<String> = ArrayList()
    val defaultTabPagers get() = titles
    /**
     * Cleared in initData but never added to here.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Assigned only in initMagicIndicator, which runs at the end of initData; reading it before
     * the first initData would throw because it is lateinit.
     */
    private lateinit var magicNavigator: CommonNavigator

    /**
     * Sets up both Compose hosts and then requests the furnace list; the composables read
     * viewModel.furnaceList() each time they compose, so the branch shown depends on the list held
     * at that moment.
     */
    @SuppressLint("CoroutineCreationDuringComposition")
    override fun initView() {
        binding.actionBar.setTitleText("神椰熔炼", true)

        // With no furnaces the tab strip and pager are hidden and only a header row with the
        // smeltable toggle plus an empty-state image and text are drawn; otherwise the classic
        // views are shown again, initData rebuilds the pager and SmeltingPage draws the detail
        // panel.
        binding.composeView.setContent {
            Column(modifier = Modifier.fillMaxSize()) {
                if (viewModel.furnaceList().size == 0) {
                    binding.viewTab.visibility = View.GONE
                    binding.viewPager.visibility = View.GONE
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = "熔炉列表", color = AppColors.textGray, fontSize = 15.sp)
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.ic_me_down),
                            contentDescription = null,
                            tint = AppColors.textGray,
                        )
                        Spacer(
                            modifier = Modifier
                                .height(1.dp)
                                .width(0.dp)
                                .weight(1f)
                        )
                        Image(
                            painter = painterResource(
                                if (viewModel.showSmeltableType() == "1") R.mipmap.ic_check_zidong_p
                                else R.mipmap.ic_check_zidong_n
                            ),
                            contentDescription = null,
                            modifier = Modifier.clickable { viewModel.toggleShowSmeltable() },
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Text(
                            text = "显示可熔炼",
                            modifier = Modifier.clickable { viewModel.toggleShowSmeltable() },
                            color = AppColors.textDark,
                            fontSize = 15.sp,
                        )
                    }
                    Image(
                        painter = painterResource(R.drawable.ic_bg_empty_hecheng),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 115.dp)
                            .align(Alignment.CenterHorizontally),
                    )
                    Text(
                        text = "暂无可熔炼卡",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = AppColors.textGray,
                        fontSize = 14.sp,
                    )
                } else {
                    binding.viewTab.visibility = View.VISIBLE
                    binding.viewPager.visibility = View.VISIBLE
                    initData()
                    SmeltingPage()
                }
            }
        }

        binding.composeBottom.setContent {
            // The bottom bar (thin divider plus SmeltingBottom) is drawn only when at least one
            // furnace exists, so the empty state has no action button.
            if (viewModel.furnaceList().size != 0) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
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
        // Called after both setContent calls, so the first composition of both hosts runs with
        // whatever list the view model holds before this load.
        viewModel.loadFurnaceList()
    }

    /**
     * Draws the selected furnace's detail: a 388dp background image with the header row on top,
     * then a rounded panel starting at 350dp so it overlaps the image by 38dp (388 - 350). The
     * panel shows tags, card name, issuer, hold count and reward, and, only when logged in, the
     * list of owned card numbers to select.
     */
    @Composable
    fun SmeltingPage() {
        Box(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(R.mipmap.bg_hecheng),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(388.dp),
                contentScale = ContentScale.FillBounds,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "熔炉列表",
                    modifier = Modifier.clickable { showListPopup() },
                    color = Color.White,
                    fontSize = 15.sp,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_me_down),
                    contentDescription = null,
                    modifier = Modifier.clickable { showListPopup() },
                    tint = Color.White,
                )
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .width(0.dp)
                        .weight(1f)
                )
                Image(
                    painter = painterResource(
                        if (viewModel.showSmeltableType() == "1") R.mipmap.ic_check_kehecheng_p
                        else R.mipmap.ic_check_zidong_n
                    ),
                    contentDescription = null,
                    modifier = Modifier.clickable { viewModel.toggleShowSmeltable() },
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = "显示可熔炼",
                    modifier = Modifier.clickable { viewModel.toggleShowSmeltable() },
                    color = Color.White,
                    fontSize = 15.sp,
                )
            }
            // This fixed-height spacer sits inside a Box, so it stacks over the other children
            // rather than pushing the panel down; the panel's own top padding of 350dp sets its
            // position.
            Spacer(modifier = Modifier.height(388.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 350.dp)
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .background(Color(0xFFF7F8FA), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            ) {
                val bean = viewModel.smeltingBean()
                // Tags are built only when the bean has a non-empty id; the name, issuer and
                // reward rows below still render from the bean either way.
                if (bean.id.isNotEmpty()) {
                    val list = ArrayList<EquityCardTagBean>()
                    // functionType "1" or "2" prepends one synthetic label tag ahead of the
                    // server-provided tags; any other value adds none. For example, functionType
                    // "2" with two server tags gives three labels.
                    if (bean.functionType == "1") {
                        list.add(EquityCardTagBean("", "权益NFR"))
                    }
                    if (bean.functionType == "2") {
                        list.add(EquityCardTagBean("", "勋章NFR"))
                    }
                    list.addAll(bean.equityCardTagList)
                    // The LinearLayout is created once by factory, and update removes all children
                    // and re-adds one TextView per tag on each recomposition, so tags never
                    // accumulate across updates.
                    AndroidView(
                        factory = { context -> LinearLayout(context) },
                        modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp),
                        update = { layout ->
                            layout.removeAllViews()
                            list.forEach { tag ->
                                layout.addView(TextView(layout.context).apply { text = tag.name })
                            }
                        },
                    )
                }
                Text(
                    text = viewModel.smeltingBean().destroyEquityCardName,
                    modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
                    color = AppColors.textDark,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                Row(
                    modifier = Modifier.padding(start = 20.dp, top = 6.dp, end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AsyncImage(
                        model = viewModel.smeltingBean().issuerLogo,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                    )
                    Text(
                        text = viewModel.smeltingBean().issuerName,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .weight(1f),
                        color = AppColors.textDark,
                        fontSize = 14.sp,
                    )
                    Text(
                        text = "NFR详情",
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .clickable { loadNfrDetail() },
                        color = AppColors.textDark,
                        fontSize = 18.sp,
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_me_card_right),
                        contentDescription = null,
                        modifier = Modifier.clickable { loadNfrDetail() },
                        tint = AppColors.textDark,
                    )
                }
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(R.mipmap.bg_smel_num),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 25.dp, end = 25.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // Shows the bean's holdTotal only when logged in and 0 otherwise; a tap on
                        // either this or the reward text calls onCountClick.
                        Text(
                            text = "持有数量：" + (if (viewModel.isLogin()) viewModel.smeltingBean().holdTotal else 0L),
                            modifier = Modifier.clickable { viewModel.onCountClick() },
                            color = AppColors.textDark,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // The reward amount goes through PriceFormatter, and the unit suffix is
                        // chosen by awardType: "1" selects one unit label and every other value
                        // selects the other.
                        Text(
                            text = "销毁奖励：${PriceFormatter.format(viewModel.smeltingBean().award)}" +
                                    if (viewModel.smeltingBean().awardType == "1") "椰分" else "Coco",
                            modifier = Modifier.clickable { viewModel.onCountClick() },
                            color = AppColors.textHighlight,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
                // The selection list appears only for a logged-in user, matching SmeltingBottom,
                // which offers the destroy button only in that case.
                if (viewModel.isLogin()) {
                    Row(
                        modifier = Modifier.padding(start = 15.dp, end = 20.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Spacer(
                            modifier = Modifier
                                .size(3.dp, 15.dp)
                                .clip(RoundedCornerShape(3.dp))
                                .background(
                                    Brush.horizontalGradient(
                                        listOf(AppColors.gradientEnd, AppColors.gradientStart)
                                    )
                                )
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = "请选择销毁卡编号",
                            color = AppColors.textDark,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    ConstraintLayout {
                        val cards = createRef()
                        Column(modifier = Modifier.constrainAs(cards) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        }) {
                            // One clickable text per owned card showing its id; each click handler
                            // gets this activity and the card's index in holdEquityCardList, and
                            // the check flags on those cards later drive the bottom button and the
                            // ids sent by showSmeltingPopup.
                            viewModel.smeltingBean().holdEquityCardList.forEachIndexed { index, card ->
                                Text(
                                    text = card.id,
                                    modifier = Modifier
                                        .padding(start = 20.dp, top = 5.dp)
                                        .clickable(onClick = ToggleCheckAction(this@SmeltingActivity, index)),
                                    color = AppColors.textDark,
                                    fontSize = 14.sp,
                                )
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }

    /**
     * Chooses the bottom button: logged out shows a login button; logged in shows the destroy
     * button, clickable only when at least one owned card has check set. For example, cards with
     * check flags [false, true] make it active, and all false shows the paler gradient with no
     * click handler.
     */
    @Composable
    fun SmeltingBottom() {
        if (viewModel.isLogin()) {
            if (viewModel.pageType() == 1) {
                Spacer(Modifier)
            }
            // Scans every owned card rather than stopping early; the result is true if any card is
            // checked, and false for an empty list.
            var hasCheck = false
            for (bean in viewModel.smeltingBean().holdEquityCardList) {
                if (bean.check) {
                    hasCheck = true
                }
            }
            // The active button does not destroy directly; it first runs checkTradePassword, which
            // decides between the password popup and the prompt to set a password.
            if (hasCheck) {
                Text(
                    text = "立即销毁",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(
                            Brush.horizontalGradient(listOf(AppColors.gradientStart, AppColors.gradientEnd))
                        )
                        .clickable { checkTradePassword() }
                        .padding(top = 10.dp, bottom = 10.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                )
            } else {
                // Disabled style: no card is selected yet
                Text(
                    text = "立即销毁",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(
                            Brush.horizontalGradient(listOf(Color(0xFFC1BAFF), Color(0xFFD3AFFF)))
                        )
                        .padding(top = 10.dp, bottom = 10.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                )
            }
        } else {
            // Calls navigateToLogin(false); after login the onEvent handler picks up the new
            // state.
            Text(
                text = "立即登录",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(
                        Brush.horizontalGradient(listOf(AppColors.gradientStart, AppColors.gradientEnd))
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
     * Reacts only to the "refresh_login_init" event: it copies the stored login flag into the view
     * model and reloads smelting data when now logged in, which makes the hold count, card list
     * and bottom button recompose with user data.
     */
    override fun onEvent(message: EventBean?) {
        if (message != null && "refresh_login_init" == message.event) {
            viewModel.setLogin(UserPrefs.instance.isLogin())
            if (viewModel.isLogin()) {
                viewModel.loadSmelting()
            }
        }
    }

    /**
     * List popup for choosing a furnace, built lazily on first use and then reused.
     */
    private var popup: ListTitlePopup? = null

    /**
     * Prompt to set a trade password, built once on first use with its text and confirm action
     * fixed at that point.
     */
    private var titlePopup: TitleContentPopup? = null

    /**
     * Fetches the image list for the bean's destroyEquityCardId behind a loading dialog and opens
     * ImageListPage with it; on failure the dialog is closed and nothing else happens.
     */
    private fun loadNfrDetail() {
        loadingDialog().show()
        TaskApi().getEquityCardImages(object : OnHttpResponseListener<List<String>> {
            override fun onSuccess(bean: ResponseDataBean<List<String>>?) {
                ThreadUtils.runOnUiThread {
                    loadingDialog().dismiss()
                    if (bean != null) {
                        (bean.result as List<String>?)?.let {
                            // Opens the page only when both the response and its result list are
                            // non-null; a null result just closes the dialog.
                            ImageListPage.start("NFR详情", it)
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<List<String>>?) {
                ThreadUtils.runOnUiThread {
                    loadingDialog().dismiss()
                }
            }
        }, viewModel.smeltingBean().destroyEquityCardId)
    }

    /**
     * Fetches user info to decide the next step: tradePasswordType "2" leads to the smelting
     * password popup, and any other value leads to the prompt to set a password. A null response
     * or data, or a failed request, does nothing, so the button tap has no visible effect.
     */
    private fun checkTradePassword() {
        UserRepository().getUserInfo(object : OnHttpResponseListener<UserBean> {
            override fun onSuccess(bean: ResponseDataBean<UserBean>?) {
                ThreadUtils.runOnUiThread {
                    bean?.data?.let {
                        if (it.tradePasswordType == "2") {
                            showSmeltingPopup()
                        } else {
                            showGoSettingPopup()
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<UserBean>?) {}
        })
    }

    /**
     * Rebuilds the tab titles and pager adapter from the current furnace list and rewires page and
     * indicator callbacks. With three furnaces, titles becomes five empty strings and the adapter
     * gets three CastingViewPagerFragment tabs, one per furnace bean.
     */
    override fun initData() {
        titles.clear()
        fragments.clear()
        // The leading placeholder means pager page p maps to indicator index p + 1.
        titles.add("")
        val adapter = TabPagerAdapter(supportFragmentManager).let {
            viewModel.furnaceList().forEach { bean ->
                titles.add("")
                it.addTab(
                    CastingViewPagerFragment::class.java,
                    "",
                    CastingFragmentProvider(bean))
            }
            // The trailing placeholder completes the padding; indicator indexes 0 and titles.size
            // - 1 never map to a pager page.
            titles.add("")
            it
        }
        // Detaches the previous adapter before the new one is set.
        binding.viewPager.adapter = null
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter
        // initData can run on every composition of the non-empty branch, so old listeners are
        // removed first; otherwise each page change would call loadSmelting once per stale
        // listener.
        binding.viewPager.clearOnPageChangeListeners()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // Shifts by one to skip the leading placeholder; page 0 drives indicator index 1.
                binding.magicIndicator.onPageScrolled(
                    position + 1, positionOffset, positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                // Stores the selected furnace's id before loadSmelting so the reload fetches that
                // furnace; the pager position indexes furnaceList() directly because the
                // placeholders exist only in titles.
                binding.magicIndicator.onPageSelected(position + 1)
                viewModel.furnaceList()?.let {
                    if (it.isNotEmpty()) {
                        viewModel.selectedId = viewModel.furnaceList()[position].id
                        viewModel.loadSmelting()
                    }
                }
            }
        })
        initMagicIndicator()
    }

    /**
     * Builds a non-adjusting navigator whose item count follows titles, including both
     * placeholders, and attaches it to the indicator.
     */
    fun initMagicIndicator() {
        magicNavigator = CommonNavigator(this)
        magicNavigator.setAdjustMode(false)
        magicNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Read by the navigator from titles, which includes both placeholders.
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView =
                    CommonPagerTitleView(context)
                simplePagerTitleView.setContentView(R.layout.simple_pager_title_layout_yuan)
                val img: ImageView = simplePagerTitleView.findViewById<View>(R.id.img) as ImageView
                val img2: ImageView = simplePagerTitleView.findViewById<View>(R.id.img2) as ImageView
                Logger.log(index.toString())
                // The first and last tabs are empty placeholders
                if (index == 0) {
                    img.visibility = View.INVISIBLE
                    img2.visibility = View.INVISIBLE
                }
                // Placeholders keep their slot in the strip but hide both images, so the first and
                // last real tabs are not at the very edges.
                if (index == titles.size - 1) {
                    img.visibility = View.INVISIBLE
                    img2.visibility = View.INVISIBLE
                }
                simplePagerTitleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                    }

                    // Selection is shown only by swapping both images between the normal and
                    // pressed artwork as a tab is left or entered; onSelected and onDeselected do
                    // nothing.
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        img.setImageResource(R.mipmap.ic_hecheng_yuan_n)
                        img2.setImageResource(R.mipmap.ic_hecheng_yuan_n)
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        img.setImageResource(R.mipmap.ic_hecheng_yuan_p)
                        img2.setImageResource(R.mipmap.ic_hecheng_yuan_p)
                    }
                })
                return simplePagerTitleView
            }

            // Returning null means no indicator line is drawn under the tabs.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        })
        binding.magicIndicator.setNavigator(magicNavigator)
        // The pager starts on page 0, which maps to index 1, so this highlights the first real
        // furnace tab instead of the leading placeholder.
        binding.magicIndicator.onPageSelected(1)
    }

    /**
     * Sends the destroy request for the current bean id with the entered password and chosen card
     * ids. On success the password popup is cleared and closed, a toast confirms, and smelting
     * data reloads so hold counts and the card list refresh; on failure only the entered password
     * is cleared and the popup stays open for another try.
     */
    fun submitSmelting(password: String, listId: ArrayList<String>) {
        loadingDialog().show()
        TaskApi().destroyEquityCards(object : OnHttpResponseListener<CastingSuccessBean> {
            override fun onSuccess(bean: ResponseDataBean<CastingSuccessBean>?) {
                ThreadUtils.runOnUiThread {
                    loadingDialog().dismiss()
                    // The popup is reached through getPasswordPopup and may be null, so the safe
                    // calls skip it if it was never built.
                    getPasswordPopup()?.clearPassword()
                    getPasswordPopup()?.dismiss()
                    ToastUtils.show("销毁成功")
                    viewModel.loadSmelting()
                }
            }

            override fun onFailure(bean: ResponseDataBean<CastingSuccessBean>?) {
                ThreadUtils.runOnUiThread {
                    getPasswordPopup()?.clearPassword()
                    loadingDialog().dismiss()
                }
            }
        }, viewModel.smeltingBean().id, password, listId)
    }

    /**
     * Ids of checked cards gathered by showSmeltingPopup; the same list instance is handed to
     * submitSmelting and exposed by getPasswordIds, so clearing it affects every holder.
     */
    private val passwordIds = arrayListOf<String>()
    fun getPasswordIds(): java.util.ArrayList<String> {
        return passwordIds
    }

    /**
     * Password popup, created once by showSmeltingPopup and reused.
     */
    private var passwordPopup: SmeltingPasswordPopup? = null
    fun getPasswordPopup() = passwordPopup

    /**
     * Shows the furnace list in a reusable popup with the selected furnace marked. Picking a row
     * closes the popup and moves the pager to that position, and the pager's onPageSelected then
     * stores the id and reloads data when the page actually changes.
     */
    private fun showListPopup() {
        if (null == popup) {
            popup = ListTitlePopup(this, R.layout.pop_hecheng_list)
        }

        // Recomputes every furnace's check flag from selectedId() on each opening, so exactly the
        // furnaces whose id equals the selected one are marked.
        viewModel.furnaceList().forEach { bean ->
            bean.check = bean.id == viewModel.selectedId()
        }
        val adapter = CastingSelectAdapter(this, LinearLayoutManager(this), false)
        popup!!.setTitle("熔炉列表")
        popup!!.recyclerView.let {
            it.layoutManager = adapter.layoutManager
            it.adapter = adapter
        }
        adapter.setList(viewModel.furnaceList())
        // Row position matches pager position because both use furnaceList() in the same order
        // without placeholders.
        adapter.setOnItemClickListener { _, position, _ ->
            popup!!.dismiss()
            binding.viewPager.currentItem = position
        }
        // The isShowing guard avoids a second show call on a popup that is already open.
        if (!popup!!.isShowing) {
            popup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Shows the prompt to set a trade password; its confirm action calls navigateTo with
     * SetPayPasswordActivity, null and 1.
     */
    private fun showGoSettingPopup() {
        if (null == titlePopup) {
            titlePopup = TitleContentPopup(this, R.layout.pop_title_content)
            titlePopup!!.setTitle("提示")
            titlePopup!!.setContent("您还未设置积分交易密码\n请先前往设置")
            titlePopup!!.setConfirmText("去设置")
            titlePopup!!.setOnConfirmListener {
                navigateTo(SetPayPasswordActivity::class.java, null, 1)
            }
        }
        // A repeated tap while the prompt is open does not show it again.
        if (!titlePopup!!.isShowing) {
            titlePopup!!.show(window.decorView, Gravity.CENTER)
        }
    }

    /**显示熔炼弹窗*/
    private fun showSmeltingPopup() {
        // Collects checked card ids fresh on every opening so the submitted list matches the
        // current selection; unchecked cards are skipped, and the count passed to setData is this
        // list's size.
        passwordIds.clear()
        viewModel.smeltingBean().holdEquityCardList.forEach {
            if (it.check) {
                passwordIds.add(it.id)
            }
        }

        // The callback is registered only when the popup is first built. It captures passwordIds,
        // which stays the same list instance, so later openings still submit the latest selection.
        if (null == passwordPopup) {
            passwordPopup = SmeltingPasswordPopup(this, R.layout.pop_smelting)
            passwordPopup!!.setCallback(object : SmeltingPasswordPopup.SmeltingPasswordCallback {
                // Switches the popup from the info view to password entry and resets any
                // previously typed input before the user starts typing.
                override fun onSubmit() {
                    passwordPopup!!.passwordLayout().visibility = View.VISIBLE
                    passwordPopup!!.infoLayout().visibility = View.GONE
                    passwordPopup!!.inputPassword = ""
                }

                // Entering a password submits directly with the ids gathered when the popup was
                // opened.
                override fun onPasswordEntered(password: String) {
                    submitSmelting(password, passwordIds)
                }
            })
        }

        // The info layout is shown before showing and the password layout is hidden after, so a
        // reused popup always opens on the info step even if it was left on password entry.
        passwordPopup!!.infoLayout().visibility = View.VISIBLE
        passwordPopup!!.setData(viewModel.smeltingBean(), passwordIds.size)
        if (!passwordPopup!!.isShowing) {
            passwordPopup!!.show(window.decorView, Gravity.CENTER)
        }
        passwordPopup!!.passwordLayout().visibility = View.GONE
    }

}
