/*
 * Shows a three-tab screen of SyntheticFragment lists, with one ViewPager page per tab and a
 * MagicIndicator title strip above it. initView fills the titles and fragments in matching order,
 * sets up the pager, and only then builds the indicator, so the title adapter reads an already
 * filled titles list. Swipes reach the indicator through the page-change listener, and a tap on a
 * title moves the pager, so the two stay in step.
 */
package com.lanlazo.shenye.module.main.casting

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivitySyntheticListBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import indicator.MagicIndicatorHelper
import indicator.IPagerIndicator
import indicator.PagerTitle
import indicator.PagerTitleAdapter
import pager.PagesAdapter
import indicator.ColorTransitionTitleView
import app.format.DensityUtils

class SyntheticListActivity : BaseActivity<ActivitySyntheticListBinding>() {
    /**
     * Titles and fragments are parallel lists, and the title at each index labels the fragment at
     * that index. getCount reads titles.size, so both lists must grow together.
     */
    private val titles = arrayListOf<String>()
    private val fragments = arrayListOf<Fragment>()
    /**
     * Assigned in initMagicIndicator and null until that runs.
     */
    var navigator: CommonNavigator? = null
    override fun initView() {
        initViewPager()
    }

    fun initViewPager() {
        titles.add("全部")
        titles.add("合成成功")
        titles.add("合成失败")
        // The order must match the titles above, because the argument passed to each newInstance
        // picks that tab's list. Reordering these lines without reordering the titles mislabels
        // the tabs.
        fragments.add(SyntheticFragment.newInstance(""))
        fragments.add(SyntheticFragment.newInstance("2"))
        fragments.add(SyntheticFragment.newInstance("1"))

        val adapter = PagesAdapter(supportFragmentManager, fragments)
        // A limit equal to the page count (3) keeps every page alive on both sides of the current
        // one, so switching tabs does not recreate the fragments.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter
        // Forwards every scroll state, offset and selection to the indicator, so its line and
        // title colors follow the pager while the user drags, not only after a page settles.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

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

        })
        // Called after the pager has its adapter, so the indicator binds to a populated pager.
        initMagicIndicator()
    }

    fun initMagicIndicator() {
        navigator = CommonNavigator(this)
        // Adjust mode spreads the three titles across the full width instead of sizing each to its
        // text.
        navigator!!.isAdjustMode = true
        navigator!!.adapter = object : PagerTitleAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun createIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth set below (30dp) instead of
                // the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = DensityUtils.dp(context, 2.0)
                indicator.lineWidth = DensityUtils.dp(context, 30.0)
                indicator.roundRadius = DensityUtils.dp(context, 2.0)
                // The start edge accelerates and the end edge decelerates, so the line stretches
                // and then shrinks as it slides between tabs.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.5f)
                indicator.setColors(
                    ResUtils.getColor(R.color.color_0B87F2),
                    ResUtils.getColor(R.color.color_6752EA)
                )
                return indicator
            }

            override fun createTitleView(context: Context, index: Int): PagerTitle {
                val titleView = ColorTransitionTitleView(context)
                titleView.setContentView(R.layout.simple_pager_title_layout)
                val textView =
                    titleView.findViewById<View>(R.id.title) as TextView
                textView.text = titles[index]
                // sp2px already turns 16sp into pixels, so the unit is PX to avoid scaling twice.
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    com.xuexiang.xui.utils.DensityUtils.sp2px(16f).toFloat()
                )
                titleView.setPadding(
                    com.xuexiang.xui.utils.DensityUtils.dp2px(15f),
                    com.xuexiang.xui.utils.DensityUtils.dp2px(6f),
                    com.xuexiang.xui.utils.DensityUtils.dp2px(15f),
                    0
                )
                // Color and bold changes on selection come from TitleColorListener; this view only
                // hosts it.
                titleView.onPagerTitleChangeListener = TitleColorListener(textView)
                // Setting currentItem fires the pager's page-change callbacks, which then update
                // the indicator.
                titleView.setOnClickListener { v -> binding.viewPager.currentItem = index }
                return titleView
            }
        }
        binding.magicIndicator.navigator = navigator
        MagicIndicatorHelper.bind(binding.magicIndicator, binding.viewPager)
    }
}
