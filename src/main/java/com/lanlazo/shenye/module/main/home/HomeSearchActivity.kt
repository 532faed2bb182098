/*
 * Runs a search screen. A text field and a submit button post the query over EventBus as
 * "refresh_home_search", and four SearchListFragment pages, each with its own category argument,
 * reload with it. A MagicIndicator tab bar follows the ViewPager. initView wires the input
 * handlers and then calls setupViewPager, which fills titles and fragments before it calls
 * setupIndicator, so the navigator adapter reads filled lists. The tabs and pager appear after a
 * search and hide again when the echoed query is tapped.
 */
package com.lanlazo.shenye.module.main.home

import android.content.Context
import android.util.TypedValue
import android.view.KeyEvent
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
import com.lanlazo.shenye.databinding.ActivityHomeSearchBinding
import com.lanlazo.shenye.utils.http.bean.EventBean
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import pager.PagesAdapter
import org.greenrobot.eventbus.EventBus
import router.Router
import app.keyboard.KeyboardUtils

class HomeSearchActivity : BaseActivity<ActivityHomeSearchBinding>() {

    private var commonNavigator: CommonNavigator? = null
    /**
     * titles and fragments run in parallel: titles[i] labels the page fragments[i]. The tab count
     * comes from titles and the page count from the adapter over fragments, so both lists must
     * grow together.
     */
    private val titles: ArrayList<String> = ArrayList()
    private val fragments: ArrayList<Fragment> = ArrayList()
    fun setupViewPager() {
        titles.add("全部")
        titles.add("数字宝箱")
        titles.add("积分集市")
        titles.add("NFR发行")

        // The argument becomes the page's category. The empty string for the first tab becomes a
        // null searchType in SearchListFragment.loadData, so that page searches without a category
        // filter.
        fragments.add(SearchListFragment.newInstance(""))
        fragments.add(SearchListFragment.newInstance("1"))
        fragments.add(SearchListFragment.newInstance("2"))
        fragments.add(SearchListFragment.newInstance("3"))

        val adapter = PagesAdapter(supportFragmentManager, fragments)
        // The limit equals the page count, 4, so all four fragments stay created and each one is
        // alive to take the search event, not only the visible page and its neighbours.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter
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
        setupIndicator()

        // The optional "page" extra picks the starting tab and must be a decimal index from 0 to
        // 3. For example, "2" opens the third tab. A missing or empty extra leaves page 0.
        val extras = intent.extras
        if (extras != null) {
            val s = extras.getString("page") ?: ""
            if (s.isNotEmpty()) {
                binding.viewPager.currentItem = s.toInt()
            }
        }
    }


    fun setupIndicator() {
        commonNavigator = CommonNavigator(this)
        commonNavigator!!.setAdjustMode(true);
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            // MODE_EXACTLY keeps the line at a fixed 30dp by 2dp, whatever the title width. The
            // accelerating start and decelerating end make its two ends move at different speeds,
            // so the line stretches and then shrinks between tabs. The two colours are handed out
            // to the tabs in turn and blended while scrolling.
            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.0f)
                indicator.setColors(ResUtils.getColor(R.color.color_0B87F2), ResUtils.getColor(R.color.color_6752EA))
                return indicator
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView? {
                val titleView = CommonPagerTitleView(context)
                titleView.setContentView(R.layout.simple_pager_title_layout);

                // The listener and click handler below capture view and i, so each title view
                // keeps its own text and page index.
                val view = titleView.findViewById<TextView>(R.id.title)
                view.text = titles[i]
                view.setPadding(DensityUtils.dp2px(10f), DensityUtils.dp2px(6f), DensityUtils.dp2px(10f), 0)
                // The size is already in pixels from DensityUtils.sp2px, so the unit must be PX, not SP.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(16f).toFloat())
                titleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        // Called for a tab losing selection (grey text). onSelected is called for the
                        // selected tab (black). The scroll callbacks onLeave and onEnter are left empty, so
                        // colour switches without blending.
                        override fun onDeselected(index: Int, total: Int) {
                            view.setTextColor(ResUtils.getColor(R.color.color_A9B0B9))
                        }

                        override fun onLeave(
                            index: Int,
                            total: Int,
                            positionOffset: Float,
                            leftToRight: Boolean
                        ) {

                        }

                        override fun onSelected(index: Int, total: Int) {
                            view.setTextColor(ResUtils.getColor(R.color.black))
                        }

                        override fun onEnter(
                            index: Int,
                            total: Int,
                            positionOffset: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    }

                // A tab tap switches the page directly and hides any keyboard that the search
                // field left open.
                titleView.setOnClickListener {
                    binding.viewPager.currentItem = i
                    KeyboardUtils.hideSoftInput(context, it)
                }
                return titleView
            }

        }

        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun initView() {
        // Clearing focus means the next tap on the field fires the focus listener again, which
        // hides the echoed query.
        binding.submit.setOnClickListener {
            KeyboardUtils.hideSoftInput(this, it)
            binding.search.clearFocus()
            binding.magicIndicator.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
            // The echo is shown only for a non-empty query, but the event is posted either way, so
            // an empty search reloads every page with an empty keyword.
            if (binding.search.text.toString().isNotEmpty()) {
                binding.searchContent.visibility = View.VISIBLE
                binding.searchContent.text = binding.search.text.toString()
            }

            EventBus.getDefault().post(EventBean("refresh_home_search", binding.search.text.toString()));

        }
        // Key codes 66 and 84 are Enter and Search. Acting only on ACTION_UP posts once per press,
        // not on both down and up. Returning false lets the field still handle the key. Unlike
        // submit, this path keeps focus on the field.
        binding.search.setOnKeyListener { v, keyCode, event ->
            val action = event.action  //获取事件
            if (action == KeyEvent.ACTION_UP && (keyCode == 66 || keyCode == 84)
            ) {//如果回车 | 搜索
                KeyboardUtils.hideSoftInput(this, v)
                binding.magicIndicator.visibility = View.VISIBLE
                binding.viewPager.visibility = View.VISIBLE
                if (binding.search.text.toString().isNotEmpty()) {
                    binding.searchContent.visibility = View.VISIBLE
                    binding.searchContent.text = binding.search.text.toString()
                }
                EventBus.getDefault().post(EventBean("refresh_home_search", binding.search.text.toString()));

            }

            false
        }
        // Gaining focus hides the echo. Losing focus leaves it as it is.
        binding.search.setOnFocusChangeListener { view, b ->
            if (b) {
                binding.searchContent.visibility = View.GONE
            }
        }
        // Tapping the echo returns the screen to its starting state: both texts are cleared, tabs
        // and pager are hidden, and the field gets focus and the keyboard. The pages keep their
        // last results, only hidden.
        binding.searchContent.setOnClickListener {
            binding.searchContent.visibility = View.GONE
            binding.search.requestFocus()
            KeyboardUtils.showSoftInput(this, binding.search)
            binding.searchContent.text = ""
            binding.search.setText("")
            binding.magicIndicator.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
        }
        // Must run once per instance, because setupViewPager appends to titles and fragments, and
        // a second call would add the four pages again.
        setupViewPager()
    }


    companion object {
        /**
         * 启动当前Activity
         */
        fun start() {
            Router.startActivity(HomeSearchActivity::class.java)
        }

        /**
         * open is the same as start.
         */
        fun open() = start()
    }
}
