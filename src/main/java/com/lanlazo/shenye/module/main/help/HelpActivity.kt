/*
 * Shows help categories as swipeable tabs. initView asks the repository for question types, and on
 * success the result replaces the questions list on the main thread. setupViewPager then builds
 * one HelpListFragment per category, giving each its category's content list serialized to JSON.
 * setupMagicIndicator builds a tab strip from the same questions list, so page i and tab i always
 * refer to the same category. Page scroll events are forwarded to the tab strip, tab clicks move
 * the pager, and an optional "page" extra chooses the starting page.
 */
package com.lanlazo.shenye.module.main.help

import android.content.Context
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import indicator.MagicIndicatorHelper
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityHelpBinding
import com.lanlazo.shenye.utils.http.bean.QuestionBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.format.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import indicator.IPagerIndicator
import indicator.PagerTitle
import indicator.PagerTitleAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import indicator.ColorTransitionTitleView
import json.JsonUtils
import pager.PagesAdapter
import thread.ThreadUtils
import app.api.equitycard.UserRepository

/**
 * 帮助中心
 */
class HelpActivity : BaseActivity<ActivityHelpBinding>() {

    var navigator: CommonNavigator? = null
    /**
     * Source of both the pager pages and the tab titles; index i here is page i and tab i.
     */
    val questions = arrayListOf<QuestionBean>()
    var fragments: ArrayList<Fragment> = ArrayList()

    override fun initView() {
        loadQuestions()
    }

    private fun setupViewPager() {
        questions.forEach {
            fragments.add(
                HelpListFragment.create(JsonUtils.getInstance().toJson(it.contentDTOList))
            )
        }
        val pageAdapter = PagesAdapter(supportFragmentManager, fragments)
        binding.apply {
            // Keeping as many offscreen pages as there are fragments keeps every category's page
            // alive once created, so swiping back does not rebuild its list.
            viewPager.offscreenPageLimit = fragments.size
            viewPager.adapter = pageAdapter
            // Forwards the pager's scroll, selection and state events to the tab strip so the
            // indicator line and title colors follow the swipe.
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    binding.magicIndicator.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    binding.magicIndicator.onPageScrollStateChanged(state)
                }
            })
            // Runs after questions is filled, because the tab adapter reads questions.size and
            // each question's name.
            setupMagicIndicator()
        }

        // A "page" extra of "2" opens the third category. A missing or empty value keeps page 0,
        // and a non-numeric value makes toInt throw.
        intent.extras?.let {
            val page = it.getString("page")
            if (!page.isNullOrEmpty()) {
                binding.viewPager.currentItem = page.toInt()
            }
        }
    }

    private fun loadQuestions() {
        UserRepository().fetchQuestionTypes(object : OnHttpResponseListener<Any> {
            override fun onSuccess(data: ResponseDataBean<Any>?) {
                ThreadUtils.runOnMainThread {
                    // The cast only checks the outer List type; element types are not checked
                    // here, only when an element is later read as QuestionBean.
                    data?.result?.let { result ->
                        @Suppress("UNCHECKED_CAST")
                        val questionList = result as List<QuestionBean>

                        // Clearing first makes the list hold exactly the latest response.
                        questions.clear()
                        questions.addAll(questionList)
                        setupViewPager()
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<Any>?) {
                ThreadUtils.runOnMainThread {

                }
            }
        })
    }


    /**
     * 初始化 MagicIndicator 的方法
     */
    private fun setupMagicIndicator() {
        navigator = CommonNavigator(this)
        // Three or fewer categories use adjust mode, so the titles share the strip's width; with
        // four or more the strip scrolls instead.
        navigator!!.isAdjustMode = questions.size <= 3
        navigator!!.adapter = object : PagerTitleAdapter() {
            override fun getCount(): Int {
                return questions.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // Exact mode keeps the 30dp by 3dp line the same width whatever the title length.
                // The differing start and end interpolators make its two ends move at different
                // rates during a swipe.
                val indicator = LinePagerIndicator(context)
                // fixed line width mode
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight =
                    DensityUtils.dp(context, 3.0).toFloat()
                indicator.lineWidth =
                    DensityUtils.dp(context, 30.0).toFloat()
                indicator.roundRadius =
                    DensityUtils.dp(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.5f)
                // LinePagerIndicator picks a color by position modulo the list size, so with two
                // colors even tabs use the first and odd tabs the second, blended while scrolling
                // between them.
                indicator.setColors(
                    ResUtils.getColor(R.color.color_0B87F2),
                    ResUtils.getColor(R.color.color_6752EA)
                )
                return indicator
            }

            override fun getTitleView(context: Context, position: Int): PagerTitle {
                val titleView = ColorTransitionTitleView(context)
                titleView.setContentView(R.layout.simple_pager_title_layout)
                val textView: TextView = titleView.findViewById(R.id.title)
                textView.text = questions[position].name
                textView.setPadding(
                    com.xuexiang.xui.utils.DensityUtils.dp2px(20f),
                    com.xuexiang.xui.utils.DensityUtils.dp2px(6f),
                    com.xuexiang.xui.utils.DensityUtils.dp2px(20f),
                    0
                )
                // sp2px already returns pixels, so the size is set in pixel units to avoid scaling
                // it twice.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, com.xuexiang.xui.utils.DensityUtils.sp2px(16f))
                textView.paint.isFakeBoldText = true
                // Each title gets its own listener bound to its own TextView, so only that title
                // changes color.
                val listener = TitleColorListener(textView)
                titleView.setOnPagerTitleChangeListener(listener)
                // Selecting the page here is enough, because the resulting page change reaches the
                // indicator through the listener set in setupViewPager.
                titleView.setOnClickListener { binding.viewPager.currentItem = position }
                return titleView
            }

        }
        binding.magicIndicator.setNavigator(navigator)
        MagicIndicatorHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    /**
     * 自定义标题颜色变换监听器
     *
     * @param textView 要变换颜色的 TextView
     */
    class TitleColorListener(private val textView: TextView) :
        ColorTransitionTitleView.ColorTransitionListener {

        /**
         * A title that loses selection goes back to the default text color, and the selected title
         * takes the highlight color.
         */
        override fun onDeselected(index: Int, totalCount: Int) {
            textView.setTextColor(ResUtils.getColor(R.color.textDefault222))
        }

        override fun onSelected(index: Int, totalCount: Int) {
            textView.setTextColor(ResUtils.getColor(R.color.color_1053FF))
        }

        override fun onEnter(
            index: Int,
            totalCount: Int,
            enterPercent: Float,
            leftToRight: Boolean
        ) {
            // 可添加过渡效果，如透明度变化
        }

        override fun onLeave(
            index: Int,
            totalCount: Int,
            leavePercent: Float,
            leftToRight: Boolean
        ) {
            // 可添加过渡效果，如透明度变化
        }
    }

}
