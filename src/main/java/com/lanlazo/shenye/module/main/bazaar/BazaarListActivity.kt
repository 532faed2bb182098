/*
 * Shows a market screen: a Compose header with the current exchange offer, above a ViewPager of
 * BazaarListFragment pages, one per category, with a MagicIndicator tab strip. initView sets the
 * header, builds the pager from titleList (empty on first launch), wires refresh and scrolling,
 * then calls loadTitles. loadTitles fills titleList from ShopApi and calls initData to rebuild the
 * pager and tabs, or posts a "refresh_bazaar_list" EventBus event when the titles are unchanged.
 * titles, titleList and currentTitle are shared by these methods. refreshLayout.isEnabled is
 * switched both by the app bar offset and by touches on the pager.
 */
package com.lanlazo.shenye.module.main.bazaar

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.api.equitycard.ShopApi
import app.format.PriceFormatter
import app.format.TabPagerAdapter
import app.prefs.UserPrefs
import app.theme.AppColors
import app.viewmodel.ExchangeViewModel
import com.google.android.material.appbar.AppBarLayout
import com.xuexiang.xui.utils.DensityUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityBazaarListBinding
import com.lanlazo.shenye.module.main.exchange.ExchangeListActivity
import com.lanlazo.shenye.module.main.exchange_time.ExchangeTimeActivity
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TitleListBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import thread.ThreadUtils
import org.greenrobot.eventbus.EventBus

class BazaarListActivity : BaseActivity<ActivityBazaarListBinding>() {

    private var commonNavigator: CommonNavigator? = null
    /**
     * Tab labels in the same order as titleList; initData refills it, and the navigator adapter
     * reads its size and entries.
     */
    private var titles = ArrayList<String>()
    private var fragments = ArrayList<Fragment>()

    /**
     * Supplies exchangeInfo, which the header reads; loadExchangeInfo runs in onResume and on
     * pull-to-refresh.
     */
    val viewModel = ExchangeViewModel()

    /**
     * Last category list received; it is empty until the first successful loadTitles, which is how
     * loadTitles tells a first load from a reload.
     */
    private val titleList = ArrayList<TitleListBean>()
    /**
     * Title of the page last selected, kept by onPageSelected so that a rebuilt pager can return
     * to the same category by title, not by index. For example, if "B" moves from index 1 to 2,
     * the pager jumps to 2.
     */
    var currentTitle = ""

    /**
     * Order matters: the header is set first, initData builds the pager from the current
     * titleList, and loadTitles then fills and rebuilds it.
     */
    override fun initView() {
        binding.composeView.setContent {
            // The header is composed only when exchangeTimeStart is non-empty; otherwise the
            // Compose view stays empty.
            if (viewModel.exchangeInfo.exchangeTimeStart.isNotEmpty()) {
                // White header background
                Box(
                    Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                ) {

                    // The card Spacer and the shadow ImageView below share padding and the 215dp
                    // height, so the shadow lies exactly over the card. Later Box children draw on
                    // top, so the shadow covers the card.
                    Spacer(Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, top = 22.dp, end = 15.dp)
                        .height(215.dp)
                        .background(Color(0xFFFFF1ED), RoundedCornerShape(12.dp)))
                    AndroidView(factory = { context ->
                        ImageView(context).apply {
                            setBackgroundResource(R.drawable.shadow_bazaar_top)
                        }
                    }, modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, top = 22.dp, end = 15.dp)
                        .height(215.dp))

                    // Foreground content
                    Image(
                        painter = painterResource(id = R.mipmap.bg_bazaar_exchange_coco),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .size(180.dp, 38.dp)
                            .align(Alignment.TopCenter)
                    )

                    // Both this text and the banner image are TopCenter; the 22dp top padding
                    // against the image's 15dp puts the text 7dp into the 38dp-high banner.
                    Text(
                        text = "限时兑换神椰CoCo",
                        Modifier
                            .padding(top = 22.dp)
                            .align(Alignment.TopCenter),
                        color = Color.White,
                        fontSize = 16.sp
                    )

                    // The 73dp top padding starts the details below the banner. The 37dp side
                    // inset is the 15dp card inset plus 22dp inside the card.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 37.dp, top = 73.dp, end = 37.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // 当前兑换比例 and 剩余可兑换数量
                        Text(text = buildAnnotatedString {
                            append("当前兑换比例：")
                            withStyle(SpanStyle(color = Color(0xFFAF5D2E))) {
                                // The ratio is formatted by PriceFormatter.getValue and shown in
                                // the accent colour, followed by the unit text.
                                append("${PriceFormatter.getValue(viewModel.exchangeInfo.exchangeRatio)}椰分:1CoCo")
                            }
                        }, color = AppColors.textPrimary(), fontSize = 15.sp)
                        Spacer(modifier = Modifier.height(7.dp))
                        Text(text = buildAnnotatedString {
                            append("剩余可兑换数量：")
                            withStyle(SpanStyle(color = Color(0xFFAF5D2E))) {
                                append("${viewModel.exchangeInfo.exchangeSurplusNum}")
                            }
                        }, color = AppColors.textPrimary(), fontSize = 15.sp)

                        Spacer(modifier = Modifier.height(7.dp))
                        // 兑换时间
                        var startTime = viewModel.exchangeInfo.exchangeTimeStart
                        var endTime = viewModel.exchangeInfo.exchangeTimeEnd
                        // A 13-character time has no minutes yet, so ":00" is appended
                        startTime =
                            if (startTime.isNotEmpty()) if (startTime.length == 13) "$startTime:00" else startTime else ""
                        // The end time follows the same rule as the start time: empty stays empty,
                        // and any length other than 13 passes through unchanged.
                        endTime =
                            if (endTime.isNotEmpty()) if (endTime.length == 13) "$endTime:00" else endTime else ""
                        Text(text = "兑换时间：\n$startTime 至 $endTime", color = AppColors.textPrimary(), fontSize = 14.sp)

                        // Login state is read while composing: logged-in users see their points
                        // and the exchange button, others see a login link.
                        if (UserPrefs.isLogin()) {
                            Spacer(modifier = Modifier.height(13.dp))
                            // SpaceBetween puts the points on the left and the button on the
                            // right. In the button's modifier chain, clip comes before background
                            // and padding comes after clickable, so both the round background and
                            // the tap area cover the padding. A tap passes exchangeInfo.id as
                            // "action_id" to ExchangeTimeActivity.
                            Row(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = buildAnnotatedString {
                                    append("可用椰分：")
                                    withStyle(SpanStyle(color = Color(0xFFAF5D2E), fontSize = 20.sp)) {
                                        // Available points, formatted the same way as the ratio.
                                        append(PriceFormatter.getValue(viewModel.exchangeInfo.tfAmount))
                                    }
                                }, color = AppColors.textPrimary(), fontSize = 14.sp)
                                // 立即兑换
                                Text(text = "立即兑换", Modifier
                                    .clip(CircleShape)
                                    .background(Color(0xFFFF4219))
                                    .clickable(onClick = {
                                        val bundle = Bundle()
                                        bundle.putString("action_id", viewModel.exchangeInfo.id)
                                        navigateTo(ExchangeTimeActivity::class.java, bundle)
                                    })
                                    .padding(start = 14.dp, top = 6.dp, end = 14.dp, bottom = 6.dp), color = Color.White, fontSize = 15.sp)
                            }
                        } else {
                            Spacer(modifier = Modifier.height(19.dp))
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "可用椰分：",
                                    color = AppColors.textPrimary(),
                                    fontSize = 14.sp
                                )
                                Text(
                                    text = "登录查看",
                                    modifier = Modifier.clickable(onClick = {
                                        navigateToLogin(true)
                                    }),
                                    color = Color(0xFFAF5D2E),
                                    fontSize = 15.sp,
                                    textDecoration = TextDecoration.Underline
                                )
                                Spacer(modifier = Modifier.width(5.dp))
                                Icon(
                                    painterResource(R.drawable.ic_right_8_14),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .width(7.dp)
                                        .height(12.dp),
                                    tint = Color(0xFFAF5D2E)
                                )
                            }
                        }
                    }
                }
            }
        }
        // On first launch titleList is empty here, so the pager and indicator start with no pages
        // until loadTitles returns.
        initData()
        // The spinner is cleared at once, not when data arrives; a refresh reloads both the header
        // data and the category list.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            viewModel.loadExchangeInfo()
            loadTitles()
        }
        // Pull-to-refresh is allowed only while the app bar is fully expanded. For example, a 50px
        // collapse gives an offset of -50, and 50 > 1 disables refresh; an offset of 0 or -1
        // enables it.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (-verticalOffset > 1) {
                binding.refreshLayout.isEnabled = false
            } else {
                binding.refreshLayout.isEnabled = true
            }
        })
        // Opens the exchange list; onResume shows this button only to logged-in users.
        binding.exchange.setOnClickListener {
            openActivity(ExchangeListActivity::class.java)
        }
        loadTitles()
    }

    /**
     * Fetches the categories. All list and view work runs inside ThreadUtils.runOnUiThread.
     * onFailure does nothing, so the current tabs stay as they are.
     */
    private fun loadTitles() {
        ShopApi().getMarketCommodityType(object : OnHttpResponseListener<List<TitleListBean>> {

            override fun onSuccess(data: ResponseDataBean<List<TitleListBean>>?) {
                ThreadUtils.runOnUiThread {
                    data?.let {
                        (it.result as List<TitleListBean>?)?.let {
                            // An empty category list closes the screen.
                            if (it.isEmpty()) {
                                finish()
                            }
                            // A non-empty titleList means this is a reload, so the new list is
                            // compared with the old one.
                            if (titleList.size > 0) {
                                // Rebuild the tabs only when the titles changed, otherwise let the pages refresh
                                var needRefresh = false
                                // With equal sizes, titles are compared pair by pair and any
                                // difference triggers a rebuild. A different size always triggers
                                // one. For example, [A,B] against [A,C] rebuilds, while [A,B]
                                // against [A,B] only posts the event.
                                if (titleList.size == it.size) {
                                    titleList.forEachIndexed inner@{ index, bean ->
                                        if (bean.title != it[index].title) {
                                            needRefresh = true
                                            return@inner
                                        }
                                    }
                                } else {
                                    needRefresh = true
                                }
                                // After a rebuild, the pager goes back to the page whose title
                                // matches currentTitle, if that title is still present.
                                if (needRefresh) {
                                    titleList.clear()
                                    titleList.addAll(it)
                                    initData()
                                    titleList.forEachIndexed { index, bean ->
                                        if (currentTitle == bean.title) {
                                            binding.viewPager.currentItem = index
                                        }
                                    }
                                } else {
                                    // Unchanged titles keep the existing pages; subscribers get a
                                    // refresh event instead.
                                    EventBus.getDefault().post(
                                        EventBean("refresh_bazaar_list")
                                    )
                                }
                            } else {
                                // First load: store the list and build the pager, which starts on
                                // its first page.
                                titleList.clear()
                                titleList.addAll(it)
                                initData()
                            }
                        }
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<List<TitleListBean>>?) {
            }

        })
    }

    /**
     * Runs each time the screen returns to the foreground, for example after login or an exchange,
     * so the header data and the exchange button's visibility follow the current state.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadExchangeInfo()
        if (UserPrefs.isLogin()) {
            binding.exchange.visibility = View.VISIBLE
        } else {
            binding.exchange.visibility = View.GONE
        }
    }

    /**
     * Suppressed because the pager's touch listener below never calls performClick. initData
     * rebuilds titles and a new TabPagerAdapter from titleList on every call.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {

        titles.clear()
        fragments.clear()
        val adapter = TabPagerAdapter(supportFragmentManager)
        titleList.forEach {
            titles.add(it.title)
            // Each tab gets a factory that creates a BazaarListFragment for that category's type.
            adapter.addTab(BazaarListFragment::class.java, "") {
                BazaarListFragment.newInstance(it.type)
            }
        }
        binding.viewPager.adapter = null
        // Keeps every page alive, so switching tabs does not recreate fragments. ViewPager treats
        // a limit below 1 as 1 when the list is empty.
        binding.viewPager.offscreenPageLimit = titleList.size
        binding.viewPager.adapter = adapter

        // Forwards pager scroll and selection to the indicator, and records the selected title for
        // reselection after a rebuild.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {
                binding.magicIndicator.onPageScrollStateChanged(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.magicIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                binding.magicIndicator.onPageSelected(position)
                // Valid because titles and the adapter's tabs are built from titleList in the same
                // order.
                currentTitle = titleList[position].title
            }

        })
        // While a finger is down or moving on the pager, refresh is disabled so sideways swipes
        // don't start pull-to-refresh; it is re-enabled on lift. Returning false leaves the event
        // to the pager.
        binding.viewPager.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN || motionEvent.action == MotionEvent.ACTION_MOVE) {
                binding.refreshLayout.isEnabled = false
            }
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                binding.refreshLayout.isEnabled = true
            }
            return@setOnTouchListener false
        }
        // The indicator is rebuilt after the adapter so that it reads the refreshed titles.
        initIndicator()
    }

    /**
     * Creates a new navigator on each call, with a tab for each entry of titles, and binds it to
     * the pager.
     */
    private fun initIndicator() {
        commonNavigator = CommonNavigator(this)
        commonNavigator?.let {
            // Without adjust mode, tabs keep their natural width and the strip scrolls, instead of
            // the width being shared equally.
            it.setAdjustMode(false)
            it.setAdapter(object : CommonNavigatorAdapter() {
                // Number of tabs
                override fun getCount(): Int {
                    return titles.size
                }

                // Title view for the tab at the given index
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = CommonPagerTitleView(context)
                    // The layout must contain the title and image ids looked up below.
                    titleView.setContentView(R.layout.simple_pager_title_layout_exchange_bazaar)

                    val title = titleView.findViewById<TextView>(R.id.title)
                    val icon = titleView.findViewById<ImageView>(R.id.image)
                    title.text = titles[index]
                    // sp2px returns pixels, hence COMPLEX_UNIT_PX. This 17sp is only the starting
                    // size: TitleStyleListener sets 15sp or 16sp on selection changes.
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(17f))
                    titleView.setPadding(DensityUtils.dp2px(15f), DensityUtils.dp2px(6f), DensityUtils.dp2px(15f), 0)

                    // The listener restyles this tab's text and icon when it is selected or
                    // deselected.
                    titleView.setOnPagerTitleChangeListener(TitleStyleListener(title, icon))
                    // A tab tap only changes the pager page; the pager's callbacks then move the
                    // indicator and update currentTitle.
                    titleView.setOnClickListener {
                        binding.viewPager.currentItem = index
                    }
                    return titleView
                }

                // No indicator is drawn under the titles
                override fun getIndicator(context: Context): IPagerIndicator? {
                    return null;
                }

            })
        }

        // setNavigator comes before binding, so the pager's page events reach a configured
        // indicator.
        binding.magicIndicator.setNavigator(commonNavigator)
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }
}
