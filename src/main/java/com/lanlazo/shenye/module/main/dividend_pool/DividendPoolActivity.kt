/*
 * Shows a dividend pool screen: each resume fetches the pool detail and writes amounts and
 * progress text into the header. When status is "1" or "2", it also runs a one-second countdown
 * through timerHandler to the start or end date. The shared pool field is written only by the
 * fetch callback and read by the countdown, the tick handler and the tab setup. On the first
 * successful fetch the tabs (an optional rule page and a record list) are built once and the
 * indicator is bound to the pager. Pausing cancels pending ticks; resuming fetches again, which
 * restarts them.
 */
package com.lanlazo.shenye.module.main.dividend_pool

import pager.PagesAdapter
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.api.equitycard.UserRepository
import com.google.android.material.appbar.AppBarLayout
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityDividendPoolBinding
import com.lanlazo.shenye.module.main.paradise.ParadiseListActivity
import com.lanlazo.shenye.utils.http.bean.PoolBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import log.Logger
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import app.popup.TitledPopup
import router.Router
import thread.ThreadUtils
import date.DateUtils
import app.format.BoxUtils
import app.format.DensityUtils
import app.format.PriceFormatter
import app.format.ToastUtils
import java.text.SimpleDateFormat

class DividendPoolActivity : BaseActivity<ActivityDividendPoolBinding>() {

    /**
     * Created on first request in showRulePopup and reused afterwards.
     */
    private var rulePopup: TitledPopup? = null
    /**
     * Latest pool from a successful fetch; null until then. Status "1" counts down to startDate,
     * "2" counts down to endDate, and any other value hides the timer.
     */
    var pool: PoolBean? = null
    /**
     * 0 until the first successful fetch, then 1, so the tabs are built only once.
     */
    private var dataLoaded = 0

    private var commonNavigator: CommonNavigator? = null
    /**
     * Parallel lists: entry i of tabTitles labels page tabFragments[i]; only setupViewPager
     * appends to them.
     */
    private val tabTitles = ArrayList<String>()
    private val tabFragments = ArrayList<Fragment>()

    // Ticks every second while a countdown date is set; otherwise reloads once the target date has passed
    private val timerHandler = object : Handler() {
        // The no-argument Handler() binds to the looper of the thread that constructs the
        // activity, so ticks run there and may touch views. Only message code 10001 is acted on;
        // other codes fall through with no effect.
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            if (message.what == 10001) {
                Logger.debug("\u8ba1\u65f6")
                var keepCounting = false
                // startCountdown redraws the digits; keepCounting records that the current status
                // has a countdown date.
                pool?.takeIf { it.status == "1" }?.let {
                    if (it.startDate.isNotEmpty()) {
                        startCountdown()
                        keepCounting = true
                    }
                }
                pool?.takeIf { it.status == "2" }?.let {
                    if (it.endDate.isNotEmpty()) {
                        startCountdown()
                        keepCounting = true
                    }
                }
                // Reposts itself every 1000 ms, so the display ticks once a second until neither
                // countdown date is set or the target time has passed.
                if (keepCounting && pool?.let { DateUtils.toMillis(if (it.status == "1") it.startDate else it.endDate, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")) >= System.currentTimeMillis() } == true) {
                    sendEmptyMessageDelayed(10001, 1000)
                    return
                }
                // Reached only after a tick where no countdown date was set or the target time has
                // passed; pool is non-null here
                // because a tick is only posted after loadPool stored a pool.
                val currentPool = pool!!
                val targetDate = if (currentPool.status == "1") currentPool.startDate else currentPool.endDate
                val now = System.currentTimeMillis()
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // A reload stores the new pool and, if it has a countdown date, posts a fresh tick
                // from onSuccess; otherwise ticking ends with this message.
                if (DateUtils.toMillis(targetDate, format) < now) {
                    loadPool()
                }
            }
        }
    }

    /**
     * Fetches the pool detail; both callbacks do their work inside ThreadUtils.runOnUiThread. On
     * failure the response message is shown as a toast and nothing else changes; a null failure
     * response shows nothing.
     */
    private fun loadPool() {
        UserRepository().fetchPoolDetail(object : OnHttpResponseListener<PoolBean> {
            override fun onFailure(response: ResponseDataBean<PoolBean>?) {
                ThreadUtils.runOnUiThread(Runnable {
                    if (response != null) {
                        ToastUtils.show(response.msg)
                    }
                })
            }

            override fun onSuccess(response: ResponseDataBean<PoolBean>?) {
                val activity = this@DividendPoolActivity
                ThreadUtils.runOnUiThread(Runnable {
                    if (response == null) return@Runnable
                    // A null response or null result returns early, keeping the previous pool and
                    // views.
                    val currentPool = response.result ?: return@Runnable
                    pool = currentPool
                    // Bold formatted amount followed by the currency name for bonusType at font
                    // size 16.
                    binding.tvMoney.setText(
                        SpanUtils()
                            .append(PriceFormatter.format(currentPool.bonusMoney))
                            .setBold()
                            .append(BoxUtils.getCurrencyName(currentPool.bonusType))
                            .setFontSize(16, true)
                            .create()
                    )
                    binding.tvYJ.setText(PriceFormatter.format(currentPool.predictBonusMoney))
                    binding.tvYJType.setText(BoxUtils.getCurrencyName(currentPool.bonusType))
                    binding.tvLjXF.setText(
                        SpanUtils()
                            .append("\u672c\u671f\u6d88\u8d39" + currentPool.customerOrderCount + "\u5355\uff0c\u5df2\u7d2f\u8ba1\u6d88\u8d39")
                            .setForegroundColor(ResUtils.getColor(R.color.color_8E520E))
                            .append(PriceFormatter.formatMoney(currentPool.customerOrderMoney) + "\u5143")
                            .create()
                    )
                    // Inserts the formatted rank plus a percent sign between two fixed text runs.
                    binding.tvZJZL.setText(
                        SpanUtils()
                            .append("\u60a8\u7684\u6d88\u8d39\u5df2\u8d85\u8d8a")
                            .setForegroundColor(ResUtils.getColor(R.color.color_8E520E))
                            .append(PriceFormatter.format(currentPool.rank) + "%")
                            .append("\u7684\u53c2\u4e0e\u8005\uff0c\u8bf7\u518d\u63a5\u518d\u5389")
                            .setForegroundColor(ResUtils.getColor(R.color.color_8E520E))
                            .create()
                    )
                    val isStartTime = currentPool.status == "1"
                    if (isStartTime) {
                        binding.tvJQQD.setVisibility(View.GONE)
                        binding.viewTime.setVisibility(View.VISIBLE)
                        binding.tvTimeType.setText("\u5f00\u59cb\u7d2f\u8ba1\u5206\u7ea2\u91d1\u989d")
                        // The first tick is queued at once rather than after a delay, and the
                        // handler reposts itself from then on; startCountdown here fills the
                        // digits before that tick is handled.
                        if (currentPool.startDate.isNotEmpty()) {
                            startCountdown()
                            timerHandler.sendEmptyMessage(10001)
                        }
                    } else if (currentPool.status == "2") {
                        binding.tvJQQD.setVisibility(View.GONE)
                        binding.viewTime.setVisibility(View.VISIBLE)
                        binding.tvTimeType.setText("\u540e\u9501\u5b9a\u5206\u7ea2\u91d1\u989d")
                        if (currentPool.endDate.isNotEmpty()) {
                            startCountdown()
                            timerHandler.sendEmptyMessage(10001)
                        }
                    } else {
                        binding.tvJQQD.setVisibility(View.VISIBLE)
                        binding.viewTime.setVisibility(View.GONE)
                    }
                    // Later fetches (each resume, or a reload after the target passes) refresh
                    // only the header; calling setupViewPager again would append the tabs to the
                    // lists a second time.
                    if (activity.dataLoaded == 0) {
                        activity.dataLoaded = 1
                        activity.setupViewPager()
                    }
                })
            }
        })
    }

    /**
     * Precondition: pool is set, which holds because the only caller is the success callback after
     * storing it. The rule tab is added only when gameRules is non-empty, so there are one or two
     * pages, with the record list last.
     */
    private fun setupViewPager() {
        val currentPool = pool!!
        if (currentPool.gameRules.isNotEmpty()) {
            tabTitles.add("\u5206\u7ea2\u89c4\u5219")
            tabFragments.add(DividendRuleFragment.newInstance(currentPool.gameRules))
        }
        tabTitles.add("\u5206\u7ea2\u8bb0\u5f55")
        Logger.debug(currentPool.bonusPoolId)
        tabFragments.add(DividendRecordListFragment.newInstance(currentPool.bonusPoolId))
        val adapter = PagesAdapter(supportFragmentManager, tabFragments)
        binding.viewPager.setVisibility(View.VISIBLE)
        // A limit equal to the page count keeps every tab's fragment alive while switching.
        binding.viewPager.setOffscreenPageLimit(tabFragments.size)
        binding.viewPager.setAdapter(adapter)
        // Forwards scroll state, offsets and selection to the indicator so its line follows the
        // pager.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.magicIndicator.onPageSelected(position)
            }
        })
        // Must run after the lists are filled, since the navigator adapter reads tabTitles for its
        // count and labels.
        setupMagicIndicator()
    }

    private fun setupMagicIndicator() {
        val navigator = CommonNavigator(this)
        commonNavigator = navigator
        navigator.setAdjustMode(true)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 22 dp width set below rather than the
                // title's width, 3 dp high with 2 dp rounded corners.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0).toFloat())
                indicator.setLineWidth(UIUtil.dip2px(context, 22.0).toFloat())
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0).toFloat())
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                indicator.setColors(ResUtils.getColor(R.color.color_FD4A29))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                titleView.setContentView(R.layout.simple_pager_title_layout)
                val textView = titleView.findViewById<View>(R.id.title) as TextView
                textView.setText(tabTitles[index])
                textView.setPadding(
                    com.xuexiang.xui.utils.DensityUtils.dp2px(10.0f),
                    com.xuexiang.xui.utils.DensityUtils.dp2px(6.0f),
                    com.xuexiang.xui.utils.DensityUtils.dp2px(10.0f),
                    0
                )
                textView.setTextSize(0, com.xuexiang.xui.utils.DensityUtils.sp2px(15.0f).toFloat())
                textView.setTextColor(ResUtils.getColor(R.color.textDefault222))
                // This listener's callbacks are empty, so selecting or scrolling does not restyle
                // the title.
                titleView.setOnPagerTitleChangeListener(PagerTitleListener())
                // Tapping a title selects the page with the same index.
                titleView.setOnClickListener { binding.viewPager.setCurrentItem(index) }
                return titleView
            }
        })
        binding.magicIndicator.setNavigator(commonNavigator)
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    private fun showRulePopup() {
        // Builds the popup only once; later calls reuse it and skip showing it while it is already
        // visible.
        if (rulePopup == null) {
            rulePopup = TitledPopup(this, R.layout.pop_fenhomg_rule)
        }
        val popup = rulePopup
        if (popup != null && !popup.isShowing()) {
            popup.showAt(getWindow().getDecorView(), 17)
        }
    }

    /**
     * Redraws the day, hour, minute and second views from the time left until startDate (status
     * "1") or endDate (status "2"). Returns without changes when pool is null, the status is
     * anything else, or the target is not in the future, so the last digits stay on screen.
     * Example: 93,784,000 ms left gives 1 day with 7,384,000 ms remaining, then 2 hours with
     * 184,000 ms remaining, then 3 minutes and 4 seconds, drawn as "1", "02", "03", "04".
     */
    fun startCountdown() {
        val currentPool = pool ?: return
        if (currentPool.status == "1" || currentPool.status == "2") {
            val targetDate = if (currentPool.status == "1") currentPool.startDate else currentPool.endDate
            val now = System.currentTimeMillis()
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val target = DateUtils.toMillis(targetDate, format)
            if (target > now) {
                val delta = target - now
                val hourMs = 3600000L
                val dayMs = 86400000L
                val days = delta / dayMs
                val remainingAfterDays = delta - (dayMs * days)
                val hours = remainingAfterDays / hourMs
                val remainingAfterHours = remainingAfterDays - (hourMs * hours)
                val minutes = remainingAfterHours / 60000L
                val seconds = (remainingAfterHours - (60000L * minutes)) / 1000L
                // Hours, minutes and seconds are zero-padded to two digits; days are not padded.
                hourText = if (hours > 9) hours.toString() else "0" + hours
                minuteText = if (minutes > 9) minutes.toString() else "0" + minutes
                secondText = if (seconds > 9) seconds.toString() else "0" + seconds
                dayText = days.toString()
                binding.tvDay.setText(dayText)
                binding.tvH.setText(hourText)
                binding.tvF.setText(minuteText)
                binding.tvM.setText(secondText)
            }
        }
    }

    /**
     * Last values drawn by startCountdown; they keep their previous values whenever it returns
     * early.
     */
    var dayText: String = ""
    var hourText: String = ""
    var minuteText: String = ""
    var secondText: String = ""

    /**
     * Removing pending ticks stops the countdown while the screen is not in front.
     */
    override fun onPause() {
        super.onPause()
        timerHandler.removeMessages(10001)
    }

    /**
     * Each resume fetches again, which refreshes the header and, through onSuccess, restarts the
     * tick.
     */
    override fun onResume() {
        super.onResume()
        loadPool()
    }

    override fun initView() {
        // Fades the action bar background with the collapse distance: alpha 0 when fully expanded,
        // 255 from 100 dp on, linear in between. Example: if 100 dp is 300 px, a 150 px offset
        // gives 150 / 300 × 255 = 127.5, truncated to 127.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val distance = -verticalOffset
            val maxHeight = DensityUtils.dp2px(100.0f)
            if (distance <= 0) {
                binding.actionBar.setBgColorAlpha(0)
            } else if (distance < 1 || distance >= maxHeight) {
                binding.actionBar.setBgColorAlpha(255)
            } else {
                binding.actionBar.setBgColorAlpha((((distance * 1.0f) / maxHeight) * 255.0f).toInt())
            }
        })
        binding.tvQuestion.setOnClickListener { showRulePopup() }
        binding.viewUp.setOnClickListener { navigateTo(ParadiseListActivity::class.java) }
    }

    companion object {
        /**
         * Opens this screen through Router with an empty parameter map; open makes the same call.
         */
        fun start() {
            Router.open(DividendPoolActivity::class.java, HashMap<String, Any>())
        }

        fun open() = start()
    }
}
