/*
 * Builds a two-tab record screen: each tab is an NFRListFragment created with type "1" or "2",
 * hosted in a ViewPager with a MagicIndicator tab bar above it. initView sets the action bar title
 * and then builds the pager, which in turn builds the indicator, so the pager already has its
 * adapter when the indicator is bound to it. titles and fragments are parallel lists: the title at
 * an index labels the fragment at the same index, and the navigator's page count is read from
 * titles.size.
 */
package com.lanlazo.shenye.module.main.nfr

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityNfrListBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import pager.PagesAdapter

class NFRListActivity : BaseActivity<ActivityNfrListBinding>() {

    /**
     * Filled once in initViewPager; it must keep the same length and order as fragments, because
     * getTitleView indexes it by page position.
     */
    private val titles: ArrayList<String> = ArrayList<String>()
    private val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    private var navigator: CommonNavigator? = null

    override fun initView() {
        binding.actionBar.setTitleText("资产转赠记录", true)
        initViewPager()
    }

    /**
     * Appends to titles and fragments, so calling it a second time would double the tabs.
     */
    private fun initViewPager() {
        titles.add("我的转出")
        titles.add("我的获赠")

        // The string passed here becomes the fragment's "type" argument, which picks the record
        // list that fragment requests.
        fragments.add(NFRListFragment.newInstance("1"))
        fragments.add(NFRListFragment.newInstance("2"))

        val adapter = PagesAdapter(supportFragmentManager, fragments)
        // A limit equal to the page count (2) keeps both fragments alive, so switching tabs does
        // not rebuild a list and fetch it again.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter
        // Forwards each scroll event to the indicator so that its line and title colors follow the
        // swipe.
        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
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
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        navigator = CommonNavigator(this)
        // Adjust mode spreads the titles across the bar's width instead of letting them scroll.
        navigator!!.setAdjustMode(true)
        navigator!!.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, not at the
                // title's width. The two interpolators make its ends move at different rates as it
                // slides.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setLineHeight(UIUtil.dip2px(context, 1.0).toFloat())
                indicator.setLineWidth(UIUtil.dip2px(context, 30.0).toFloat())
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0).toFloat())
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(1.0f))
                // One color for each page position, blended as the line moves between tabs.
                indicator.setColors(
                    ResUtils.getColor(R.color.color_0B87F2),
                    ResUtils.getColor(R.color.color_6752EA)
                )
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val titleView = CommonPagerTitleView(context)
                titleView.setContentView(com.lanlazo.shenye.R.layout.simple_pager_title_layout)
                // The cast assumes simple_pager_title_layout holds a TextView with id title.
                val view = titleView.findViewById<View>(com.lanlazo.shenye.R.id.title) as TextView
                view.setText(titles[index])
                view.setPadding(DensityUtils.dp2px(10f), DensityUtils.dp2px(6f), DensityUtils.dp2px(10f), 0)
                // The 16sp size is converted to pixels here, so the unit passed is
                // COMPLEX_UNIT_PX.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(16f).toFloat())
                // The title turns grey when it is deselected and black when it is selected.
                titleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onDeselected(index: Int, total: Int) {
                        view.setTextColor(ResUtils.getColor(R.color.color_A9B0B9))
                    }

                    override fun onLeave(index: Int, total: Int, percent: Float, left: Boolean) {

                    }

                    override fun onSelected(index: Int, total: Int) {
                        view.setTextColor(ResUtils.getColor(R.color.black))
                    }

                    override fun onEnter(index: Int, total: Int, percent: Float, left: Boolean) {

                    }
                })
                // Tapping a title moves the pager to that index, and the scroll listener then
                // passes the change to the indicator.
                titleView.setOnClickListener {
                    binding.viewPager.setCurrentItem(
                        index
                    )
                }
                return titleView
            }
        })
        binding.magicIndicator.setNavigator(navigator)
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }
}
