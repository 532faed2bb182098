/*
 * Shows four DigitalBoxFragment pages in a ViewPager under a MagicIndicator tab strip. Each page
 * gets a different status string and its own tab title. The titles and fragments lists are filled
 * in the same order, so index i of one matches index i of the other, and the navigator adapter
 * builds each tab from titles. Swipes are passed on to the indicator, and a tap on a tab sets the
 * ViewPager item. An optional "action_coupon_type" intent extra chooses the first tab, and a
 * separate read-name view opens MainCompose.
 */
package com.lanlazo.shenye.module.main.order_digital_box

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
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
import com.lanlazo.shenye.databinding.ActivityCoconutListBinding
import com.lanlazo.shenye.ui.MainCompose
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import pager.PagesAdapter

class DigitalBoxListActivity : BaseActivity<ActivityCoconutListBinding>() {
    /**
     * This stays null until initIndicator runs, and it is then dereferenced with !!.
     */
    private var navigator: CommonNavigator? = null
    /**
     * Runs parallel to fragments: titles[i] is the label of the tab for fragments[i].
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun initView() {
        binding.actionBar.setTitleText("我的宝箱权益", true)
        binding.readName.setOnClickListener {
            Bundle().apply {
                // Passes a "page" extra to MainCompose in the bundle given to navigateTo.
                putString("page", "page_read_name")
                navigateTo(MainCompose::class.java, this)
            }
        }
        initViewPager()
    }

    private fun initViewPager() {
        titles.add("全部权益")
        titles.add("待使用")
        titles.add("已使用")
        titles.add("已失效")
        // An empty status is used for the all-items tab, and "1" to "3" are used for the three
        // filtered tabs that follow.
        fragments.add(DigitalBoxFragment.newInstance(""))
        fragments.add(DigitalBoxFragment.newInstance("1"))
        fragments.add(DigitalBoxFragment.newInstance("2"))
        fragments.add(DigitalBoxFragment.newInstance("3"))
        val adapter = PagesAdapter(supportFragmentManager, fragments)
        // With a limit of 4, all four pages stay alive. Each tab therefore keeps its loaded list
        // and page counter when the user moves between tabs.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter
        // Every scroll-state, offset and selection event is passed to the indicator, so the line
        // and the title styles follow a swipe.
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
        // This runs after the adapter is set, so the navigator can bind to a ViewPager that
        // already holds its pages.
        initIndicator()
        if (intent.extras != null) {
            // The extra is a zero-based tab index and defaults to 0. For example, 2 opens the
            // third tab. ViewPager clamps a value outside 0..3 to the nearest page.
            binding.viewPager.currentItem = intent.extras!!.getInt("action_coupon_type", 0)
        }
    }

    private fun initIndicator() {
        navigator = CommonNavigator(this)
        // Adjust mode spreads the four titles evenly across the strip's width instead of letting
        // it scroll.
        navigator!!.setAdjustMode(true)
        navigator!!.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // The line has an exact size of 30dp by 2dp. The accelerating start and
                // decelerating end make its leading edge set off slowly and its trailing edge
                // settle gently during a swipe.
                val indicator = LinePagerIndicator(context)
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0).toFloat())
                indicator.setLineWidth(UIUtil.dip2px(context, 30.0).toFloat())
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0).toFloat())
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                indicator.setColors(
                    ResUtils.getColor(R.color.color_0B87F2),
                    ResUtils.getColor(R.color.color_6752EA)
                )
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val titleView = CommonPagerTitleView(context)
                titleView.setContentView(R.layout.simple_pager_title_layout)
                // The cast assumes simple_pager_title_layout holds a TextView with the id title.
                val titleText = titleView.findViewById<View>(R.id.title) as TextView
                titleText.text = titles[index]
                titleText.setPadding(
                    DensityUtils.dp2px(10f),
                    DensityUtils.dp2px(6f),
                    DensityUtils.dp2px(10f),
                    0
                )
                // Sixteen sp is converted to pixels and set with the pixel unit, so the size
                // follows the user's font scale only once.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(16f).toFloat())
                // Each title gets its own listener that holds its TextView, so selecting a tab
                // restyles only that tab's text.
                titleView.setOnPagerTitleChangeListener(TitleStyleListener(titleText))
                // A tap only changes the ViewPager item. The indicator and the title styles then
                // follow through the page-change callbacks.
                titleView.setOnClickListener { binding.viewPager.currentItem = index }
                return titleView
            }
        })
        binding.magicIndicator.setNavigator(navigator)
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    /**
     * A nested class, not an inner one, so it holds only the TextView it styles and no reference
     * to the activity.
     */
    class TitleStyleListener(private val titleText: TextView) :
        CommonPagerTitleView.OnPagerTitleChangeListener {

        @SuppressLint("UseCompatLoadingForDrawables", "ResourceAsColor")
        override fun onDeselected(index: Int, totalCount: Int) {
            // This is the deselected style, grey and not bold. The in-between callbacks onLeave and
            // onEnter are empty, so the style switches in one step rather than blending during a
            // swipe.
            titleText.setTextColor(ResUtils.getColor(R.color.textDefault555))
            titleText.paint.isFakeBoldText = false
        }

        @SuppressLint("UseCompatLoadingForDrawables", "ResourceAsColor")
        override fun onLeave(
            index: Int,
            totalCount: Int,
            enterPercent: Float,
            leftToRight: Boolean
        ) {
        }

        @SuppressLint("UseCompatLoadingForDrawables", "ResourceAsColor")
        override fun onSelected(index: Int, totalCount: Int) {
            // The selected style uses the darker text color and fake bold, set all at once when a
            // page becomes selected.
            titleText.setTextColor(ResUtils.getColor(R.color.textDefault222))
            titleText.paint.isFakeBoldText = true
        }

        override fun onEnter(
            index: Int,
            totalCount: Int,
            leavePercent: Float,
            leftToRight: Boolean
        ) {
        }


    }

    override fun onResume() {
        // Adds nothing beyond the base activity's onResume.
        super.onResume()
    }

}
