/*
 * Shows two pages of integral-transfer records in a ViewPager, with a MagicIndicator tab strip
 * above it. initView calls setupViewPager, which fills titles and fragments in parallel, installs
 * the pager adapter and forwards page-change callbacks to the indicator, then calls
 * setupMagicIndicator. That method builds the tabs from the same titles list and binds indicator
 * and pager. Tab i switches the pager to fragment i, so the two lists must keep the same length
 * and order. Each page is an IntegralRecordListFragment, created with type "1" or "2".
 */
package com.lanlazo.shenye.module.main.give

import android.content.Context
import android.util.TypedValue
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import pager.PagesAdapter

class IntegralRecordListActivity : BaseActivity<ActivityNfrListBinding>() {
    /**
     * Tab labels; index i labels fragments[i], and the navigator adapter reads its count from this
     * list.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    /**
     * Null until setupMagicIndicator runs; it is read only inside that method.
     */
    private var navigator: CommonNavigator? = null
    override fun initView() {
        binding!!.actionBar.setTitleText("积分转赠记录", true)
        setupViewPager()
    }

    /**
     * 初始化ViewPager
     */
    fun setupViewPager() {
        // Titles and fragments are added in matching order, so the first title goes with type "1"
        // and the second with type "2".
        titles.add("我的转出")
        titles.add("我的获赠")

        // The type string becomes the fragment's adapter direction and the filter sent with its
        // record request.
        fragments.add(IntegralRecordListFragment.newInstance("1"))
        fragments.add(IntegralRecordListFragment.newInstance("2"))

        //创建ViewPager适配器
        val myPagerAdapter = PagesAdapter(supportFragmentManager, fragments)
        // With the limit equal to the page count (2), both pages stay attached, so switching tabs
        // does not recreate the other fragment and reload its list from page 1.
        binding!!.viewPager.offscreenPageLimit = fragments.size
        binding!!.viewPager.adapter = myPagerAdapter
        //页面过渡监听器
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                binding!!.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding!!.magicIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                binding!!.magicIndicator.onPageSelected(position)
            }
        })
        // Runs after the pager already has its adapter, so the binding at the end of
        // setupMagicIndicator links to a pager that holds both pages.
        setupMagicIndicator()
    }

    /**
     * 初始化MagicIndicator
     */
    fun setupMagicIndicator() {
        navigator = CommonNavigator(this)
        navigator!!.setAdjustMode(true)
        navigator!!.setAdapter(object : CommonNavigatorAdapter() {
            // Matches the pager's page count only while titles and fragments have the same size.
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(
                context: Context,
                position: Int
            ): IPagerTitleView {
                val titleView =
                    CommonPagerTitleView(context)
                // The inflated layout must contain a TextView with id title; otherwise the lookup
                // below returns null and setting its text throws.
                titleView.setContentView(R.layout.simple_pager_title_layout)
                val titleTextView =
                    titleView.findViewById<TextView>(R.id.title)
                titleTextView.text = titles[position]
                titleTextView.setPadding(
                    DensityUtils.dp2px(10f),
                    DensityUtils.dp2px(6f), DensityUtils.dp2px(10f), 0
                )
                // The size is converted from sp to pixels by DensityUtils and then set with
                // COMPLEX_UNIT_PX, so the TextView does not scale it a second time.
                titleTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    DensityUtils.sp2px(16f).toFloat()
                )

                // Colour changes on select and deselect are handled by TitleColorListener, which
                // holds this title's TextView.
                titleView.setOnPagerTitleChangeListener(TitleColorListener(titleTextView))
                // Tapping a title selects the page at the same position, and the pager's callbacks
                // then move the indicator.
                titleView.setOnClickListener { view ->
                    binding!!.viewPager.currentItem = position
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator =
                    LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed width set below rather than at the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                // Underline is 1 unit high, 30 wide, with corner radius 2, each converted through
                // UIUtil.dip2px with the context.
                indicator.setLineHeight(
                    UIUtil.dip2px(
                        context,
                        1.0
                    ).toFloat()
                )
                indicator.setLineWidth(
                    UIUtil.dip2px(
                        context,
                        30.0
                    ).toFloat()
                )
                indicator.setRoundRadius(
                    UIUtil.dip2px(
                        context,
                        2.0
                    ).toFloat()
                )
                // Different interpolators for the start and end edges make the two edges move at
                // different speeds during a swipe, so the line stretches and then shrinks.
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(1.0f))
                // Supplies one gradient colour per page, taken from the app's colour resources.
                indicator.setColors(
                    ResUtils.getColor(R.color.color_0B87F2),
                    ResUtils.getColor(R.color.color_6752EA)
                )
                return indicator
            }
        })
        binding!!.magicIndicator.setNavigator(navigator)
        // Links the indicator to this pager so that it reflects the pager's position.
        ViewPagerHelper.bind(
            binding!!.magicIndicator,
            binding!!.viewPager
        )
    }
}
