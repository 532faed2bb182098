/*
 * Runs a home screen that mixes RecyclerView lists with embedded Compose pieces: a banner, an
 * announcement ticker with two shortcut images, a login and novice-task strip, and a tab row that
 * switches between a card list and a date strip with its own card list. HomeFragment fetches each
 * section through repository callbacks and switches back to the UI thread with
 * ThreadUtils.runOnUi. It then feeds the results into adapters, and the paging counters cardPage
 * and dayPage decide whether a response replaces or extends a list. The day list depends on the
 * date strip: loadDays picks selectedDate and only then calls loadCards. A Handler ticks once per
 * second to redraw countdown buttons on visible card rows until no card is within a day of its
 * start, while the top-level composables read the fragment's HomeViewModel and floorMod maps
 * unbounded pager pages back to list indexes.
 */
@file:OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)

package com.lanlazo.shenye.module.main.home

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.api.equitycard.EquityCardRepository
import app.api.equitycard.UserRepository
import app.home.adapter.CardAdapter
import app.home.adapter.TimelineCardAdapter
import app.viewmodel.HomeViewModel
import app.prefs.LocationPrefs

import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.android.material.appbar.AppBarLayout
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentHomeBinding
import com.lanlazo.shenye.module.main.announcement.AnnouncementListActivity
import com.lanlazo.shenye.module.main.factory.FactoryActivity
import com.lanlazo.shenye.module.main.order_new.OrderDetailsActivity2
import com.lanlazo.shenye.module.main.rank.RankActivity
import com.lanlazo.shenye.module.main.selection.SelectionActivity
import com.lanlazo.shenye.module.main.time_limit.TimeTaskActivity
import com.lanlazo.shenye.module.main.web.WebActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.BannerBean
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.DayBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

import theme.TextColorPrimary
import theme.TextColorSecondary
import thread.ThreadUtils
import log.Logger
import date.DateUtils
import statusbar.StatusBarUtils
import banner.BannerItem
import task.DelayedTaskRunner

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Active tab: 0 shows the card list, 1 shows the date strip and its list; loadDays reads it to
     * decide whether the strip stays visible after a reload.
     */
    var tabMode = 0

    /**
     * Adapter for the card tab list; it is created in initCardList and is null until then, so the
     * null-safe calls made earlier do nothing.
     */
    private var cardAdapter: CardAdapter? = null

    /**
     * Adapter for the horizontal date strip; loadDays refills its data list in place through `!!`,
     * so initDayList must have run first.
     */
    private var dayAdapter: HomeDayAdapter? = null

    /**
     * Centers the tapped or selected date; callers can read it, but only initDayList sets it.
     */
    var dayLayoutManager: CenterLayoutManager? = null
        private set

    /**
     * Position of the currently flagged DayBean, used to clear the old flag when another date is
     * tapped.
     */
    private var selectedDayIndex: Int = 0

    private var dayListAdapter: TimelineCardAdapter? = null

    /**
     * One-based page for loadCardList; refresh and onResume reset it to 1, load-more raises it,
     * and a failed later page steps it back.
     */
    var cardPage: Int = 1
        private set

    /**
     * One-based page for loadCards; it goes back to 1 whenever the date changes or the days
     * reload.
     */
    var dayPage: Int = 1

    /**
     * Date string of the flagged DayBean, sent to fetchSaleCalendarList as startTime; it stays
     * empty until loadDays or a tap sets it.
     */
    private var selectedDate: String = ""

    /**
     * Built with its constructor, so the instance lives as long as this fragment object;
     * initBottom and initNotify hand it to HomeBottom and HomeNotify.
     */
    val scope: HomeViewModel = HomeViewModel()

    /**
     * Fetches banners and shows them; onFailure is empty, so a failure leaves the current banner
     * as it is.
     */
    fun loadBanners() {
        val bannerModel = UserRepository()
        bannerModel.fetchBannerList(object : OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUi(Runnable {
                    if (bean != null && bean.result != null) {
                        // Unchecked cast of the untyped result: the listener is declared with Any,
                        // so the element type is not checked here, and a mismatch would only show
                        // up when a field is read.
                        val dataList = bean.result as List<BannerBean>
                        showBanners(dataList)
                    }
                })
            }

            override fun onFailure(bean: ResponseDataBean<Any>?) {

            }
        }, 10)
    }

    private fun showBanners(dataList: List<BannerBean>) {
        // Copies image and title of each BannerBean into a BannerItem in the same order, so a
        // click position indexes the matching BannerBean.
        val list = ArrayList<BannerItem>()
        for (i in dataList.indices) {
            val bannerInfo = BannerItem()
            bannerInfo.image = dataList[i].imgUrl
            bannerInfo.title = dataList[i].name
            list.add(bannerInfo)
        }
        // The click handler receives the original list so onBannerClick can read type and
        // redirectUrl, which BannerItem does not carry; startScroll begins auto-play after the
        // source is set.
        binding.banner.setSource(list).setOnItemClickListener { view, item, position ->
            onBannerClick(dataList, view, item, position)
        }.startScroll()
    }

    private fun onBannerClick(
        dataList: List<BannerBean>,
        view: View?,
        item: BannerItem?,
        position: Int
    ) {
        // Type "10" opens RankActivity; any other type opens WebActivity only when redirectUrl is
        // non-empty, otherwise the tap does nothing.
        if (dataList[position].type == "10") {
            launchActivity(RankActivity::class.java);
        } else {
            if (dataList[position].redirectUrl.length > 0) {
                WebActivity.start(dataList[position].name, dataList[position].redirectUrl)
            }
        }
    }

    /**
     * Rebuilds the date strip from the sale calendar, picks a selected date and then loads page 1
     * of that date's cards, so every reload of days also reloads the day list.
     */
    fun loadDays() {
        val model = EquityCardRepository()
        model.fetchSaleCalendar(object : OnHttpResponseListener<List<String>> {
            override fun onFailure(bean: ResponseDataBean<List<String>>?) {
                // A failure leaves the strip as it was.
                ThreadUtils.runOnUi(Runnable {

                })
            }

            override fun onSuccess(bean: ResponseDataBean<List<String>>?) {
                ThreadUtils.runOnUi(Runnable {
                    if (bean != null && bean.result != null) {
                        // Null entries are skipped below, so the strip can hold fewer items than
                        // the response.
                        val dataList = bean.result as List<String?>
                        // Cleared in place rather than replaced, so the adapter keeps the same
                        // list object.
                        dayAdapter!!.getData().clear()
                        for (i in dataList.indices) {
                            val day = dataList[i]
                            if (day != null) {
                                // Each entry is read as three dash-separated parts: year, month
                                // (shown with the 月 suffix) and day; an entry with fewer parts
                                // would throw on the index reads below.
                                val dayArs: List<String> = day.split("-")
                                // Today is formatted with the same yyyy-MM-dd pattern, so a plain
                                // string comparison flags today's entry.
                                val currentDay = DateUtils.format(
                                    Date(System.currentTimeMillis()),
                                    SimpleDateFormat("yyyy-MM-dd")
                                )
                                dayAdapter!!.getData().add(
                                    DayBean(
                                        day,
                                        dayArs[0],
                                        dayArs[1] + "月",
                                        dayArs[2],
                                        if (currentDay == day) true else false
                                    )
                                )
                            }
                        }
                        // When no entry equals today, the last entry is flagged instead, so a
                        // non-empty strip always has a selection; an empty response flags nothing
                        // and leaves selectedDate unchanged.
                        var hasFlag = false
                        for (bean: DayBean in dayAdapter!!.getData()) {
                            if (bean.flag) {
                                hasFlag = true
                            }
                        }
                        if (!hasFlag) {
                            if (dayAdapter!!.getData().size > 0) {
                                dayAdapter!!.getData()[dayAdapter!!.getData().size - 1].flag = true
                            }
                        }
                        dayAdapter?.notifyDataSetChanged()
                        // For each flagged entry this records the date and position and scrolls
                        // the strip to it; if several were flagged, the last one wins.
                        for ((index, d) in dayAdapter!!.getData().withIndex()) {
                            if (d.flag) {
                                selectedDate = d.time
                                selectedDayIndex = index
                                dayLayoutManager!!.smoothScrollToPosition(
                                    binding.recyclerDay,
                                    RecyclerView.State(),
                                    index
                                )
                                // On the card tab the strip is hidden 151 ms later, after the
                                // smooth scroll has started; on the date tab it is shown.
                                if (tabMode == 0) {
                                    DelayedTaskRunner.getInstance().postDelayed(151) {
                                        binding.recyclerDay.setVisibility(View.GONE)
                                    }
                                } else {
                                    binding.recyclerDay.setVisibility(View.VISIBLE)
                                }
                            }
                        }
                        // Day cards restart at page 1 for the newly chosen date.
                        dayPage = 1
                        loadCards()
                    }
                })
            }

        })
    }

    /**
     * Loads one page of cards for selectedDate at dayPage; page 1 replaces the list and later
     * pages append.
     */
    private fun loadCards() {
        val model = EquityCardRepository()
        model.fetchSaleCalendarList(object : OnHttpResponseListener<BaseListBean<CardBean>> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                ThreadUtils.runOnUi(Runnable {
                    if (bean != null && bean.result != null && bean.result!!.records != null) {
                        val dataList = bean.result!!.records
                        // A page of 10 or more records keeps load-more on; for example 7 records
                        // turn it off.
                        dayListAdapter?.setHasMore(dataList!!.size >= 10)
                        if (dayPage == 1) {
                            dayListAdapter?.setItems(dataList)
                        } else {
                            dayListAdapter?.addItems(dataList)
                        }
                    }
                })
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                ThreadUtils.runOnUi(Runnable {
                    // A failed first page clears the list; a failed later page leaves both the
                    // items and dayPage as they are.
                    if (dayPage == 1) {
                        dayListAdapter?.setItems(null)
                    }
                })
            }
        }, dayPage, startTime = selectedDate)
    }

    /**
     * Loads one page of the card tab, then scans the merged list for any card that starts within a
     * day and, if one is found, starts the countdown ticks.
     */
    fun loadCardList() {
        val model = EquityCardRepository()
        model.fetchYoCardList(object : OnHttpResponseListener<BaseListBean<CardBean>> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                ThreadUtils.runOnUi(Runnable {
                    if (bean != null && bean.result != null && bean.result!!.records != null) {
                        val dataList = bean.result!!.records
                        cardAdapter?.setHasMore(dataList!!.size >= 10)
                        if (cardPage == 1) {
                            cardAdapter?.setItems(dataList)
                        } else {
                            // Empty later pages are not appended; hasMore was already turned off
                            // just above.
                            if (!dataList!!.isEmpty()) {
                                cardAdapter?.addItems(dataList)
                            }
                        }
                        // Scans every loaded item, not just the new page, so a card from an
                        // earlier page can still start the countdown.
                        val items = cardAdapter?.getItems()
                        if (items != null) {
                            for (bean: CardBean in items) {
                                if (bean.sellStatus == "1") {
                                    if (bean.startTime.length > 0) {
                                        val currentTime = System.currentTimeMillis()
                                        // Milliseconds until the start time; only cards with
                                        // sellStatus "1", a non-empty startTime and a start still
                                        // in the future get this far.
                                        val time =
                                            DateUtils.parse(bean.startTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")) - currentTime
                                        if (time > 0) {
                                            // Integer division by 86,400,000 ms: for example
                                            // 80,000,000 ms left gives 0 and 90,000,000 ms gives
                                            // 1.
                                            val gapDay = time / (1000 * 60 * 60 * 24)
                                            // Less than a day left: start the countdown timer
                                            if (gapDay <= 0) {
                                                // Removing any pending tick first keeps a single
                                                // one-second chain, so repeated loads do not stack
                                                // extra ticks.
                                                timerHandler.removeMessages(10001)
                                                timerHandler.sendEmptyMessageDelayed(10001, 1000)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                ThreadUtils.runOnUi(Runnable {
                    // A page 1 failure clears the list; a later-page failure steps cardPage back
                    // so the next load-more asks for the same page again.
                    if (cardPage == 1) {
                        cardAdapter?.setItems(null)
                    } else {
                        cardPage--
                    }
                })
            }
        }, cardPage)
    }

    /**
     * Redraws the buttons of visible card rows on each message 10001; the no-argument Handler
     * constructor ties it to the looper of the thread that builds the fragment.
     */
    private val timerHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10001) {
                Logger.log("计时")
                var needLoop = 0
                val items = cardAdapter?.getItems()
                if (items != null) {
                    // The loop index equals the adapter position that findViewByPosition expects;
                    // rows not currently laid out return null and are skipped.
                    for ((index, bean: CardBean) in items.withIndex()) {
                        if (bean.sellStatus == "1") {
                            if (bean.startTime.length > 0) {
                                val currentTime = System.currentTimeMillis()
                                val time =
                                    DateUtils.parse(bean.startTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")) - currentTime
                                if (time > 0) {
                                    // Three cases by time left. A day or more shows the waiting
                                    // label on an outlined button. Under a day shows a countdown
                                    // in btn2. A start time already reached shows the buy or
                                    // reserve button.
                                    val gapDay = time / (1000 * 60 * 60 * 24)
                                    if (gapDay > 0) {
                                        val view = binding.recyclerCard.getLayoutManager()?.findViewByPosition(index)
                                        if (view != null) {
                                            val btn2 = view.findViewById<TextView>(R.id.btn2)
                                            val btn = view.findViewById<TextView>(R.id.btn)
                                            btn.setText("敬请期待")
                                            btn.setVisibility(View.VISIBLE)
                                            btn2.setVisibility(View.GONE)
                                            btn.setBackgroundResource(R.drawable.sp_r100_0b87f2_stroke)
                                            btn.setTextColor(ResUtils.getColor(R.color.color_6752EA))
                                        }
                                    } else {
                                        // 倒计时
                                        val view = binding.recyclerCard.getLayoutManager()?.findViewByPosition(index)
                                        if (view != null) {
                                            // Splits the remaining milliseconds into hours,
                                            // minutes and seconds: for example 3,725,000 ms gives
                                            // hour 1 with 125,000 left, min 2 with 5,000 left, and
                                            // sen 5, shown as 01:02:05. Because gapDay is 0 here,
                                            // hours stay at 23 or below.
                                            val hour = time / (1000 * 60 * 60)
                                            var other = time - hour * (1000 * 60 * 60)
                                            val min = other  / (1000 * 60)
                                            other -= min * (1000 * 60)
                                            val sen = other  / (1000)
                                            // Each part under 10 gets a leading zero.
                                            val text = "${if (hour > 9) hour else "0$hour"}:${if (min > 9) min else "0$min"}:${if (sen > 9) sen else "0$sen"}"
                                            val btn2 = view.findViewById<TextView>(R.id.btn2)
                                            val btn = view.findViewById<TextView>(R.id.btn)
                                            btn.setVisibility(View.GONE)
                                            btn2.setVisibility(View.VISIBLE)
                                            btn2.setText(text)
                                        }
                                        // Set even when the row is off-screen, so ticking
                                        // continues while any card is still counting down.
                                        needLoop = 1
                                    }
                                } else {
                                    // 抢购
                                    val view = binding.recyclerCard.getLayoutManager()?.findViewByPosition(index)
                                    if (view != null) {
                                        val btn2 = view.findViewById<TextView>(R.id.btn2)
                                        val btn = view.findViewById<TextView>(R.id.btn)
                                        btn.setVisibility(View.VISIBLE)
                                        btn2.setVisibility(View.GONE)
                                        btn.setBackgroundResource(R.drawable.sp_r100_0b87f2_6752ea)
                                        btn.setTextColor(ResUtils.getColor(R.color.white))
                                        // An issueType of "1" gets the buy label; any other value
                                        // gets the reserve label.
                                        if (bean.issueType == "1") {
                                            btn.setText("立即抢购")
                                        } else {
                                            btn.setText("立即预约")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reschedules only while some card is under a day away; once every countdown has
                // passed, ticks stop until loadCardList finds another card.
                if (needLoop != 0) {
                    sendEmptyMessageDelayed(10001, 1000)
                }
            }
        }
    }

    /**
     * Hosts HomeBottom; the login action casts the host activity to BaseActivity, so the fragment
     * must be attached to one, and certification opens MainCompose on the page_read_name page.
     */
    fun initBottom() {
        binding.composeBottom.setContent {
            HomeBottom(vm = scope, onBtn = {
                (requireActivity() as BaseActivity<*>).navigateToLogin(true)
            }, onCertification = {
                val bundle = Bundle()
                bundle.putString("page", "page_read_name")
                navigate(MainCompose::class.java, bundle)
            })
        }
    }

    /**
     * Hosts the announcement ticker and two shortcut images; tapping an announcement opens
     * MainCompose on the detail page, with the announcement's content passed as the id argument.
     */
    fun initNotify() {
        binding.composeNotify.setContent {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                HomeNotify(vm = scope, onClick = { key ->
                    // 跳转公告详情
                    val bundle = Bundle()
                    bundle.putString("page", "page_announcement_detail")
                    bundle.putString("id", key)
                    navigate(MainCompose::class.java, bundle)
                }, onMore = {
                    launchActivity(AnnouncementListActivity::class.java)
                })
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp, start = 15.dp, end = 15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) on both images splits the row width equally, with a 10 dp gap
                    // between them.
                    Image(
                        painterResource(R.mipmap.ic_xianshidaka),
                        contentDescription = null,
                        modifier =  Modifier.weight(1f).clickable {
                            launchActivity(TimeTaskActivity::class.java)
                        }
                    )
                    Spacer(Modifier.width(10.dp))
                    Image(
                        painterResource(R.mipmap.ic_shenyegongchang),
                        contentDescription = null,
                        modifier = Modifier.weight(1f).clickable {
                            launchActivity(FactoryActivity::class.java)
                        }
                    )
                }
            }
        }
    }

    /**
     * Sets up the card tab list and requests its first page; load-more stays off until a response
     * reports a full page.
     */
    fun initCardList() {
        cardAdapter = CardAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        // The adapter supplies both the scroll listener and the layout manager it was built with,
        // so load-more detection and layout share one manager; the `!!` requires getScrollListener
        // to return non-null.
        binding.recyclerCard.addOnScrollListener(cardAdapter!!.getScrollListener()!!)
        binding.recyclerCard.setLayoutManager(cardAdapter?.getLayoutManager())
        binding.recyclerCard.setAdapter(cardAdapter)
        cardAdapter?.setActivity(requireActivity())
        cardAdapter?.setHasMore(false)
        // cardPage is raised before the request, and loadCardList reads it when the request is
        // built; a failed later page steps it back.
        cardAdapter?.setOnLoadMore {
            cardPage++
            loadCardList()
        }
        // Setting null items before the request clears any earlier content.
        cardAdapter?.setItems(null)
        loadCardList()
    }

    /**
     * Sets up the date strip with a snap helper and a centering layout manager, then calls
     * loadDays, which relies on dayAdapter and dayLayoutManager being set here.
     */
    fun initDayList() {
        LinearSnapHelper().attachToRecyclerView(binding.recyclerDay)
        dayLayoutManager = CenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerDay.setLayoutManager(dayLayoutManager)
        val dataList: MutableList<DayBean> = mutableListOf<DayBean>()
        dayAdapter = HomeDayAdapter(requireContext(), dataList, R.layout.item_compose_wrap)
        binding.recyclerDay.setAdapter(dayAdapter)
        // Tapping a new date moves the flag from the old position to the tapped one and updates
        // selectedDate; tapping the already selected date skips that step but still reloads page 1
        // of its cards.
        dayAdapter?.setListener { bean, index, _ ->
            if (index != selectedDayIndex) {
                dayLayoutManager!!.smoothScrollToPosition(binding.recyclerDay, RecyclerView.State(), index)
                // Reads the list the adapter was created with, at the selectedDayIndex recorded by
                // loadDays or by an earlier tap.
                dataList[selectedDayIndex].flag = false
                dayAdapter?.notifyItemChanged(selectedDayIndex)
                bean.flag = true
                dayAdapter?.notifyItemChanged(index)
                selectedDate = bean.time
            }
            selectedDayIndex = index
            dayPage = 1
            loadCards()
        }
        loadDays()
    }

    /**
     * Builds the selected-date list without requesting data; loadCards fills it once loadDays has
     * chosen a date, and its null-safe calls do nothing while dayListAdapter is still null.
     */
    fun initDayListView() {
        dayListAdapter = TimelineCardAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        binding.recyclerDayList.addOnScrollListener(dayListAdapter!!.getScrollListener()!!)
        binding.recyclerDayList.setLayoutManager(dayListAdapter?.getLayoutManager())
        binding.recyclerDayList.setAdapter(dayListAdapter)
        dayListAdapter?.setActivity(requireActivity())
        dayListAdapter?.setHasMore(false)
        // Load-more raises dayPage before requesting; a failed later page does not step it back.
        dayListAdapter?.setOnLoadMore {
            dayPage++
            loadCards()
        }
        dayListAdapter?.setItems(null)
    }

    /**
     * Tab callbacks switch which lists are visible and set tabMode; the third entry only opens
     * SelectionActivity and leaves tabMode unchanged.
     */
    fun initTab() {
        binding.composeTab.setContent {
            HomeTab(onCard = {
                // 卡券
                binding.recyclerCard.setVisibility(View.VISIBLE)
                binding.recyclerDay.setVisibility(View.GONE)
                binding.recyclerDayList.setVisibility(View.GONE)
                tabMode = 0
            }, onDay = {
                // 日期
                binding.recyclerCard.setVisibility(View.GONE)
                binding.recyclerDay.setVisibility(View.VISIBLE)
                binding.recyclerDayList.setVisibility(View.VISIBLE)
                tabMode = 1
            }, onBlindBox = {
                launchActivity(SelectionActivity::class.java)
            })
        }
    }

    override fun initView() {
        // The offset is zero with the app bar fully expanded and grows negative as it collapses,
        // so -i is the collapsed distance in pixels.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i ->
            val offset = -i
            // Pull-to-refresh works only while the app bar is within 1 px of fully expanded.
            binding.refreshLayout.setEnabled(offset <= 1)
            // Switches to a light status bar once the collapsed distance reaches the banner height
            // minus the status bar height.
            if (offset >= binding.banner.height - StatusBarUtils.getStatusBarHeight(requireContext())) {
                StatusBarUtils.setLightStatusBar(requireActivity(), true)
            } else {
                StatusBarUtils.setLightStatusBar(requireActivity(), false)
            }
        })
        binding.refreshLayout.setOnRefreshListener {
            // The spinner stops at once rather than when the requests finish; each section updates
            // from its own callback.
            binding.refreshLayout.setRefreshing(false)
            scope.refresh()
            loadBanners()
            // Only the card tab page is reset here; loadDays resets dayPage itself.
            cardPage = 1
            loadCardList()
            loadDays()
        }
        // initCardList and initDayList each send their first request; initDayListView only builds
        // its adapter, and the final refresh loads the view model's data for the Compose parts.
        loadBanners()
        initNotify()
        initBottom()
        initTab()
        initCardList()
        initDayList()
        initDayListView()
        scope.refresh()
    }

    /**
     * On home_adapter_notify, copies the new sellStatus (the event's obj, cast to String) onto
     * each card with a matching id and redraws only the rows whose status changed.
     */
    override fun onEvent(bean: EventBean?) {
        super.onEvent(bean)
        if (bean != null && bean.event == "home_adapter_notify") {
            val items = cardAdapter?.getItems()
            if (items != null) {
                for ((index, b) in items.withIndex()) {
                    if (b.id == bean.id) {
                        val status = bean.obj as String
                        if (b.sellStatus != status) {
                            b.sellStatus = status
                            cardAdapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each time the fragment is shown again, posts refresh_white_dialog on the default EventBus.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            EventBus.getDefault().post(EventBean("refresh_white_dialog"))
        }
    }

    /**
     * User info reloads on every resume; the card list reloads from page 1 only when the rush flag
     * in LocationPrefs is set.
     */
    override fun onResume() {
        super.onResume()
        scope.loadUserInfo()
        val cache = LocationPrefs.getOrCreate()
        // 是否刷新
        if (cache!!.get("rush", false) as Boolean) {
            // Clearing the flag before reloading means one set flag causes exactly one reload.
            LocationPrefs.getOrCreate()?.put("rush", false)
            cardPage = 1
            loadCardList()
        }
    }

    /**
     * Drops pending ticks before the view goes, because the handler reads binding.recyclerCard.
     */
    override fun onDestroyView() {
        timerHandler.removeMessages(10001)
        super.onDestroyView()
    }
}

/**
 * Tab row whose selection lives in remembered local state, not in tabMode, starting on the first
 * tab; the selected tab draws the highlight image behind bold primary-colored text.
 */
@Composable
fun HomeTab(
    onCard: () -> Unit = {},
    onDay: () -> Unit = {},
    onBlindBox: () -> Unit = {}
) {
    var index by remember { mutableStateOf(0) }
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier.clickable {
            index = 0
            onCard()
        }, contentAlignment = Alignment.TopStart) {
            if (index == 0) Image(
                painter = painterResource(id = R.drawable.ic_home_top_tab),
                contentDescription = null
            )
            Text(
                text = "云果发售",
                color = if (index == 0) TextColorPrimary else TextColorSecondary,
                fontSize = 18.sp,
                fontWeight = if (index == 0) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.padding(
                    start = 10.dp,
                    top = 3.dp,
                    end = 10.dp,
                    bottom = 3.dp
                )
            )
        }
        Box(modifier = Modifier.clickable {
            index = 1
            onDay()
        }, contentAlignment = Alignment.TopStart) {
            if (index == 1) Image(
                painter = painterResource(id = R.drawable.ic_home_top_tab),
                contentDescription = null
            )
            Text(
                text = "预购日历",
                color = if (index == 1) TextColorPrimary else TextColorSecondary,
                fontSize = 18.sp,
                fontWeight = if (index == 1) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.padding(
                    start = 10.dp,
                    top = 3.dp,
                    end = 10.dp,
                    bottom = 3.dp
                )
            )
        }
        // The third entry has no selected state; tapping it only calls onBlindBox.
        Row(
            modifier = Modifier.clickable { onBlindBox() },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = "精选活动",
                color = TextColorSecondary,
                fontSize = 18.sp,
                modifier = Modifier.padding(
                    start = 10.dp,
                    top = 3.dp,
                    end = 10.dp,
                    bottom = 3.dp
                )
            )
        }
    }
}
/**
 * Draws the login strip only when userState is 1, and the novice task badge only while
 * noviceOrderId is non-empty.
 */
@Composable
fun HomeBottom(vm: HomeViewModel = androidx.lifecycle.viewmodel.compose.viewModel(), onBtn: ()->Unit = { }, onCertification: ()->Unit={ }) {
    if (vm.userState == 1) {
        Row(modifier = Modifier.fillMaxWidth().padding(15.dp).clip(RoundedCornerShape(6.dp)).background(Color(0xFFFFEBBF)).padding(start = 10.dp, top = 6.dp, end = 8.dp, bottom = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = if (vm.userState == 1) "登录注册玩转云果" else "实名认证后才可获得数字资产", modifier = Modifier.weight(1f), color = TextColorPrimary, fontSize = 14.sp)
            Spacer(modifier = Modifier.width(10.dp))
            Text(text = if (vm.userState == 1) "去登录" else "去认证", modifier = Modifier.clip(CircleShape).background(Color(0xFF1A1A1A)).clickable {
                if (vm.userState == 1) onBtn() else onCertification()
            }.padding(start = 10.dp, top = 4.dp, end = 10.dp, bottom = 4.dp), color = Color.White, fontSize = 12.sp)
        }
    }
    // Tapping the badge opens the order details for noviceOrderId with "1"; the close icon sets
    // noviceOrderId to the empty string, and the box is drawn only while it is non-empty.
    if (vm.noviceOrderId.isNotEmpty()) {
        Box(modifier = Modifier.fillMaxWidth().padding(bottom = 34.dp)) {
            Image(painter = painterResource(id = R.mipmap.ic_home_xsrw), contentDescription = null, modifier = Modifier.padding(top = 25.dp).size(71.dp, 82.dp).clickable { OrderDetailsActivity2.start(vm.noviceOrderId, "1") }.align(Alignment.TopEnd))
            Image(painter = painterResource(id = R.mipmap.ic_home_xsrw_close), contentDescription = null, modifier = Modifier.padding(end = 4.dp).size(16.dp, 16.dp).clickable { vm.noviceOrderId = "" }.align(Alignment.TopEnd))
        }
    }
}
/**
 * Single-line announcement ticker built on an endless VerticalPager that starts in the middle of
 * the Int range, so pages can move either way, with each page mapped back to an announcement
 * through floorMod.
 */
@Composable
fun HomeNotify(vm: HomeViewModel, onClick: (String)->Unit = { u -> }, onMore: ()->Unit = { }) {
    val actualCount = vm.announcements.size
    // With this start page the offset is 0, so the ticker opens on the first announcement.
    val pagerState = rememberPagerState(initialPage = Int.MAX_VALUE / 2)
    if (vm.announcements.size > 1) {
        val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
        // Keyed on Unit, so the timer starts once when more than one announcement is present and
        // is cancelled when the effect leaves composition; the Timer runs on its own thread and
        // passes each scroll to the composition's coroutine scope.
        androidx.compose.runtime.DisposableEffect(Unit) {
            coroutineScope.launch { }
            // advance the ticker every two seconds
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                // scrollToPage jumps one page forward on each tick without animating.
                override fun run() { coroutineScope.launch { pagerState.scrollToPage(pagerState.currentPage + 1) } }
            }, 2000, 2000)
            onDispose { timer.cancel() }
        }
    }
    Box(modifier = Modifier.fillMaxWidth().padding(start = 15.dp, end = 15.dp).height(44.dp), contentAlignment = Alignment.TopStart) {
        Image(painter = painterResource(id = R.mipmap.bg_home_notify), contentDescription = null, modifier = Modifier.fillMaxSize())
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(10.dp))
            Image(painter = painterResource(id = R.drawable.ic_home_notify), contentDescription = null)
            Spacer(modifier = Modifier.width(10.dp))
            Spacer(modifier = Modifier.height(29.dp).width(0.5.dp).background(Color(0xFFBAB9CB)))
            Spacer(modifier = Modifier.width(14.dp))
            // With 3 announcements, page Int.MAX_VALUE / 2 + 4 gives 4 floorMod 3 = 1, and page
            // Int.MAX_VALUE / 2 - 1 gives index 2; with none, the raw offset comes back unchanged.
            VerticalPager(count = Int.MAX_VALUE, modifier = Modifier.weight(1f), state = pagerState, horizontalAlignment = Alignment.Start) { page ->
                val i = (page - Int.MAX_VALUE / 2).floorMod(actualCount)
                // getOrNull returns null when the index is out of range, for example with an empty
                // list, and that page then draws nothing.
                val item = vm.announcements.getOrNull(i) ?: return@VerticalPager
                // The click passes the announcement's content, not its title, to onClick.
                Text(text = item.title, color = Color(0xFF171C27), fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.clickable { onClick(vm.announcements[i].content) })
            }
            Spacer(modifier = Modifier.width(16.dp))
            Row(modifier = Modifier.clickable { onMore() }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "更多", color = Color(0xFF171C27), fontSize = 14.sp)
                Icon(painter = painterResource(id = R.drawable.ic_me_card_right), contentDescription = null, tint = Color(0xFF171C27), modifier = Modifier.padding(start = 2.dp))
            }
            Spacer(modifier = Modifier.width(10.dp))
        }
    }
}
/**
 * Same ticker as HomeNotify on a white bar, with a close icon instead of the more link; its timer
 * also checks that more than one announcement remains before each scroll.
 */
@Composable
fun HomeNotify2(vm: HomeViewModel, onClick: (String)->Unit = { u -> }, onClose: ()->Unit = { }) {
    val actualCount = vm.announcements.size
    val pagerState = rememberPagerState(initialPage = Int.MAX_VALUE / 2)
    if (vm.announcements.size > 1) {
        val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
        androidx.compose.runtime.DisposableEffect(Unit) {
            coroutineScope.launch { }
            // advance the ticker every two seconds
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() { coroutineScope.launch { if (vm.announcements.size > 1) pagerState.scrollToPage(pagerState.currentPage + 1) } }
            }, 2000, 2000)
            onDispose { timer.cancel() }
        }
    }
    Box(modifier = Modifier.fillMaxWidth().background(Color.White).padding(start = 15.dp, end = 15.dp).height(38.dp), contentAlignment = Alignment.TopStart) {
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = R.drawable.ic_home_notify2), contentDescription = null)
            Spacer(modifier = Modifier.width(10.dp))
            Spacer(modifier = Modifier.height(20.dp).width(0.5.dp).background(Color(0xFFBAB9CB)))
            Spacer(modifier = Modifier.width(14.dp))
            // Pages map to announcements the same way as in HomeNotify.
            VerticalPager(count = Int.MAX_VALUE, modifier = Modifier.weight(1f), state = pagerState, horizontalAlignment = Alignment.Start) { page ->
                val i = (page - Int.MAX_VALUE / 2).floorMod(actualCount)
                val item = vm.announcements.getOrNull(i) ?: return@VerticalPager
                Text(text = item.title, color = Color(0xFF171C27), fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.clickable { onClick(vm.announcements[i].content) })
            }
            Spacer(modifier = Modifier.width(16.dp))
            // The close icon only calls onClose; hiding the bar is left to the caller.
            Icon(painter = painterResource(id = R.drawable.ic_windows_close), contentDescription = null, tint = Color.Black, modifier = Modifier.clickable { onClose() }.padding(2.dp))
        }
    }
}

// maps an unbounded pager page onto the list index; a zero count leaves the value unchanged
infix fun Int.floorMod(other: Int): Int = when (other) {
    // With a positive count the result lands in 0 until count: for example -1 floorMod 3 = -1 -
    // (-1)*3 = 2, and 7 floorMod 3 = 7 - 2*3 = 1.
    0 -> this
    else -> this - floorDiv(other) * other
}
