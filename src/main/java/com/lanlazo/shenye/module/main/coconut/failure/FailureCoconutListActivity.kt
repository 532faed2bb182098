/*
 * Builds a two-tab screen: a ViewPager holding two FailureDigitalFragment pages and a
 * MagicIndicator tab strip bound to it. initView sets the action bar and a click handler, then
 * initViewPager fills titles and fragments and calls initMagicIndicator. The navigator adapter
 * reads titles for its tab count and labels, and the pager shows fragments by index. Both lists
 * must therefore stay the same length and in matching order. Swipes are forwarded from the pager
 * to the indicator, and tapping a tab title sets the pager's current item.
 */
package com.lanlazo.shenye.module.main.coconut.failure

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.buildins.UIUtil
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityCoconutListBinding
import com.lanlazo.shenye.ui.MainCompose
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import pager.PagesAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class FailureCoconutListActivity : BaseActivity<ActivityCoconutListBinding>() {
    /**
     * Created in initMagicIndicator; stays null until then.
     */
    private var navigator: CommonNavigator? = null
    /**
     * Tab labels, indexed in step with fragments; getCount and getTitleView read this list.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        binding.actionBar.setTitleText("失效订单", true)
        // Opens MainCompose with "page" set to "page_read_name" in the extras.
        binding.readName.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("page", "page_read_name")
            navigateTo(MainCompose::class.java, bundle)
        }

        initViewPager()
    }

    private fun initViewPager() {
        titles.add("已使用")
        titles.add("已退款")
        // Each page is the same fragment class with a different status string, which it sends with
        // its list request.
        fragments.add(FailureDigitalFragment.newInstance("2"))
        fragments.add(FailureDigitalFragment.newInstance("3"))

        val pagesAdapter = PagesAdapter(supportFragmentManager, fragments)
        // With the limit equal to the page count (2), both pages stay loaded, so switching tabs
        // does not rebuild a page or reload its list.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.setAdapter(pagesAdapter)
        // Passes scroll state, offset and selection to the indicator, so the line and title colors
        // follow the swipe.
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

        // Runs after the pager and titles are set, because the navigator adapter reads titles when
        // the indicator is given the navigator.
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        navigator = CommonNavigator(this)
        // In adjust mode the navigator splits the strip's width evenly between the titles instead
        // of scrolling them.
        navigator!!.isAdjustMode = true
        navigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth, 30dp, whatever the title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                // The line's leading edge speeds up and its trailing edge slows down, so the line
                // stretches and then shrinks during a swipe.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                // The line takes these colors by page position, in order, and blends between them
                // while scrolling.
                indicator.setColors(
                    ResUtils.getColor(R.color.color_0B87F2),
                    ResUtils.getColor(R.color.color_6752EA)
                )
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                // Each tab inflates its own layout, and the TextView with id title inside it is
                // styled here.
                titleView.setContentView(R.layout.simple_pager_title_layout)
                val titleText = titleView.findViewById<TextView>(R.id.title)
                titleText.text = titles[index]
                titleText.setPadding(
                    DensityUtils.dp2px(10.0f), DensityUtils.dp2px(6.0f),
                    DensityUtils.dp2px(10.0f), 0
                )
                // sp2px already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
                // scaling it twice.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(16.0f).toFloat())
                titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    // Enter and leave do nothing, so a title's color and weight change only when
                    // it becomes selected or deselected.
                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        titleText.setTextColor(ResUtils.getColor(R.color.textDefault222))
                        titleText.paint.isFakeBoldText = true
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleText.setTextColor(ResUtils.getColor(R.color.textDefault555))
                        titleText.paint.isFakeBoldText = false
                    }
                })
                // Setting currentItem makes the pager report the new page, and the indicator moves
                // to the tapped tab.
                titleView.setOnClickListener { binding.viewPager.currentItem = index }
                return titleView
            }
        }
        binding.magicIndicator.setNavigator(navigator)
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }
}
