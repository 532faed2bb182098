/*
 * Hosts a four-tab pager of casting lists, each a CastingListFragment created with its own status
 * string, plus a search box whose text reaches the lists only through the default EventBus. Every
 * text change posts the current text as "refresh_casting_list2". The search key or the submit
 * button hides the keyboard and posts it as "refresh_casting_list". initView wires the search
 * listeners and then builds the pager, and the pager setup ends by building the tab indicator. The
 * indicator adapter reads the titles list the pager setup fills, so titles must be filled before
 * setupMagicIndicator runs.
 */
package com.lanlazo.shenye.module.main.casting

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
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityCastingListBinding
import com.lanlazo.shenye.utils.http.bean.EventBean
import app.keyboard.KeyboardUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import pager.PagesAdapter
import statusbar.StatusBarUtils

/**
 * 铸造列表
 */
class CastingListActivity : BaseActivity<ActivityCastingListBinding>(), TextWatcher {
    /**
     * titles and fragments are parallel lists: entry i of titles labels page i of fragments.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    private var navigator: CommonNavigator? = null

    /**
     * Handles both the search key and enter, acting only on key release so one press posts one
     * event rather than two.
     */
    private fun onSearchKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER)) {
            KeyboardUtils.hideKeyboard(this, v)
            EventBus.getDefault().post(EventBean("refresh_casting_list", binding.search.text.toString()))
        }

        // Returning false leaves the key event unconsumed, so the text field still handles it in
        // the usual way.
        return false
    }

    private fun onSubmitClick(view: View) {
        KeyboardUtils.hideKeyboard(this, view)
        EventBus.getDefault().post(EventBean("refresh_casting_list", binding.search.text.toString()))
    }

    override fun initView() {
        StatusBarUtils.setStatusBarMode(this, false)
        binding.search.addTextChangedListener(this)
        binding.search.setOnKeyListener { v, keyCode, event -> onSearchKey(v, keyCode, event) }
        binding.submit.setOnClickListener { view -> onSubmitClick(view) }
        setupViewPager()
    }

    fun setupViewPager() {
        titles.add("全部")
        titles.add("可合成")
        titles.add("权益NFR")
        titles.add("勋章NFR")
        // Tab order maps to status strings: "" for the first tab, then "1", "2" and "3", each
        // passed to the fragment's request.
        fragments.add(CastingListFragment.newInstance(""))
        fragments.add(CastingListFragment.newInstance("1"))
        fragments.add(CastingListFragment.newInstance("2"))
        fragments.add(CastingListFragment.newInstance("3"))
        val adapter = PagesAdapter(supportFragmentManager, fragments)
        // A limit equal to the page count keeps all four fragments alive, so each keeps its loaded
        // list and stays able to react to search events.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter
        // Forwards each pager scroll and selection callback to the indicator so the line and title
        // styles follow the swipe.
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
        setupMagicIndicator()
    }

    fun setupMagicIndicator() {
        navigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        navigator!!.isAdjustMode = true
        val adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 22dp width set below rather than at the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 22.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                // Accelerating the start and decelerating the end moves the line's two ends at
                // different speeds, so it stretches and then shrinks during a swipe.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ResUtils.getColor(R.color.color_2720DE), ResUtils.getColor(R.color.color_6F00FC))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                titleView.setContentView(R.layout.simple_pager_title_layout)
                val textView: TextView = titleView.findViewById(R.id.title)
                textView.text = titles[index]
                textView.setPadding(DensityUtils.dp2px(10f), DensityUtils.dp2px(6f), DensityUtils.dp2px(10f), 0)
                // Bold or normal text is applied per title by TitleStyleListener when that title
                // is selected or deselected.
                titleView.setOnPagerTitleChangeListener(TitleStyleListener(textView))
                // Tapping a title jumps the pager to the page with the same index.
                titleView.setOnClickListener { binding.viewPager.currentItem = index }
                return titleView
            }
        }
        navigator!!.adapter = adapter
        binding.magicIndicator.navigator = navigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * Posts on every change, including each keystroke and deletion; receivers only store this
     * keyword, so typing alone never reloads a list.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        EventBus.getDefault().post(EventBean("refresh_casting_list2", binding.search.text.toString()))
    }

    override fun afterTextChanged(p0: Editable?) {

    }
}
