/*
 * Hosts the smelting asset list as four swipeable tabs under a search bar, each tab a
 * SmeltingListFragment created with its own status code. Search input reaches the fragments only
 * through EventBus: pressing search or enter, or tapping the submit button, posts
 * "refresh_casting_list" with the current text, while every keystroke posts
 * "refresh_casting_list2". The ViewPager and the MagicIndicator strip are kept in step both ways:
 * page callbacks are forwarded to the indicator, and tapping a title sets the pager's current
 * item. initView must run setupViewPager, which fills the lists before setupNavigator reads them.
 */
package com.lanlazo.shenye.module.main.smelting

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityCastingListBinding
import com.lanlazo.shenye.utils.http.bean.EventBean
import indicator.MagicIndicatorHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.format.DensityUtils
import app.keyboard.KeyboardUtils as InputMethodUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import indicator.IPagerIndicator
import indicator.PagerTitle
import indicator.PagerTitleAdapter
import org.greenrobot.eventbus.EventBus
import pager.PagesAdapter
import statusbar.StatusBarUtils
import indicator.ColorTransitionTitleView

class SmeltingListActivity : BaseActivity<ActivityCastingListBinding>(), TextWatcher {

    /**
     * Tab labels, matched by index to the fragments list, so both lists must be filled in the same
     * order.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    private var navigator: CommonNavigator? = null

    override fun initView() {
        StatusBarUtils.setStatusBarLightMode(this, false)
        binding.actionBar.setTitleText("神椰熔炉", true)
        binding.bg.setBackgroundResource(R.mipmap.bg_smelting_list)
        binding.viewBg.setBackgroundColor(ResUtils.getColor(R.color.color_120402))
        binding.search.setHint("请搜索资产名称")
        binding.search.addTextChangedListener(this)
        // Fires on key release only, so one press of enter or search sends one search event rather
        // than two.
        binding.search.setOnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP &&
                (keyCode == KeyEvent.KEYCODE_SEARCH
                        || keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                InputMethodUtils.hideSoftInput(this, view)
                EventBus.getDefault().post(
                    EventBean(
                        "refresh_casting_list",
                        binding.search.text.toString()
                    )
                )
            }
            // Returning false leaves the key event unconsumed, so the field still handles the key
            // normally.
            return@setOnKeyListener false
        }
        // Does the same as the enter and search keys, so both ways of searching reload the lists
        // with the same keyword.
        binding.submit.setOnClickListener { view ->
            InputMethodUtils.hideSoftInput(this, view)
            EventBus.getDefault().post(
                EventBean(
                    "refresh_casting_list",
                    binding.search.text.toString()
                )
            )
        }

        setupViewPager()
    }

    /**
     * Both lists are appended to and never cleared, so calling this twice would double the tabs.
     */
    private fun setupViewPager() {

        titles.add("全部")
        titles.add("可销毁")
        titles.add("权益NFR")
        titles.add("勋章NFR")

        // The status codes "", "1", "2" and "3" line up with the four titles above, so a title and
        // its fragment share an index.
        fragments.add(SmeltingListFragment.newInstance(""))
        fragments.add(SmeltingListFragment.newInstance("1"))
        fragments.add(SmeltingListFragment.newInstance("2"))
        fragments.add(SmeltingListFragment.newInstance("3"))

        val pagesAdapter = PagesAdapter(supportFragmentManager, fragments)
        // With the limit equal to the page count (4), no tab's fragment is torn down when it goes
        // off screen.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = pagesAdapter
        // Forwards every scroll phase to the indicator so the underline and title colours follow a
        // drag as it happens.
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
        setupNavigator()
    }

    private fun setupNavigator() {
        navigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        navigator!!.setAdjustMode(true)
        val pagerTitleAdapter: PagerTitleAdapter = object : PagerTitleAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, i: Int): PagerTitle {
                val simplePagerTitleView = ColorTransitionTitleView(context)
                simplePagerTitleView.setContentView(R.layout.simple_pager_title_layout)
                val textView = simplePagerTitleView.findViewById<View>(R.id.title) as TextView
                textView.text = titles[i]
                val dp10 = com.xuexiang.xui.utils.DensityUtils.dp2px(10f)
                val dp6 = com.xuexiang.xui.utils.DensityUtils.dp2px(6f)
                // Pads each title by 10dp on both sides and 6dp on top, with none at the bottom.
                textView.setPadding(dp10, dp6, dp10, 0)
                simplePagerTitleView.setOnPagerTitleChangeListener(
                    TitleColorListener(
                        textView
                    )
                )
                // Captures the tab index i, so tapping a title jumps the pager to the matching
                // page.
                simplePagerTitleView.setOnClickListener { view ->
                    binding.viewPager.currentItem = i
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed 22dp line width, whatever the
                // title's text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setLineHeight(DensityUtils.dip2px(context, 3.0))
                indicator.setLineWidth(DensityUtils.dip2px(context, 22.0))
                indicator.setRoundRadius(DensityUtils.dip2px(context, 2.0))
                // The line's edges move at different rates, accelerating at the start and
                // decelerating at the end, so it stretches while sliding between tabs.
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                indicator.setColors(
                    ResUtils.getColor(R.color.color_2720DE),
                    ResUtils.getColor(R.color.color_6F00FC)
                )
                return indicator
            }
        }
        navigator!!.setAdapter(pagerTitleAdapter)
        binding.magicIndicator.setNavigator(navigator)
        MagicIndicatorHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Sends the text on every change, so each fragment always holds the current keyword, but it
     * does not reload, unlike "refresh_casting_list".
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        EventBus.getDefault().post(
            EventBean(
                "refresh_casting_list2",
                binding.search.text.toString()
            )
        )
    }

}
