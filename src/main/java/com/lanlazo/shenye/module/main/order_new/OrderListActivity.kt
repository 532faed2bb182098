/*
 * Builds a tabbed order list in which six pages, each an OrderListFragment created with a status
 * argument, sit in a ViewPager under a MagicIndicator tab bar. initView sets the action bar colour
 * and then runs initViewPager. That method fills the titles and fragments in matching order,
 * attaches the adapter, forwards page events to the indicator, builds the indicator, and finally
 * may jump to the tab named in the intent. onEvent keeps an order id from an "order_id" event and
 * uses it on the next "wechat_pay" result to open the pay success page.
 */
package com.lanlazo.shenye.module.main.order_new

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import indicator.MagicIndicatorHelper
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xui.utils.DensityUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityOrderListNewBinding
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.EventBean
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import indicator.IPagerIndicator
import indicator.PagerTitle
import indicator.PagerTitleAdapter
import indicator.ColorTransitionTitleView
import pager.PagesAdapter

class OrderListActivity : BaseActivity<ActivityOrderListNewBinding>() {
    /**
     * titles and fragments are parallel lists, so index i of titles labels fragment i, and the
     * indicator takes its tab count from titles.size.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    private lateinit var commonNavigator: CommonNavigator

    /**
     * Holds the id from the latest "order_id" event until a "wechat_pay" result uses or clears it,
     * and an empty string means none is held.
     */
    var orderId: String = ""

    // 初始化视图
    private fun initViewPager() {
        titles.add("全部")
        titles.add("待付款")
        titles.add("待使用")
        titles.add("已完成")
        titles.add("退款")
        titles.add("已取消")

        // The status arguments do not follow tab order: the fifth tab passes "5", the sixth passes
        // "4", and the first passes an empty string.
        fragments.add(OrderListFragment.newInstance(""))
        fragments.add(OrderListFragment.newInstance("1"))
        fragments.add(OrderListFragment.newInstance("2"))
        fragments.add(OrderListFragment.newInstance("3"))
        fragments.add(OrderListFragment.newInstance("5"))
        fragments.add(OrderListFragment.newInstance("4"))
        val adapter = PagesAdapter(supportFragmentManager, fragments)
        // A limit equal to the page count, which is 6, keeps every fragment attached while the
        // user swipes between tabs.
        binding.viewPager.offscreenPageLimit = fragments.size

        binding.viewPager.adapter = adapter
        // Each scroll, state and selection callback is passed to the indicator so that its line
        // follows the swipe.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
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
            }
        })
        // 初始化Pager Header
        initMagicIndicator()

        // The "page" extra is a tab index held as a string. For example, "2" selects the third
        // tab, and a missing or empty value leaves the first tab selected.
        val bundle = intent.extras
        if (bundle != null) {
            val page = bundle.getString("page")
            if (page != null && page.isNotEmpty()) {
                binding.viewPager.currentItem = page.toInt()
            }
        }
    }

    private fun initMagicIndicator() {
        // With adjust mode off, each title keeps its own width instead of the bar being split
        // evenly, so the tab row can scroll.
        commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : PagerTitleAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun createIndicatorView(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.5f)
                indicator.setColors(
                    ResUtils.getColor(R.color.color_0B87F2),
                    ResUtils.getColor(R.color.color_6752EA)
                )
                return indicator
            }

            // Each title inflates the shared layout, takes its text from titles[index], and gets
            // 20 dp of horizontal padding and 6 dp of top padding.
            override fun createTitleView(context: Context, index: Int): PagerTitle {
                val titleView = ColorTransitionTitleView(context)
                titleView.setContentView(R.layout.simple_pager_title_layout)
                val textView = titleView.findViewById<TextView>(R.id.title)
                textView.text = titles[index]
                textView.setPadding(
                    DensityUtils.dp2px(20f),
                    DensityUtils.dp2px(6f),
                    DensityUtils.dp2px(20f),
                    0
                )
                // sp2px already converts 16 sp to pixels, so the size is set in PX to avoid
                // scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(16f).toFloat())
                // Each title view gets its own listener bound to its own TextView, so colour
                // changes affect only that tab.
                titleView.setOnPagerTitleChangeListener(TitleColorListener(textView))
                titleView.setOnClickListener { view: View? -> selectPage(index, view) }
                return titleView
            }

            // Setting currentItem fires the page listener above, which moves the indicator to the
            // clicked tab.
            fun selectPage(index: Int, view: View?) {
                binding.viewPager.currentItem = index
            }
        }
        // 给ViewPager绑定MagicIndicator导航切换事件
        binding.magicIndicator.navigator = commonNavigator
        MagicIndicatorHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    /**
     * Sets the colour only when a tab is selected (color_A9B0B9) or deselected (black). Because
     * onEnter and onLeave are empty, the colour switches at once rather than blending during a
     * swipe.
     */
    class TitleColorListener(private val view: TextView) :
        ColorTransitionTitleView.ColorTransitionListener {
        override fun onSelected(index: Int, totalCount: Int) {
            view.setTextColor(ResUtils.getColor(R.color.color_A9B0B9))
        }

        override fun onEnter(
            index: Int,
            totalCount: Int,
            enterPercent: Float,
            leftToRight: Boolean
        ) {
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            view.setTextColor(ResUtils.getColor(R.color.black))
        }

        override fun onLeave(
            index: Int,
            totalCount: Int,
            leavePercent: Float,
            leftToRight: Boolean
        ) {
        }
    }

    override fun onEvent(bean: EventBean?) {
        super.onEvent(bean)
        bean?.let {
            // The event's obj is cast straight to String and replaces any id held before.
            if (it.event == "order_id") {
                orderId = it.obj as String
            }

            if (it.event == "wechat_pay") {
                val status = it.obj as Int
                // Only status 0 opens the success page when an order id is stored; any status
                // except -2 then clears the id so a later result cannot reuse it. Status -2 keeps
                // the id.
                if (status != -2) {
                    if (status == 0 && orderId.isNotEmpty()) {
                        val bundle = Bundle()
                        // The bundle names the target page and carries the stored order id to
                        // MainCompose.
                        bundle.putString("page", "page_pay_success")
                        bundle.putString("orderId", orderId)
                        navigateTo(MainCompose::class.java, bundle)
                    }
                    orderId = ""
                }
            }
        }
    }

    override fun initView() {
        binding.actionBar.setBgColor(R.color.color_EDEDED)
        initViewPager()
    }
}
