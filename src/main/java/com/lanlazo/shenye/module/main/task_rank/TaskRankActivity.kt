/*
 * Shows a task ranking screen whose pages, header labels and action button depend on the "type"
 * intent extra ("1", "2" or "3"). initView wires the buttons, pull-to-refresh and app bar, then
 * calls setupPages and loadRankData. setupPages fills the parallel titles and fragments lists from
 * the extras, attaches them to the ViewPager, and then calls setupIndicator, whose tab count and
 * labels read titles. loadRankData requests the header summary by the "id" extra, fills the header
 * on the UI thread, and stores the rule text for the rule button. The extras "type", "id" and
 * "awardLogicType" are read with !!, so a missing one throws.
 */
package com.lanlazo.shenye.module.main.task_rank

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.api.equitycard.TaskApi
import app.format.PriceFormatter
import app.prefs.UserPrefs
import indicator.MagicIndicatorHelper
import com.google.android.material.appbar.AppBarLayout
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityTaskRankBinding
import com.lanlazo.shenye.module.main.casting.CastingActivity
import com.lanlazo.shenye.module.main.coin.RuleActivity
import com.lanlazo.shenye.module.main.smelting.SmeltingActivity
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TaskRankBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.format.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import indicator.IPagerIndicator
import indicator.PagerTitle
import indicator.PagerTitleAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import indicator.ColorTransitionTitleView
import pager.PagesAdapter
import thread.ThreadUtils
import org.greenrobot.eventbus.EventBus

class TaskRankActivity : BaseActivity<ActivityTaskRankBinding>() {
    private lateinit var navigator: CommonNavigator
    /**
     * Empty until a successful loadRankData response arrives, so tapping the rule button before
     * then opens RuleActivity with an empty string.
     */
    private var rule = ""
    /**
     * titles and fragments are filled in step by setupPages, so titles[i] is the tab label for
     * fragments[i].
     */
    private val titles = arrayListOf<String>()
    private val fragments: ArrayList<Fragment> = arrayListOf()
    override fun initView() {
        binding.rule.setOnClickListener {
            RuleActivity.start("任务规则", rule)
        }
        binding.invitation.setOnClickListener {
            // Type "1" posts the "selector_shenye" event, returns RESULT_OK and closes this
            // screen; "2" and "3" open their own screens; any other type makes the button do
            // nothing.
            when (intent.extras!!.getString("type")!!) {
                "1" -> {
                    EventBus.getDefault().post(EventBean("selector_shenye"))
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                "2" -> openActivity(CastingActivity::class.java)
                "3" -> openActivity(SmeltingActivity::class.java)
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is stopped at once rather than when the request returns; the reload and
            // the "refresh_task_list" event then run without a visible indicator.
            binding.refreshLayout.isRefreshing = false
            loadRankData()
            EventBus.getDefault().post(EventBean("refresh_task_list"))
        }
        // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses; for
        // example, -40 gives 40 <= 1, which is false, so pull-to-refresh is enabled only within
        // 1px of fully expanded.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.refreshLayout.isEnabled = -verticalOffset <= 1
        })
        setupPages()
        loadRankData()
    }

    //请求排名数据
    @SuppressLint("SetTextI18n")
    private fun loadRankData() {
        val taskApi = TaskApi()
        // The request is keyed by the "id" extra, which is passed as the second argument after
        // this listener.
        taskApi.fetchH5LimitTaskInfo(object :
            OnHttpResponseListener<TaskRankBean> {
            override fun onFailure(bean: ResponseDataBean<TaskRankBean>?) {

                ThreadUtils.runOnUiThread {

                }
            }

            override fun onSuccess(bean: ResponseDataBean<TaskRankBean>?) {
                // Every view update from the response is posted to the UI thread.
                ThreadUtils.runOnUiThread {
                    if (bean != null) {
                        // A null bean or null result leaves the header as it was.
                        bean.result?.let {
                            rule = it.rule
                            // A rank of 0 is shown as the "not ranked yet" text instead of the
                            // number 0.
                            if (it.rank == 0) {
                                binding.rank.text = "暂未上榜"
                            } else {
                                binding.rank.text = it.rank.toString()
                            }
                            binding.name.text = it.name
                            binding.time.text = "活动时间：" + it.startTime + " - " + it.endTime
                            //未登录时提示前往登录
                            if (!UserPrefs.isLoggedIn()) {
                                binding.invitation.text = "前往登录"
                            }
                            val type =
                                intent.extras!!.getString("type")!!
                            if (type == "1") {
                                // Only type "1" shows a money amount, formatted by PriceFormatter
                                // with a yen prefix; types 2 and 3 both show the same successNum
                                // count.
                                binding.invitationNum.text =
                                    "打卡金额：¥" + PriceFormatter.format(it.punchAmount)
                                binding.invitation.text = "前往打卡"
                            }
                            if (type == "2") {
                                binding.invitationNum.text = "合成数量：" + it.successNum
                                binding.invitation.text = "前往铸造所"
                            }
                            if (type == "3") {
                                binding.invitationNum.text = "熔炼数量：" + it.successNum
                                binding.invitation.text = "前往熔炉"
                            }
                        }
                    }
                }
            }

        }, intent.extras!!.getString("id")!!)
    }

    //配置页面
    private fun setupPages() {
        // awardLogicType is only passed through to RewardListFragment and, for type "1", picks the
        // second tab label; "3" shows the reward list title instead of the ranking title.
        val awardLogicType =
            intent.extras!!.getString("awardLogicType")!!
        val type = intent.extras!!.getString("type")!!
        // Type "1" gets three pages in the order store list, rewards or ranking, and check-in
        // detail.
        if (type == "1") {
            titles.add("打卡门店")
            if (awardLogicType == "3") {
                titles.add("奖励列表")
            } else {
                titles.add("任务排行")
            }
            titles.add("打卡明细")

            fragments.add(
                CardStoreListFragment.newInstance(
                    intent.extras!!.getString("id")!!
                )
            )
            fragments.add(
                RewardListFragment.newInstance(
                    intent.extras!!.getString("id")!!, awardLogicType, type
                )
            )
            fragments.add(
                TaskListFragment.newInstance(
                    intent.extras!!.getString("id")!!
                )
            )
        } else {
            // For every other type the rank page comes first; types "2" and "3" add one detail
            // page each, and any other value leaves a single page.
            titles.add("任务排行")
            fragments.add(
                RewardListFragment.newInstance(
                    intent.extras!!.getString("id")!!, awardLogicType, type
                )
            )
            if (type == "2") {
                titles.add("合成明细")
                fragments.add(
                    SyntheticListFragment.newInstance(
                        intent.extras!!.getString("id")!!
                    )
                )
            }
            if (type == "3") {
                titles.add("熔炼明细")
                fragments.add(
                    DestroyListFragment.newInstance(
                        intent.extras!!.getString("id")!!
                    )
                )
            }
        }

        val adapter = PagesAdapter(supportFragmentManager, fragments)
        // A limit equal to the page count keeps every page alive once created; with three pages
        // the limit is 3, so swiping never destroys a fragment.
        binding.viewPager.setOffscreenPageLimit(fragments.size)
        binding.viewPager.setAdapter(adapter)
        // Forwards the pager's scroll state, offset and selection to the indicator so the tab
        // strip follows swipes.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(
                    state
                )
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
                binding.magicIndicator.onPageScrolled(
                    position, positionOffset, positionOffsetPx
                )
            }

            override fun onPageSelected(position: Int) {
                binding.magicIndicator.onPageSelected(
                    position
                )
            }
        })
        setupIndicator()
    }

    private fun setupIndicator() {
        navigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the navigator width instead of letting it
        // scroll.
        navigator.setAdjustMode(true)
        navigator.setAdapter(object : PagerTitleAdapter() {
            override fun createIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // 指示线使用固定宽度
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                // The line is 3dp tall and a fixed 30dp wide, and its 3dp corner radius gives it
                // rounded ends.
                linePagerIndicator.setLineHeight(
                    DensityUtils.dip2px(
                        context, 3.0
                    )
                )
                linePagerIndicator.setLineWidth(
                    DensityUtils.dip2px(
                        context, 30.0
                    )
                )

                linePagerIndicator.setRoundRadius(
                    DensityUtils.dip2px(
                        context, 3.0
                    )
                )
                // Accelerating the start edge and decelerating the end edge makes the line stretch
                // and then shrink as it moves between tabs.
                linePagerIndicator.setStartInterpolator(AccelerateInterpolator())
                linePagerIndicator.setEndInterpolator(DecelerateInterpolator(3.0f))
                // LinePagerIndicator picks a color by tab position from this list, so the two
                // colors alternate between even and odd tabs and blend during a swipe.
                linePagerIndicator.setColors(
                    ResUtils.getColor(R.color.color_0B87F2),
                    ResUtils.getColor(R.color.color_6752EA)
                )
                return linePagerIndicator
            }

            override fun createTitleView(context: Context, index: Int): PagerTitle {
                val colorTransitionPagerTitleView = ColorTransitionTitleView(context)
                colorTransitionPagerTitleView.setContentView(R.layout.simple_pager_title_layout)
                val title: TextView =
                    colorTransitionPagerTitleView.findViewById(R.id.title)
                // index runs from 0 to getCount() - 1, which is titles.size, so the lookup stays
                // in range.
                title.text = titles[index]
                title.setPadding(
                    com.xuexiang.xui.utils.DensityUtils.dp2px(10f),
                    com.xuexiang.xui.utils.DensityUtils.dp2px(6f),
                    com.xuexiang.xui.utils.DensityUtils.dp2px(10f),
                    0
                )
                // sp2px already returns pixels, so the size is set in COMPLEX_UNIT_PX; passing it
                // as sp would scale it a second time.
                title.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    com.xuexiang.xui.utils.DensityUtils.sp2px(16f).toFloat()
                )
                title.paint.isFakeBoldText = true
                title.setTextColor(ResUtils.getColor(R.color.black))
                // Tapping a tab switches the pager to that page, and the page-change listener then
                // moves the indicator.
                colorTransitionPagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getCount(): Int {
                // The count comes from titles, so setupPages must fill titles before this adapter
                // is attached.
                return titles.size
            }
        })
        binding.magicIndicator.setNavigator(navigator)
        // The indicator is also bound to the pager through MagicIndicatorHelper, in addition to
        // the page-change listener added in setupPages.
        MagicIndicatorHelper.bind(
            binding.magicIndicator, binding.viewPager
        )
    }
}
