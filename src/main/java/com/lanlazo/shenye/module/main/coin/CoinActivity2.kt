/*
 * Shows the user's two point balances above a two-tab pager of transaction lists, CoCo first and
 * 椰分 second. initView builds the pager and its MagicIndicator tab strip, then fetches the balances
 * and the points rule in parallel. Each network callback switches to the UI thread before it
 * touches binding. Tab titles are styled through TitleStyleListener, and clicking one switches the
 * pager. Pull-to-refresh posts a "refresh_coin_list" EventBus event and refetches the balances,
 * while the companion functions pass the starting tab as the "index" parameter.
 */
package com.lanlazo.shenye.module.main.coin

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.UserRepository
import net.lucode.hackware.magicindicator.buildins.UIUtil
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityCoin2Binding
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.IntegralBean
import com.lanlazo.shenye.utils.http.bean.MeShowBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.format.PriceFormatter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus
import pager.PagesAdapter
import router.Router
import thread.ThreadUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class CoinActivity2 : BaseActivity<ActivityCoin2Binding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned only in initIndicator, so it must not be read before initPager has run.
     */
    private lateinit var navigator: CommonNavigator

    /**
     * Rule text from loadRule, handed to RuleActivity when the rule button is clicked; it stays
     * empty until a non-empty rule arrives.
     */
    var ruleText = ""

    /**
     * Parallel to fragments by position: getCount reads this list while the pager adapter reads
     * fragments, so both must keep the same length.
     */
    private val tabTitles = ArrayList<String>()

    private val fragments = ArrayList<Fragment>()

    /**
     * A null response or null result leaves the previously shown balances untouched, and failure
     * changes nothing.
     */
    private fun loadIntegral() {
        UserRepository().fetchIntegral(object : OnHttpResponseListener<IntegralBean?> {
            override fun onSuccess(bean: ResponseDataBean<IntegralBean?>?) {
                ThreadUtils.runOnUiThread { updateIntegral(bean) }
            }

            override fun onFailure(bean: ResponseDataBean<IntegralBean?>?) {
                ThreadUtils.runOnUiThread { this.onIntegralFailure() }
            }

            fun updateIntegral(bean: ResponseDataBean<IntegralBean?>?) {
                if (bean == null) return
                val result: IntegralBean = bean.result ?: return
                // coCo goes to the coin view and tpoint to the value view, both formatted by
                // PriceFormatter.
                binding.coin.text = PriceFormatter.format(result.coCo)
                binding.value.text = PriceFormatter.format(result.tpoint)
            }

            fun onIntegralFailure() {
            }
        })
    }

    /**
     * The rule button becomes visible only when the configuration carries a non-empty
     * integralRule; a failed request leaves its visibility as it was.
     */
    private fun loadRule() {
        EquityCardRepository().fetchOperationConfiguration(object : OnHttpResponseListener<MeShowBean?> {
            override fun onSuccess(bean: ResponseDataBean<MeShowBean?>?) {
                ThreadUtils.runOnUiThread { updateRule(bean) }
            }

            override fun onFailure(bean: ResponseDataBean<MeShowBean?>?) {
            }

            fun updateRule(bean: ResponseDataBean<MeShowBean?>?) {
                if (bean == null) return
                val result: MeShowBean = bean.result ?: return
                if (result.integralRule.isNotEmpty()) {
                    ruleText = result.integralRule
                    binding.rule.visibility = View.VISIBLE
                } else {
                    binding.rule.visibility = View.GONE
                }
            }
        })
    }

    private fun initPager() {
        tabTitles.add("CoCo流水")
        tabTitles.add("椰分流水")
        // "4" and "5" are the same asset type codes CoinActivity3 sends for index 0 and any other
        // index.
        fragments.add(CoinFragment.newInstance("4"))
        fragments.add(CoinFragment.newInstance("5"))
        val adapter = PagesAdapter(supportFragmentManager, fragments)
        // With a limit of 2, the pager keeps both pages alive, so switching tabs never rebuilds
        // either list.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter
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
        // Must run after tabTitles is filled, because the navigator adapter's getCount reads it.
        initIndicator()
        // The "index" extra picks the starting tab; when it is missing it defaults to 0, the CoCo
        // tab.
        binding.viewPager.setCurrentItem(intent.getIntExtra("index", 0))
    }

    private fun initIndicator() {
        navigator = CommonNavigator(this)
        // Adjust mode makes the two titles share the strip's width instead of scrolling.
        navigator.setAdjustMode(true)
        navigator.setAdapter(object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY: the line uses the width given below
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0).toFloat())
                indicator.setLineWidth(UIUtil.dip2px(context, 30.0).toFloat())
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0).toFloat())
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                indicator.setColors(ResUtils.getColor(R.color.color_0B87F2), ResUtils.getColor(R.color.color_6752EA))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = CommonPagerTitleView(context)
                view.setContentView(R.layout.simple_pager_title_layout)
                val textView = view.findViewById<View>(R.id.title) as TextView
                textView.text = tabTitles[index]
                // Padding is 10dp left and right and 6dp on top, with none at the bottom.
                textView.setPadding(DensityUtils.dp2px(10f), DensityUtils.dp2px(6f), DensityUtils.dp2px(10f), 0)
                // The size is converted from sp to px first and then applied as px, so it is not
                // scaled a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(16f).toFloat())
                view.setOnPagerTitleChangeListener(TitleStyleListener(textView))
                // Clicking a title jumps the pager to that tab's position.
                view.setOnClickListener { v: View? -> binding.viewPager.setCurrentItem(index) }
                return view
            }
        })
        binding.magicIndicator.setNavigator(navigator)
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun onRefresh() {
        // 通知列表刷新
        EventBus.getDefault().post(EventBean("refresh_coin_list"))
        // 更新积分数据
        loadIntegral()
    }

    /**
     * The pager is built first; the balance and rule requests touch different views, so they may
     * finish in either order.
     */
    override fun initView() {
        initPager()
        loadIntegral()
        loadRule()
        binding.rule.setOnClickListener {
            RuleActivity.start("积分规则", ruleText)
        }
    }

    companion object {
        /**
         * Index 0 opens on the CoCo tab and 1 on the 椰分 tab; start is an alias for this function.
         */
        fun launchWithIndex(index: Int) {
            val params = HashMap<String, Any>()
            params["index"] = index
            Router.startActivity(CoinActivity2::class.java, params)
        }

        fun start(index: Int) = launchWithIndex(index)
    }
}
