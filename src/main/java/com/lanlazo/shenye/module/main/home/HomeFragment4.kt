/*
 * Builds a home screen fragment from several independent ShopApi calls: banners, a notice bar, a
 * game carousel filtered by category, and up to three paged card lists. Every callback moves its
 * work onto the UI thread through ThreadUtils before touching views. The Compose sections read
 * their content from the shared homeState object, so the loaders mostly write homeState fields and
 * views, and the composables render whatever those fields hold. onRefresh, onResume and
 * onHiddenChanged rerun the same load sequence. loadTabs fills homeState.recommendations, and only
 * then does loadCurrentTab index into that list and bind one of three CardGridAdapters to the
 * single RecyclerView. loadStep, latitude and longitude coordinate the location permission flow,
 * while taps on any banner or notice item end up in openBannerRedirect.
 */
package com.lanlazo.shenye.module.main.home

import android.annotation.SuppressLint
import android.graphics.Outline
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.BoxApi
import app.api.equitycard.ShopApi
import banner.BannerItem
import app.home.adapter.CardGridAdapter
import coil.compose.AsyncImage
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xutil.system.PermissionUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.base.MyApp
import com.lanlazo.shenye.databinding.FragmentHome4Binding
import com.lanlazo.shenye.module.main.announcement.AnnouncementListActivity
import com.lanlazo.shenye.module.main.asset_package.AssetPackageDetailsActivity
import com.lanlazo.shenye.module.main.bazaar.BazaarListActivity
import com.lanlazo.shenye.module.main.box.Box2Activity
import com.lanlazo.shenye.module.main.box.BoxActivity
import com.lanlazo.shenye.module.main.card.CardDetailsActivity
import com.lanlazo.shenye.module.main.card.CardNFRDetailsActivity
import com.lanlazo.shenye.module.main.card.CardTGNFRDetailsActivity
import com.lanlazo.shenye.module.main.card.OneGameDetailsActivity
import com.lanlazo.shenye.module.main.factory.FactoryActivity
import com.lanlazo.shenye.module.main.help.HelpActivity
import com.lanlazo.shenye.module.main.nfr.ShenYeNFRListActivity
import com.lanlazo.shenye.module.main.paradise.ParadiseDetailsActivity
import com.lanlazo.shenye.module.main.paradise.ParadiseListActivity
import com.lanlazo.shenye.module.main.paradise.ParadiseShop4Activity
import com.lanlazo.shenye.module.main.rank.RankActivity
import com.lanlazo.shenye.module.main.selection.SelectionActivity
import com.lanlazo.shenye.module.main.time_limit.TimeTaskActivity
import com.lanlazo.shenye.module.main.web.WebActivity
import com.lanlazo.shenye.ui.components.BannerList
import com.lanlazo.shenye.utils.http.bean.BannerBean
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.BoxTypeBean
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.HomeOneGameBean
import com.lanlazo.shenye.utils.http.bean.HomeRecommendBean
import com.lanlazo.shenye.utils.http.bean.OneGameBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import location.LocationListener
import log.Logger
import app.popup.ConfirmPopup
import app.prefs.LocationPrefs
import task.DelayedTaskRunner
import theme.SecondaryTextColor
import theme.SelectedTextColor
import thread.ThreadUtils
import app.format.DensityUtils
import app.format.ToastUtils
import app.viewmodel.HomeViewModel
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import kotlin.text.contains

/**
 * Implements SwipeRefreshLayout.OnRefreshListener, so a pull gesture on refreshLayout calls
 * onRefresh, the same method that initView and onHiddenChanged use for a full reload.
 */
class HomeFragment4 : BaseFragment<FragmentHome4Binding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created with a plain constructor call, so this fragment instance owns it. The Compose tabs,
     * game card, notice bar and bottom bar all read from it, and the click handlers and network
     * callbacks write to it. levelValue is the selected tab index (0 to 2), and it picks which
     * adapter and page counter are live.
     */
    val homeState = HomeViewModel()

    /**
     * One adapter per recommendation tab, matched by index to homeState.levelValue. They stay null
     * until initRecyclerViews runs, and loadCurrentTab dereferences them with !!, so
     * initRecyclerViews has to run before any tab is loaded.
     */
    private var firstTabAdapter: CardGridAdapter? = null
    private var secondTabAdapter: CardGridAdapter? = null
    private var thirdTabAdapter: CardGridAdapter? = null

    /**
     * A coarse stage marker for the location flow. It starts at 1, and initView, loadCurrentTab, a
     * location fix or a granted permission move it to 2. It becomes 3 when the user is sent to the
     * app settings screen. onRefresh loads tabs only at 2 or above, and onResume retries location
     * only at 3.
     */
    private var loadStep = 1
    /**
     * Built on first use in showPermissionDialog and then reused, so its listener and texts are
     * set up only once for each fragment instance.
     */
    private var permissionDialog: ConfirmPopup? = null
    /**
     * Copy of the list last handed to the multi-item game carousel. showOneGameList compares new
     * data against it to decide whether to reset the carousel source or just resume scrolling.
     */
    private val oneGameList = ArrayList<OneGameBean>()
    /**
     * Set during the element comparison in showOneGameList and cleared at the end of that branch.
     * A value set earlier through setOneGameChanged forces a source reset on the next equal-size
     * update.
     */
    private var oneGameChanged = false

    /**
     * Public entry for raising the change flag. If it is set to true before showOneGameList runs
     * with a list of the same size, the carousel reloads its source even when names and statuses
     * match.
     */
    fun setOneGameChanged(oneGameChanged: Boolean) {
        this.oneGameChanged = oneGameChanged
    }

    /**
     * Id of the selected recommendation, copied from homeState.recommendations in loadCurrentTab.
     * It is sent with every card list request, so all three tab loaders query whichever tab id was
     * chosen last.
     */
    private var tabId = ""
    /**
     * Page numbers start at 1. loadCurrentTab resets them to 1, the load-more handlers increment
     * them before requesting, and a failed later page decrements them again.
     */
    private var firstTabPage = 1
    private var secondTabPage = 1
    private var thirdTabPage = 1

    /**
     * Read-only access to the current page numbers. Callers see the page most recently requested,
     * which the failure path may already have stepped back.
     */
    fun getFirstTabPage() = firstTabPage
    fun getSecondTabPage() = secondTabPage
    fun getThirdTabPage() = thirdTabPage

    /**
     * Coordinates are kept as strings. An empty string means no location is known, and each card
     * request then sends null through ifEmpty instead of an empty value.
     */
    private var latitude = ""
    private var longitude = ""

    /**
     * Built with the application context rather than the fragment, and started through
     * startLocation(true) by checkLocationAndLoad, requestLocationTabs and the permission grant
     * callback whenever no coordinates are held yet.
     */
    private val locationListener: LocationListener = object : LocationListener(
        MyApp.getAppContext()
    ) {
        // A null fix is ignored. A real fix stores both coordinates, then reloads the selected tab
        // so the new location goes into the next card request. loadStep returns to 2 here because
        // the location flow has finished.
        override fun onLocationChanged(latLng: LatLng?) {
            if (latLng == null) return
            Logger.log("latLng:$latLng")
            latitude = latLng.latitude.toString()
            longitude = latLng.longitude.toString()

            loadStep = 2
            loadCurrentTab()
        }
    }

    /**
     * Both message icons, one for each search bar style, open the same announcement list.
     */
    private fun onMessageClick(v: View) {
        launchActivity(AnnouncementListActivity::class.java)
    }

    private fun onMessage2Click(v: View) {
        launchActivity(AnnouncementListActivity::class.java)
    }

    /**
     * The plain search bar and the button-style search bar both open the same search screen, and
     * only their visibility differs between home styles.
     */
    private fun onSearchBarClick(v: View) {
        HomeSearchActivity.open()
    }

    private fun onSearchButtonClick(v: View) {
        HomeSearchActivity.open()
    }

    /**
     * Wires listeners, the clipping and the Compose sections, reads any stored location, and
     * finishes with a full refresh. The init calls come before onRefresh because the later tab
     * load expects the adapters and Compose hosts to exist.
     */
    override fun initView() {
        // verticalOffset is zero when the app bar is fully expanded and negative as it collapses,
        // so it is negated into a positive scroll distance. Pull-to-refresh stays enabled only
        // within 1 px of the top, so a pull while the header is collapsed scrolls content instead
        // of refreshing.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset = -verticalOffset
            binding.refreshLayout.isEnabled = offset <= 1

            // The fade runs over 120 dp of collapse. The button threshold reuses the same pixel
            // value, so the translucent and opaque ranges meet exactly at that distance.
            val maxSearchBarAlphaHeight = DensityUtils.dpToPx(120f)
            val maxSearchButtonHeight = maxSearchBarAlphaHeight
            // The header fade and search background switch run only for a logged-in state.
            // Otherwise the action bar keeps whatever alpha loadHomeStyle or an earlier offset
            // left.
            if (homeState.isLoggedIn) {
                if (offset <= 0) {
                    binding.actionBar.setBgColorAlpha(0)
                    binding.search2.setBackgroundResource(me.share.R.drawable.sp_r100_white)
                } else if (offset in 1..<maxSearchBarAlphaHeight) {
                    //半透明
                    val rate = offset / maxSearchBarAlphaHeight.toFloat()
                    // Alpha scales linearly with the collapse. For example, with 120 dp equal to
                    // 360 px and an offset of 180 px, rate is 0.5 and alpha is 127. Once rate
                    // passes 0.8 (beyond 288 px) the search box switches to the stroked
                    // background.
                    binding.actionBar.setBgColorAlpha((255 * rate).toInt())
                    if (rate > 0.8) {
                        binding.search2.setBackgroundResource(me.share.R.drawable.sp_r100_stroke_search)
                    } else {
                        binding.search2.setBackgroundResource(me.share.R.drawable.sp_r100_white)
                    }
                } else if (offset >= maxSearchButtonHeight) {
                    //不透明
                    binding.actionBar.setBgColorAlpha(255)
                    binding.search2.setBackgroundResource(me.share.R.drawable.sp_r100_stroke_search)
                }
            }
        })

        // Routes the swipe gesture to this fragment's onRefresh.
        binding.refreshLayout.setOnRefreshListener(this)

        // Clips the banner to a rounded rectangle with a 10 dp radius. Setting an outline alone
        // does not clip children, so clipToOutline below is what actually trims the images.
        binding.banner.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, DensityUtils.dpToPx(10f).toFloat())
            }
        }
        binding.banner.clipToOutline = true
        // While a finger is down or moving on the banner pager, refresh is switched off so a
        // horizontal swipe is not taken as a pull-down. It is re-enabled on ACTION_UP. Returning
        // false leaves the event unconsumed so the pager still scrolls.
        binding.banner.viewPager.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                binding.refreshLayout.isEnabled = false
            }

            if (event.action == MotionEvent.ACTION_UP) {
                binding.refreshLayout.isEnabled = true
            }
            false
        }
        // Gives the game carousel the same refresh suppression during drags as the main banner.
        binding.oneGameBanner.viewPager.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                binding.refreshLayout.isEnabled = false
            }

            if (event.action == MotionEvent.ACTION_UP) {
                binding.refreshLayout.isEnabled = true
            }
            false
        }

        // The single-item banner gets the same 10 dp rounded clipping as the multi-item one, so
        // switching between them in showBannerList keeps the same shape.
        binding.bannerOne.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, DensityUtils.dpToPx(10f).toFloat())
            }
        }
        binding.bannerOne.clipToOutline = true

        // Method references bind each icon to its click handler. The View argument is accepted but
        // not used by those handlers.
        binding.ivMsg.setOnClickListener(this::onMessageClick)
        binding.ivMsg2.setOnClickListener(this::onMessage2Click)
        binding.viewSearch.setOnClickListener(this::onSearchBarClick)
        binding.viewSearch2.setOnClickListener(this::onSearchButtonClick)

        // The Compose hosts and adapters are created here, before the refresh at the end of
        // initView, because loadCurrentTab uses the adapters with !!.
        initNotifyBar()
        initBottomBar()
        initGameCard()
        initTabs()
        initRecyclerViews()

        //检查是否有权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        ) {
            // Coordinates stored in LocationPrefs are used on API 23 and later only when fine
            // location is granted. Below that version there is no runtime check, and a stored
            // value is used directly. If nothing is stored, latitude and longitude stay empty.
            val hasPermission = PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")
            if (hasPermission) {
                LocationPrefs.getLatLng()?.let {
                    latitude = it.latitude.toString()
                    longitude = it.longitude.toString()
                }
            }
        } else {
            LocationPrefs.getLatLng()?.let {
                latitude = it.latitude.toString()
                longitude = it.longitude.toString()
            }
        }

        // Moving to step 2 before the first onRefresh makes that first refresh also call loadTabs.
        loadStep = 2
        onRefresh()
    }

    /**
     * Requests banners with the argument "1" and passes a non-null result to showBannerList. A
     * failure leaves the current banner views as they are.
     */
    private fun loadBanners() {
        ShopApi().getHomeBanner(object : OnHttpResponseListener<List<BannerBean>> {
            override fun onSuccess(bean: ResponseDataBean<List<BannerBean>>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        showBannerList(it)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<List<BannerBean>>?) {
            }
        }, "1")
    }

    /**
     * Fetches one page of the first tab for tabId and firstTabPage, passing coordinates only when
     * known. Results are applied only while levelValue is still 0, so a late response for a tab
     * the user has left is dropped.
     */
    private fun loadFirstTabCards() {
        ShopApi().getCardList(object : OnHttpResponseListener<BaseListBean<CardBean>> {
            override fun onFailure(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                ThreadUtils.runOnUiThread {
                    // Only a failed first page clears the list; a failed later page keeps the rows
                    // already shown and steps the page back so it is requested again.
                    if (firstTabPage == 1) {
                        firstTabAdapter?.setData(null)
                    } else {
                        firstTabPage--
                    }
                }
            }

            override fun onSuccess(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                ThreadUtils.runOnUiThread {
                    // A null response, result or records list changes nothing. The adapter keeps
                    // its rows, and load-more keeps its previous setting.
                    bean?.result?.records?.let { list ->
                        if (homeState.levelValue == 0) {
                            // A full page of 10 or more rows keeps load-more on. For example, 10
                            // rows leave it enabled and 7 rows switch it off, treating the short
                            // page as the end of the list.
                            firstTabAdapter?.setLoadMoreEnabled(list.size >= 10)
                            if (firstTabPage == 1) {
                                firstTabAdapter?.setData(list)
                            } else {
                                // On later pages an empty list appends nothing. Together with the
                                // size check above, an empty list only switches load-more off.
                                if (list.isNotEmpty()) {
                                    firstTabAdapter?.addData(list)
                                }
                            }
                        }
                    }
                }
            }
        }, tabId, firstTabPage, latitude = latitude.ifEmpty { null }, longitude = longitude.ifEmpty { null })
    }

    /**
     * Same request and paging rules as the first tab, using secondTabPage and applying results
     * only while levelValue is 1.
     */
    private fun loadSecondTabCards() {
        ShopApi().getCardList(object : OnHttpResponseListener<BaseListBean<CardBean>> {
            override fun onFailure(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                ThreadUtils.runOnUiThread {
                    if (secondTabPage == 1) {
                        secondTabAdapter?.setData(null)
                    } else {
                        secondTabPage--
                    }
                }
            }

            override fun onSuccess(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.records?.let { list ->
                        if (homeState.levelValue == 1) {
                            secondTabAdapter?.setLoadMoreEnabled(list.size >= 10)
                            if (secondTabPage == 1) {
                                secondTabAdapter?.setData(list)
                            } else {
                                if (list.isNotEmpty()) {
                                    secondTabAdapter?.addData(list)
                                }
                            }
                        }
                    }
                }
            }
        }, tabId, secondTabPage, latitude = latitude.ifEmpty { null }, longitude = longitude.ifEmpty { null })
    }

    /**
     * Same request and paging rules again for the third tab, applied only while levelValue is 2.
     */
    private fun loadThirdTabCards() {
        ShopApi().getCardList(object : OnHttpResponseListener<BaseListBean<CardBean>> {
            override fun onFailure(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                ThreadUtils.runOnUiThread {
                    if (thirdTabPage == 1) {
                        thirdTabAdapter?.setData(null)
                    } else {
                        thirdTabPage--
                    }
                }
            }

            override fun onSuccess(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.records?.let { list ->
                        if (homeState.levelValue == 2) {
                            thirdTabAdapter?.setLoadMoreEnabled(list.size >= 10)
                            if (thirdTabPage == 1) {
                                thirdTabAdapter?.setData(list)
                            } else {
                                if (list.isNotEmpty()) {
                                    thirdTabAdapter?.addData(list)
                                }
                            }
                        }
                    }
                }
            }
        }, tabId, thirdTabPage, latitude = latitude.ifEmpty { null }, longitude = longitude.ifEmpty { null })
    }

    /**
     * Replaces homeState.recommendations with a non-empty server list, resets the selection to the
     * first tab, and loads it. An empty list or a failure leaves the previous tabs, selection and
     * rows in place.
     */
    private fun loadTabs() {
        ShopApi().getHomeRecommend(object : OnHttpResponseListener<List<HomeRecommendBean>> {
            override fun onSuccess(bean: ResponseDataBean<List<HomeRecommendBean>>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        if (it.isNotEmpty()) {
                            val list = homeState.recommendations
                            list.clear()
                            list.addAll(it)

                            homeState.levelValue = 0
                            loadCurrentTab()
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<List<HomeRecommendBean>>?) {
                ThreadUtils.runOnUiThread {
                }
            }
        })
    }

    /**
     * Renders the tab header from homeState.recommendations. With no entries it renders nothing.
     * One entry gives a static, non-clickable title with a subtitle. Two or more give a white
     * rounded row of clickable tabs, and the third tab appears only when the list holds exactly
     * three entries.
     */
    private fun initTabs() {
        binding.composeTabs.setContent {
            if (homeState.recommendations.size == 1) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 15.dp, vertical = 10.dp)
                        .fillMaxWidth()
                ) {

                    Image(
                        painter = painterResource(R.drawable.ic_home_tabs_selector),
                        contentDescription = null
                    )

                    Text(
                        text = homeState.recommendations[0].title,
                        color = SelectedTextColor,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(start = 9.dp)
                    )

                    Text(
                        text = homeState.recommendations[0].subTitle,
                        color = SecondaryTextColor,
                        fontSize = 12.sp,
                        modifier = Modifier
                            .padding(start = 76.dp, top = 2.dp)
                            .align(Alignment.BottomStart)
                    )
                }
            }

            if (homeState.recommendations.size > 1) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(horizontal = 15.dp, vertical = 10.dp)
                        .fillMaxWidth()
                        .background(Color.White, shape = RoundedCornerShape(10.dp))
                ) {
                    // width(0.dp) combined with weight(1f) gives each tab box an equal share of
                    // the row width, whatever its text length.
                    Box(
                        modifier = Modifier
                            .clickable {
                                homeState.levelValue = 0
                                loadCurrentTab()
                            }
                            .width(0.dp)
                            .padding(bottom = 12.dp)
                            .weight(1f)
                    ) {
                        // The selector graphic is drawn only under the selected tab, and the title
                        // colour switches between the selected and secondary colours by the same
                        // levelValue test.
                        if (homeState.levelValue == 0) {
                            Image(
                                painter = painterResource(R.drawable.ic_home_tabs_selector),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .padding(top = 12.dp, end = 62.dp)
                            )
                        }

                        Text(
                            text = homeState.recommendations[0].title,
                            fontSize = 16.sp,
                            color = if (homeState.levelValue == 0) SelectedTextColor else SecondaryTextColor,
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .align(Alignment.TopCenter)
                        )

                        Text(
                            text = homeState.recommendations[0].subTitle,
                            fontSize = 12.sp,
                            color = SecondaryTextColor,
                            modifier = Modifier
                                .padding(top = 33.dp)
                                .align(Alignment.TopCenter)
                        )

                        // The small icon beside the title appears only when the recommendation has
                        // a non-empty image url, which AsyncImage loads.
                        if (homeState.recommendations[0].url.isNotEmpty()) {
                            AsyncImage(
                                model = homeState.recommendations[0].url,
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .padding(start = 76.dp, top = 8.dp)
                                    .size(21.dp)
                            )
                        }
                    }

                    // Divider image drawn between the first and second tabs, vertically centred in
                    // the row.
                    Image(
                        painter = painterResource(R.drawable.ic_home_tabs_xiegang),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )

                    // Unlike the other two tabs, selecting the second one goes through
                    // checkLocationAndLoad. levelValue is set first, so when a location fix or
                    // permission grant later calls loadCurrentTab, that call loads this tab.
                    Box(
                        modifier = Modifier
                            .clickable {
                                homeState.levelValue = 1
                                checkLocationAndLoad()
                            }
                            .width(0.dp)
                            .padding(bottom = 12.dp)
                            .weight(1f)
                    ) {
                        if (homeState.levelValue == 1) {
                            Image(
                                painter = painterResource(R.drawable.ic_home_tabs_selector),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .padding(top = 12.dp, end = 62.dp)
                            )
                        }

                        Text(
                            text = homeState.recommendations[1].title,
                            fontSize = 16.sp,
                            color = if (homeState.levelValue == 1) SelectedTextColor else SecondaryTextColor,
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .align(Alignment.TopCenter)
                        )

                        Text(
                            text = homeState.recommendations[1].subTitle,
                            fontSize = 12.sp,
                            color = SecondaryTextColor,
                            modifier = Modifier
                                .padding(top = 33.dp)
                                .align(Alignment.TopCenter)
                        )

                        if (homeState.recommendations[1].url.isNotEmpty()) {
                            AsyncImage(
                                model = homeState.recommendations[1].url,
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .padding(start = 76.dp, top = 8.dp)
                                    .size(21.dp)
                            )
                        }
                    }

                    // The third tab and its divider are added only when the list size is exactly
                    // 3.
                    if (homeState.recommendations.size == 3) {
                        Image(
                            painter = painterResource(R.drawable.ic_home_tabs_xiegang),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterVertically)
                        )

                        Box(
                            modifier = Modifier
                                .clickable {
                                    homeState.levelValue = 2
                                    loadCurrentTab()
                                }
                                .width(0.dp)
                                .padding(bottom = 12.dp)
                                .weight(1f)
                        ) {
                            if (homeState.levelValue == 2) {
                                Image(
                                    painter = painterResource(R.drawable.ic_home_tabs_selector),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .align(Alignment.TopCenter)
                                        .padding(top = 12.dp, end = 62.dp)
                                )
                            }

                            Text(
                                text = homeState.recommendations[2].title,
                                fontSize = 16.sp,
                                color = if (homeState.levelValue == 2) SelectedTextColor else SecondaryTextColor,
                                modifier = Modifier
                                    .padding(top = 10.dp)
                                    .align(Alignment.TopCenter)
                            )

                            Text(
                                text = homeState.recommendations[2].subTitle,
                                fontSize = 12.sp,
                                color = SecondaryTextColor,
                                modifier = Modifier
                                    .padding(top = 33.dp)
                                    .align(Alignment.TopCenter)
                            )

                            if (homeState.recommendations[2].url.isNotEmpty()) {
                                AsyncImage(
                                    model = homeState.recommendations[2].url,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .align(Alignment.TopCenter)
                                        .padding(start = 76.dp, top = 8.dp)
                                        .size(21.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the selected tab to the RecyclerView and fetches its first page.
     * homeState.recommendations must be non-empty, and levelValue must index into it. All three
     * adapters are emptied first, so switching tabs never shows the previous tab's rows.
     */
    private fun loadCurrentTab() {
        loadStep = 2
        tabId = homeState.recommendations[homeState.levelValue].id
        firstTabAdapter?.setData(null)
        secondTabAdapter?.setData(null)
        thirdTabAdapter?.setData(null)
        binding.recyclerView.clearOnScrollListeners()

        if (homeState.levelValue == 0) {
            // Earlier scroll listeners are cleared before the selected tab's listener is added,
            // and each load-more handler checks levelValue so only the visible tab pages forward.
            binding.recyclerView.addOnScrollListener(firstTabAdapter!!.getScrollListener())
            binding.recyclerView.layoutManager = firstTabAdapter?.getLayoutManager()
            binding.recyclerView.adapter = firstTabAdapter
            firstTabPage = 1
            loadFirstTabCards()
        }
        if (homeState.levelValue == 1) {
            // Clears the denied state that checkLocationAndLoad or requestLocationTabs may have
            // set on this adapter, because reaching this point means the tab is loading normally.
            secondTabAdapter?.setLocationDenied(false)
            binding.recyclerView.addOnScrollListener(secondTabAdapter!!.getScrollListener())
            binding.recyclerView.layoutManager = secondTabAdapter?.getLayoutManager()
            binding.recyclerView.adapter = secondTabAdapter
            secondTabPage = 1
            loadSecondTabCards()
        }
        if (homeState.levelValue == 2) {
            binding.recyclerView.addOnScrollListener(thirdTabAdapter!!.getScrollListener())
            binding.recyclerView.layoutManager = thirdTabAdapter?.getLayoutManager()
            binding.recyclerView.adapter = thirdTabAdapter
            thirdTabPage = 1
            loadThirdTabCards()
        }
    }

    //风格
    fun loadHomeStyle() {
        // Fetches the home style value. Only "2" sets castingEnabled. "1" makes the header and
        // sections transparent and loads the banner carousel. "2" loads the background image
        // through loadHomeRecommend. Any other value changes only castingEnabled, which becomes
        // false.
        ShopApi().getShowType(object : OnHttpResponseListener<String> {
            override fun onSuccess(bean: ResponseDataBean<String>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let { value ->
                        homeState.castingEnabled = value == "2"

                        // In style "1" the section backgrounds become transparent and only the
                        // first search bar shows. This is the one branch that calls loadBanners.
                        if (value == "1") {
                            binding.actionBar.setBgColorAlpha(0)
                            binding.bg.visibility = View.GONE
                            binding.bgView.visibility = View.GONE
                            binding.viewSearch.visibility = View.VISIBLE
                            binding.viewSearch2.visibility = View.GONE
                            binding.composeNotify.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                            binding.composeTabs.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                            binding.recyclerView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                            binding.viewOneGameBanner.setBackgroundColor(android.graphics.Color.TRANSPARENT)

                            loadBanners()
                        }

                        if (value == "2") {
                            loadHomeRecommend()
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<String>?) {
            }
        })
    }

    //风格背景
    private fun loadHomeRecommend() {
        // Loads the returned image into the background view with Glide, hides the banner and the
        // first search bar, shows the button-style search bar, and paints each section with the
        // same light colour. A failure leaves the current styling unchanged.
        ShopApi().getShenyeBackground(object : OnHttpResponseListener<HomeRecommendBean> {
            override fun onSuccess(bean: ResponseDataBean<HomeRecommendBean>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        Glide.with(requireContext()).load(it.imgUrl).into(binding.bg)
                        binding.bg.visibility = View.VISIBLE

                        binding.banner.visibility = View.GONE
                        binding.bgView.visibility = View.VISIBLE
                        binding.viewSearch.visibility = View.GONE
                        binding.viewSearch2.visibility = View.VISIBLE
                        binding.composeNotify.setBackgroundColor(ResUtils.getColor(R.color.color_F5F8FE))
                        binding.composeTabs.setBackgroundColor(ResUtils.getColor(R.color.color_F5F8FE))
                        binding.recyclerView.setBackgroundColor(ResUtils.getColor(R.color.color_F5F8FE))
                        binding.viewOneGameBanner.setBackgroundColor(ResUtils.getColor(R.color.color_F5F8FE))
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<HomeRecommendBean>?) {
            }
        })
    }

    /**
     * Keeps only beans whose isShow is "1", and builds bannerBeans in step with dataList so a
     * click position maps back to its bean. For example, flags 1, 0, 1 give two items, and
     * position 1 opens the third bean. Two or more items use the scrolling banner with an
     * indicator, one uses bannerOne without one, and none hides both views.
     */
    private fun showBannerList(bannerList: List<BannerBean>) {
        val bannerBeans = ArrayList<BannerBean>()
        val dataList = ArrayList<BannerItem>().apply {
            bannerList.forEach {
                if (it.isShow == "1") {
                    add(BannerItem().apply {
                        imageUrl = it.imgUrl
                        title = it.name
                    })
                    bannerBeans.add(it)
                }
            }
        }

        if (dataList.size > 0) {
            if (dataList.size > 1) {
                binding.banner.visibility = View.VISIBLE
                binding.bannerOne.visibility = View.GONE
                binding.banner.setSource(dataList).setOnItemClickListener { view, item, position ->
                    openBannerRedirect(bannerBeans[position])
                }
                    .startScroll()

                binding.banner.setIndicatorShow(true)
            } else {
                binding.banner.visibility = View.GONE
                binding.bannerOne.visibility = View.VISIBLE
                binding.bannerOne.setSource(dataList).setOnItemClickListener { view, item, position ->
                    openBannerRedirect(bannerBeans[position])
                }
                    .startScroll()

                binding.bannerOne.setIndicatorShow(false)
            }
        } else {
            binding.banner.visibility = View.GONE
            binding.bannerOne.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the category chips as the literal "全部" followed by the server names, selects "全部"
     * by writing it to homeState.walletBalance, and reloads the game carousel. As a result, each
     * refresh or resume resets the category filter.
     */
    fun loadCategories() {
        ShopApi().getTradeArea(object : OnHttpResponseListener<List<String>> {
            override fun onSuccess(bean: ResponseDataBean<List<String>>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        homeState.banners.clear()
                        homeState.banners.add("全部")
                        homeState.banners.addAll(it)

                        homeState.walletBalance = "全部"

                        loadOneGameBanner()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<List<String>>?) {
            }
        })
    }

    fun loadOneGameBanner() {
        // The "全部" chip is sent as an empty name, and any other chip text is sent as it is.
        val name = if (homeState.walletBalance == "全部") "" else homeState.walletBalance
        ShopApi().getTradeAreaList(object : OnHttpResponseListener<HomeOneGameBean> {
            override fun onSuccess(bean: ResponseDataBean<HomeOneGameBean>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        // The carousel title goes into homeState.userName only when the config
                        // list has entries. An empty list clears it, and that hides both the game
                        // header and its spacer in initGameCard.
                        if (it.configList.isNotEmpty()) {
                            homeState.userName = it.title
                        } else {
                            homeState.userName = ""
                        }

                        showOneGameList(it.configList)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<HomeOneGameBean>?) {
            }

        }, name)
    }

    /**
     * Hosts HomeBottom with homeState and two callbacks, the first opening SelectionActivity and
     * the trailing lambda opening FactoryActivity.
     */
    private fun initBottomBar() {
        binding.composeBottom.setContent {
            HomeBottom(
                homeState,
                { launchActivity(SelectionActivity::class.java) }
            ) {
                launchActivity(FactoryActivity::class.java)
            }
        }
    }

    /**
     * Draws the game card header only while homeState.userName is non-empty. It shows the title, a
     * toggle showing the selected category, and, while homeState.vipActive is false, a scrolling
     * row of category chips.
     */
    private fun initGameCard() {
        binding.composeGame.setContent {
            if (homeState.userName.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth()
                        .clip(
                            RoundedCornerShape(
                                topStart = 10.dp,
                                topEnd = 10.dp
                            )
                        )
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_home_game_top),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(34.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(34.dp)
                            .padding(horizontal = 15.dp)
                    ) {
                        Text(
                            text = homeState.userName,
                            color = Color.White, fontSize = 17.sp,
                            fontWeight = FontWeight.Bold
                        )

                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.clickable {
                                // Each tap flips vipActive. When it is true the chip row below is
                                // hidden and the down arrow shows. When it is false the row is
                                // visible and the up arrow shows.
                                homeState.vipActive = !homeState.vipActive
                            }
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_home_game_top_address),
                                contentDescription = null
                            )

                            Text(
                                text = homeState.walletBalance, color = Color.White,
                                fontSize = 14.sp,
                                modifier = Modifier.padding(start = 3.dp, end = 2.dp)
                            )

                            Image(
                                painter = painterResource(if (homeState.vipActive) R.drawable.ic_home_game_top_down else R.drawable.ic_home_game_top_up),
                                contentDescription = null
                            )
                        }
                    }

                    if (!homeState.vipActive) {
                        // One chip per entry in homeState.banners. Only the chip whose text equals
                        // walletBalance gets a white border, so duplicate names would all show as
                        // selected.
                        LazyRow(
                            content = {
                                itemsIndexed(homeState.banners) { index: Int, item: String ->
                                    val borderColor =
                                        if (item == homeState.walletBalance) Color.White else Color.Transparent
                                    Text(
                                        text = item,
                                        color = Color(0x80FFFFFF),
                                        fontSize = 12.sp,
                                        modifier = Modifier
                                            .padding(end = 13.dp)
                                            .border(
                                                width = 0.5.dp,
                                                color = borderColor,
                                                shape = RoundedCornerShape(100.dp)
                                            )
                                            .padding(horizontal = 6.dp, vertical = 2.dp)
                                            .clickable {
                                                // Choosing a chip stores its text as the selection
                                                // and refetches the carousel filtered by it.
                                                homeState.walletBalance = item
                                                loadOneGameBanner()
                                            }
                                    )
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 15.dp, top = 47.dp)
                        )
                    }
                }
            }
        }

        // Adds a 10 dp gap only while the game card header is visible, so an empty carousel leaves
        // no spacing behind.
        binding.composeIn.setContent {
            if (homeState.userName.isNotEmpty()) {
                Spacer(modifier = Modifier
                    .width(1.dp)
                    .height(10.dp))
            }
        }
    }

    /**
     * The notice component appears only while homeState.signing is true and gets two callbacks:
     * the first opens TimeTaskActivity and the trailing one opens the announcement list. Below it,
     * every entry in homeState.links with a non-empty advertiseType renders as a BannerList.
     */
    private fun initNotifyBar() {
        binding.viewNotify.setContent {
            if (homeState.signing) {
                HomeNotify(
                    homeState,
                    { launchActivity(TimeTaskActivity::class.java) }
                ) {
                    launchActivity(AnnouncementListActivity::class.java)
                }
            }
        }
        binding.composeNotify.setContent {
            if (homeState.links.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    homeState.links.forEachIndexed { index, bean ->
                        if (bean.advertiseType.isNotEmpty()) {
                            // Notice items share the banner redirect logic, including its 2000 ms
                            // click throttle.
                            BannerList(bean) {
                                openBannerRedirect(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows or hides the game carousel from the latest list. A null or empty list hides the
     * section. One item goes to the static oneGameBannerOne. Two or more go to the scrolling
     * oneGameBanner, which reloads its source only when the list size or some item's name or
     * status differs from oneGameList.
     */
    private fun showOneGameList(dataList: List<OneGameBean>?) {
        Logger.log("dataList.isNullOrEmpty() ${dataList.isNullOrEmpty()}")
        // One-page looping is switched off before every update, whichever branch follows.
        binding.oneGameBanner.setIsOnePageLoop(false)
        if (!dataList.isNullOrEmpty()) {
            binding.viewOneGameBanner.visibility = View.VISIBLE

            if (dataList.size > 1) {
                binding.oneGameBanner.visibility = View.VISIBLE
                binding.oneGameBannerOne.visibility = View.GONE
                // Scrolling pauses first. Each path below then either restarts it with a new
                // source or resumes it with goOnScroll, so the carousel never stays paused after
                // an update.
                binding.oneGameBanner.pauseScroll()

                //没重复不更新
                if (dataList.size != oneGameList.size) {
                    binding.oneGameBanner.setSource(dataList)
                        .startScroll()
                } else {
                    // Same-size lists are compared position by position on name and status. For
                    // example, with three items where only the second item's status differs, the
                    // flag is raised and the source is reset. If every pair matches, the existing
                    // pages simply resume scrolling.
                    dataList.forEachIndexed { index, oneGameBean ->
                        if (oneGameBean.name != oneGameList[index].name || oneGameBean.status != oneGameList[index].status) {
                            setOneGameChanged(true)
                        }
                    }

                    if (oneGameChanged) {
                        binding.oneGameBanner.setSource(dataList)
                            .startScroll()
                    } else {
                        if (dataList.size > 1) {
                            binding.oneGameBanner.goOnScroll()
                        }
                    }
                    // Clearing the flag here means one detected change causes only one source
                    // reset.
                    oneGameChanged = false
                }


                // The snapshot is updated only in the multi-item branch. After a single-item
                // update, the next multi-item list is still compared against the last multi-item
                // list.
                oneGameList.clear()
                oneGameList.addAll(dataList)
            } else {
                // A single item uses the non-scrolling view, and the multi-item carousel is
                // hidden.
                binding.oneGameBanner.visibility = View.GONE
                binding.oneGameBannerOne.visibility = View.VISIBLE
                binding.oneGameBannerOne.setSource(dataList)
                    .startScroll()
            }
        } else {
            // A null or empty list hides the whole game section, including its background
            // container.
            binding.viewOneGameBanner.visibility = View.GONE
        }
    }

    /**
     * Runs a full reload. Banner text is cleared, the user info, announcements, links, style and
     * categories are refetched, and the tabs are refetched from step 2 onward.
     */
    override fun onRefresh() {
        homeState.bannerText = ""
        // The spinner is stopped at once rather than after the asynchronous calls complete, which
        // report back independently.
        binding.refreshLayout.isRefreshing = false
        homeState.loadUserInfo()
        homeState.loadAnnouncements(binding.ivMsgCount, binding.ivMsgCount2)
        homeState.loadLinks()
        loadHomeStyle()
        loadCategories()

        // Tabs are fetched from step 2 on; at step 3 the settings-screen return path in onResume
        // also retries location.
        if (loadStep >= 2) {
            // Re-reads the stored location before fetching tabs, so the card requests use the
            // latest saved coordinates. When nothing is stored or permission is missing, the
            // coordinates already held are kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val hasPermission = PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")
                if (hasPermission) {
                    LocationPrefs.getLatLng()?.let {
                        latitude = it.latitude.toString()
                        longitude = it.longitude.toString()
                    }
                }
            } else {
                LocationPrefs.getLatLng()?.let {
                    latitude = it.latitude.toString()
                    longitude = it.longitude.toString()
                }
            }
            // loadTabs resets the selection to the first tab when it succeeds, so a refresh
            // returns the user to tab 0.
            loadTabs()
        }
    }

    /**
     * Repeats the refresh loads except the tab list, and sets homeState.loading to true while the
     * screen is visible.
     */
    override fun onResume() {
        super.onResume()
        homeState.bannerText = ""
        homeState.loading = true
        homeState.loadUserInfo()
        homeState.loadAnnouncements(binding.ivMsgCount, binding.ivMsgCount2)
        homeState.loadLinks()
        loadHomeStyle()
        loadCategories()

        // At step 3 the user was sent to the settings screen. If no coordinates exist yet, the
        // permission is checked again: the tab is loaded, location is started, or the second tab's
        // denied state is shown.
        if (loadStep == 3) {
            if (latitude.isEmpty()) {
                requestLocationTabs()
            }
        }
    }

    /**
     * Stops both carousels and clears the loading state while the fragment is not in front.
     */
    override fun onPause() {
        super.onPause()
        homeState.loading = false
        binding.banner.pauseScroll()
        binding.oneGameBanner.pauseScroll()
    }

    /**
     * Maps a banner or notice bean to a destination and ignores repeat taps within 2000 ms. Only
     * redirectType "1" leads anywhere. Inside it, appRedirectType codes 1 to 14 choose screens,
     * type "10" opens the rank list, and otherwise a non-empty redirectUrl opens either a box or a
     * web page.
     */
    private fun openBannerRedirect(bean: BannerBean) {
        if (isClickTooFast(2000)) return

        if (bean.redirectType == "1") {
            if (bean.appRedirectType == "1") {
                ParadiseDetailsActivity.start(bean.appRedirectId, "")
            } else if (bean.appRedirectType == "2") {
                ParadiseShop4Activity.start(bean.appRedirectId)
            } else if (bean.appRedirectType == "3") {
                // Code "3" goes on to look at functionType: "1" opens the card details screen, "2"
                // the NFR details screen, and any other value does nothing.
                if (bean.functionType == "1") {
                    CardDetailsActivity.start(bean.appRedirectId)
                } else if (bean.functionType == "2") {
                    CardNFRDetailsActivity.start(bean.appRedirectId)
                }
            } else if (bean.appRedirectType == "4") {
                openBoxById(bean.appRedirectId)
            } else if (bean.appRedirectType == "5") {
                launchActivity(BazaarListActivity::class.java)
            } else if (bean.appRedirectType == "6") {
                launchActivity(FactoryActivity::class.java)
            } else if (bean.appRedirectType == "7") {
                launchActivity(SelectionActivity::class.java)
            } else if (bean.appRedirectType == "8") {
                launchActivity(ParadiseListActivity::class.java)
            } else if (bean.appRedirectType == "9") {
                launchActivity(TimeTaskActivity::class.java)
            } else if (bean.appRedirectType == "10") {
                launchActivity(ShenYeNFRListActivity::class.java)
            } else if (bean.appRedirectType == "11") {
                showRedirectPage()
            } else if (bean.appRedirectType == "12") {//商品详情
                // Code "12" chooses the asset package screen when redirectUrl contains that page
                // path, and the other details screen otherwise. Both receive the redirect id and
                // shopId.
                if (bean.redirectUrl.contains("pages/index/assetPackage/assetPackage")) {
                    AssetPackageDetailsActivity.start(bean.appRedirectId, bean.shopId)
                } else {
                    CardTGNFRDetailsActivity.start(bean.appRedirectId, bean.shopId)
                }
            } else if (bean.appRedirectType == "13") {
                OneGameDetailsActivity.start(bean.appRedirectId)
            } else if (bean.appRedirectType == "14") {
                launchActivity(HelpActivity::class.java)
            } else if (bean.type == "10") {
                launchActivity(RankActivity::class.java)
            } else if (bean.redirectUrl.isNotEmpty()) {
                // A URL containing "blindbox" is parsed, and its id query parameter is passed to
                // openBoxById, which picks the box screen.
                if (bean.redirectUrl.contains("blindbox")) {
                    val uri = Uri.parse(bean.redirectUrl)
                    openBoxById(uri.getQueryParameter("id")!!)
                } else {
                    // A relative redirectUrl is appended to a fixed host, and one containing
                    // "http" is used as it is. Query markers are then added: "/a?b=1" gains
                    // "&app=android&time=…", and "/a" gains "?app=android&time=…". The current
                    // time in milliseconds is used as the time value.
                    var url = "https://shop.example${bean.redirectUrl}"
                    if (bean.redirectUrl.contains("http")) {
                        url = bean.redirectUrl
                    }
                    val separator = if (bean.redirectUrl.contains("?")) "&" else "?"
                    WebActivity.start(bean.name, url + separator + "app=android&time=" + System.currentTimeMillis())
                }
            }
        }
    }

    /**
     * Asks the box API for the type of the given id. activityType "1" opens Box2Activity, "2"
     * opens BoxActivity, and any other value shows a toast. Both screens receive the id and the
     * returned type, and a failed request does nothing.
     */
    private fun openBoxById(id: String) {
        BoxApi().getBoxType(object : OnHttpResponseListener<BoxTypeBean> {
            override fun onSuccess(bean: ResponseDataBean<BoxTypeBean>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        when (it.activityType) {
                            "1" -> Box2Activity.start(requireActivity(), id, it.type)
                            "2" -> BoxActivity.start(requireActivity(), id, it.type)
                            else -> ToastUtils.show("没有查询到的盲盒类型")
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BoxTypeBean>?) {
            }
        }, id)
    }

    /**
     * Fetches a URL from the server and opens it in WebActivity with an empty title. A null result
     * or a failure opens nothing.
     */
    private fun showRedirectPage() {
        ShopApi().getRedirectPage(object : OnHttpResponseListener<String> {
            override fun onSuccess(bean: ResponseDataBean<String>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        WebActivity.start("", it)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<String>?) {
            }
        })
    }

    /**
     * Decides how the second tab loads. Before API 23, or with fine location granted, it loads
     * right away when coordinates are known and otherwise starts location, which reloads on a fix.
     * Without permission, a user who has not yet declined gets the dialog. A user who declined
     * before gets the second adapter bound in its denied state, and no request is made.
     */
    @SuppressLint("WrongConstant")
    private fun checkLocationAndLoad() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (latitude.isNotEmpty()) {
                loadCurrentTab()
            } else {
                locationListener.startLocation(true)
            }
        } else {
            val hasPermission = PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")
            if (hasPermission) {
                if (latitude.isNotEmpty()) {
                    loadCurrentTab()
                } else {
                    locationListener.startLocation(true)
                }
            } else {
                // The flag is written as true only by the dialog's cancel button and defaults to
                // false, so the dialog appears until the user declines it once.
                val hasRequested = LocationPrefs.getStore()!!.get("home_4_permission", false) as Boolean
                if (!hasRequested) {
                    showPermissionDialog()
                } else {
                    // This path binds the second adapter with the denied flag and an empty list,
                    // resets its page, and sends no request, so the list stays empty until
                    // permission is granted.
                    secondTabAdapter?.setLocationDenied(true)
                    secondTabAdapter?.setData(null)
                    binding.recyclerView.clearOnScrollListeners()
                    binding.recyclerView.addOnScrollListener(secondTabAdapter!!.getScrollListener())
                    binding.recyclerView.layoutManager = secondTabAdapter?.getLayoutManager()
                    binding.recyclerView.adapter = secondTabAdapter
                    secondTabPage = 1
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    fun showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = ConfirmPopup(requireContext(), R.layout.pop_title_content).apply {
                setTitleText("温馨提示")
                setContentText("您正在浏览的列表，需要您为本应用授权定位权限来进行店铺排序")
                setSubmitText("确认")
                setCancelText("拒绝")
                setListener(object : ConfirmPopup.ConfirmListener {
                    override fun onSubmit() {
                        // Step 2 is set before the request. The callbacks below then move it to 3
                        // when the user is sent to settings, or back to 2 on a grant.
                        loadStep = 2

                        // If the library asks for a rationale or the permission is denied, the
                        // user is sent to the app details settings and loadStep is set to 3 so
                        // onResume retries. On a grant, the tab loads at once when coordinates are
                        // known, and otherwise location starts.
                        PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION")
                            .rationale { shouldRequest ->
                                Logger.log("PermissionUtils:rationale")
                                loadStep = 3
                                PermissionUtils.launchAppDetailsSettings()
                            }.callback(object : PermissionUtils.FullCallback {
                                override fun onGranted(permissionsGranted: List<String>) {
                                    loadStep = 2
                                    if (latitude.isNotEmpty()) {
                                        loadCurrentTab()
                                    } else {
                                        locationListener.startLocation(true)
                                    }
                                }

                                override fun onDenied(
                                    permissionsDeniedForever: List<String>,
                                    permissionsDenied: List<String>,
                                ) {
                                    loadStep = 3
                                    PermissionUtils.launchAppDetailsSettings()
                                }
                            }).request()
                    }

                    // Declining records the choice so later second-tab selections skip the dialog.
                    // It then shows the denied state through requestLocationTabs, or loads or
                    // locates if permission already exists.
                    override fun cancel() {
                        LocationPrefs.getStore()!!.put("home_4_permission", true)
                        requestLocationTabs()
                    }
                })
            }
        }

        // isShowing prevents a second show call while the popup is already visible.
        if (!permissionDialog!!.isShowing) {
            permissionDialog!!.showAt(requireActivity().window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Each adapter gets its own LinearLayoutManager, because loadCurrentTab swaps both the adapter
     * and its layout manager on the one RecyclerView. The first tab is bound at start. Every
     * adapter starts empty with load-more off until its first page arrives, and only the second
     * one has a refresh listener.
     */
    private fun initRecyclerViews() {
        firstTabAdapter = CardGridAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        secondTabAdapter = CardGridAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        thirdTabAdapter = CardGridAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        binding.recyclerView.addOnScrollListener(firstTabAdapter!!.getScrollListener())
        binding.recyclerView.layoutManager = firstTabAdapter?.getLayoutManager()
        binding.recyclerView.adapter = firstTabAdapter

        firstTabAdapter?.setActivity(requireActivity())
        firstTabAdapter?.setLoadMoreEnabled(false)
        firstTabAdapter?.setOnLoadMore {
            onFirstTabLoadMore()
        }
        firstTabAdapter?.setData(null)

        secondTabAdapter?.setActivity(requireActivity())
        secondTabAdapter?.setRefreshListener { bean, i1, i2 ->
            onTabCardClick(bean, i1, i2)
        }
        secondTabAdapter?.setLoadMoreEnabled(false)
        secondTabAdapter?.setOnLoadMore {
            onSecondTabLoadMore()
        }
        secondTabAdapter?.setData(null)

        thirdTabAdapter?.setActivity(requireActivity())
        thirdTabAdapter?.setLoadMoreEnabled(false)
        thirdTabAdapter?.setOnLoadMore {
            onThirdTabLoadMore()
        }
        thirdTabAdapter?.setData(null)
    }

    /**
     * Reached from the second adapter's refresh listener. The bean and the two numbers are
     * ignored, and the permission dialog is offered again.
     */
    private fun onTabCardClick(bean: CardBean?, i1: Int, i2: Int) {
        showPermissionDialog()
    }

    //请求位置tab
    private fun requestLocationTabs() {
        //检查是否有权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        ) {
            // Retries location without checking the declined flag and never shows the dialog. With
            // permission, or below API 23, it loads whichever tab is selected once coordinates
            // exist, and otherwise starts location. Without permission it shows the second tab's
            // denied state.
            val hasPermission = PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")
            if (hasPermission) {
                if (latitude.length > 0) {
                    loadCurrentTab()
                } else {
                    locationListener.startLocation(true)
                }
            } else {
                // Same denied setup as in checkLocationAndLoad: the adapter is flagged, emptied
                // and bound, and no request is sent.
                Logger.log("per")
                secondTabAdapter?.setLocationDenied(true)
                secondTabAdapter?.setData(null)
                binding.recyclerView.clearOnScrollListeners()
                binding.recyclerView.addOnScrollListener(secondTabAdapter!!.getScrollListener())
                binding.recyclerView.layoutManager = secondTabAdapter?.getLayoutManager()
                binding.recyclerView.adapter = secondTabAdapter
                secondTabPage = 1
            }
        } else {
            if (latitude.length > 0) {
                loadCurrentTab()
            } else {
                locationListener.startLocation(true)
            }
        }
    }

    /**
     * The page is incremented before the request. For example, after a full first page, scrolling
     * to the end asks for page 2. If that fails, the counter drops back to 1, so the next
     * load-more asks for page 2 again.
     */
    private fun onFirstTabLoadMore() {
        // Load-more fires only for the selected tab.
        if (homeState.levelValue == 0) {
            firstTabPage++
            loadFirstTabCards()
        }
    }

    /**
     * Advances only the second tab's counter, and only while that tab is selected.
     */
    private fun onSecondTabLoadMore() {
        if (homeState.levelValue == 1) {
            secondTabPage++
            loadSecondTabCards()
        }
    }

    /**
     * Advances only the third tab's counter, and only while that tab is selected.
     */
    private fun onThirdTabLoadMore() {
        if (homeState.levelValue == 2) {
            thirdTabPage++
            loadThirdTabCards()
        }
    }

    /**
     * Ignores a null bean and every event other than "go_to_home". For that event, an obj string
     * other than "0" clears homeState.loading after a 1000 ms delay on DelayedTaskRunner.
     */
    override fun onEvent(bean: EventBean?) {
        bean ?: return
        when (bean.event) {
            "go_to_home" -> {
                bean.obj?.let {
                    if ((it as String) != "0") {
                        DelayedTaskRunner.getInstance().postDelayed(1000L) {
                            homeState.loading = false
                        }
                    }
                }
            }
        }
    }

    /**
     * homeState.loading follows visibility. Becoming visible triggers a full onRefresh and posts
     * "refresh_white_dialog" on the default EventBus. Becoming hidden pauses both carousels,
     * matching onPause.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        homeState.loading = !hidden
        if (!hidden) {
            onRefresh()

            EventBus.getDefault().post(EventBean("refresh_white_dialog"))
        } else {
            binding.banner.pauseScroll()
            binding.oneGameBanner.pauseScroll()
        }
    }


}
