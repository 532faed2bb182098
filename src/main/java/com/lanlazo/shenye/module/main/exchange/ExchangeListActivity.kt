/*
 * Hosts the exchange list as six swipeable pages, with a scrolling row of custom tab titles and a
 * search box. initTabs builds the titles and their fragments in matching order and gives the
 * fragments to the ViewPager. It then builds the indicator, whose getTitleView reads tabTitles by
 * index. A search key press in the search box posts a refresh_exchange_list EventBus event
 * carrying the typed text. ExchangeListCoCoFragment.onEvent takes that text as its keyword and
 * reloads from page 1.
 */
package com.lanlazo.shenye.module.main.exchange

import android.content.Context
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.xuexiang.xui.utils.DensityUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityExchangeListBinding
import com.lanlazo.shenye.utils.http.bean.EventBean
import app.keyboard.KeyboardUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import pager.PagesAdapter

class ExchangeListActivity : BaseActivity<ActivityExchangeListBinding>() {
    /**
     * fragments and tabTitles are parallel lists: entry i of one is the page for title i of the
     * other, so both must grow together and in the same order.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()
    private var commonNavigator: CommonNavigator? = null

    override fun initView() {
        initTabs()
        // Only the key-up of the search or enter key acts, so a single press hides the keyboard
        // and posts one event.
        binding.search.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            if ((event.action == KeyEvent.ACTION_UP)
                && (keyCode == KeyEvent.KEYCODE_SEARCH
                        || keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                KeyboardUtils.hideSoftInput(this, v)
                EventBus.getDefault().post(EventBean("refresh_exchange_list", binding.search.text.toString()))
            }
            // Returning false leaves the key event unconsumed, so the view's own key handling
            // still runs.
            false
        }
    }

    /**
     * 初始化tab页
     */
    private fun initTabs() {
        tabTitles.add("全部")
        tabTitles.add("CoCo兑换")
        tabTitles.add("实物奖品")
        tabTitles.add("NFR")
        tabTitles.add("线上权益")
        tabTitles.add("盲盒优惠券")
        // Each newInstance argument is the value for the tab at the same position in tabTitles;
        // only the second tab uses ExchangeListCoCoFragment, with "4".
        fragments.add(ExchangeListFragment.newInstance(""))
        fragments.add(ExchangeListCoCoFragment.newInstance("4"))
        fragments.add(ExchangeListFragment.newInstance("1"))
        fragments.add(ExchangeListFragment.newInstance("2"))
        fragments.add(ExchangeListFragment.newInstance("3"))
        fragments.add(ExchangeListFragment.newInstance("5"))
        val pagesAdapter = PagesAdapter(supportFragmentManager, fragments)
        // With the limit equal to the page count, the ViewPager keeps every page it has created
        // instead of destroying pages far from the current one.
        binding.viewPager.setOffscreenPageLimit(fragments.size)
        binding.viewPager.setAdapter(pagesAdapter)
        // The page listener forwards scroll offset, selection and scroll state to the indicator,
        // so the title row follows swipes.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
            }
        })
        initIndicator()
    }

    /**
     * 初始化集市tab
     */
    private fun initIndicator() {
        commonNavigator = CommonNavigator(this)
        // Adjust mode off keeps titles at their natural width, so the row scrolls instead of
        // spreading all six titles across the screen width.
        commonNavigator!!.setAdjustMode(false)
        commonNavigator!!.setAdapter(object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                val colorModeTitle = CommonPagerTitleView(context)
                colorModeTitle.setContentView(R.layout.simple_pager_title_layout_exchange_bazaar)
                val titlesBackgroundLayout = colorModeTitle.findViewById<TextView>(R.id.title)
                val ivTitleBackground = colorModeTitle.findViewById<ImageView>(R.id.image)
                titlesBackgroundLayout.text = tabTitles[index]
                // The title starts at 16 sp; ExchangeTitleStyleListener then switches between 16
                // sp for the selected tab and 15 sp for the others.
                titlesBackgroundLayout.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(16f).toFloat())
                colorModeTitle.setPadding(
                    DensityUtils.dp2px(15f),
                    DensityUtils.dp2px(6f),
                    DensityUtils.dp2px(15f),
                    0
                )
                colorModeTitle.setOnPagerTitleChangeListener(
                    ExchangeTitleStyleListener(
                        titlesBackgroundLayout,
                        ivTitleBackground
                    )
                )

                // Tapping a title selects its page; the lambda captures index, so each title opens
                // its own page.
                colorModeTitle.setOnClickListener { v: View? ->
                    binding.viewPager.setCurrentItem(
                        index
                    )
                }
                return colorModeTitle
            }

            override fun getCount(): Int {
                return tabTitles.size
            }

            // No indicator is drawn; the selected tab is marked only by its title styling and its
            // image.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }
        })
        binding.magicIndicator.setNavigator(commonNavigator)
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }
}
