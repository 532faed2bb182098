/*
 * Restyles a single MagicIndicator tab when its selection changes. Selected tabs get 16sp
 * fake-bold text in one colour and a visible icon; deselected tabs get 15sp regular text in
 * another colour and a hidden icon. It holds the title and icon views of one tab, supplied by
 * BazaarListActivity.initIndicator.
 */
package com.lanlazo.shenye.module.main.bazaar

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TitleStyleListener(private val titleView: TextView, private val icon: ImageView) :
    CommonPagerTitleView.OnPagerTitleChangeListener {
    // Tab deselected: regular text, icon hidden
    override fun onDeselected(index: Int, totalCount: Int) {
        titleView.setTextColor(ResUtils.getColor(R.color.textDefault333))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(15f))
        icon.visibility = View.GONE
        titleView.paint.isFakeBoldText = false
    }

    /**
     * onLeave and onEnter do nothing, so the style changes all at once on selection rather than
     * blending during a swipe.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    // Tab selected: larger bold text, icon shown
    override fun onSelected(index: Int, totalCount: Int) {
        titleView.setTextColor(ResUtils.getColor(R.color.textDefault222))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(16f))
        icon.visibility = View.VISIBLE
        titleView.paint.isFakeBoldText = true
    }
}
