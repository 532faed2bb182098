/*
 * Styles one exchange tab title as the indicator selects and deselects it. The selected title uses
 * textDefault222, 16 sp and fake bold, and shows its image. Other titles use textDefault333, 15 sp
 * and normal weight, and hide the image.
 */
package com.lanlazo.shenye.module.main.exchange

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class ExchangeTitleStyleListener(private val title: TextView, private val image: ImageView) : CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onSelected(index: Int, totalCount: Int) {
        title.setTextColor(ResUtils.getColor(R.color.textDefault222))
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(16f).toFloat())
        image.visibility = View.VISIBLE
        title.paint.isFakeBoldText = true
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        title.setTextColor(ResUtils.getColor(R.color.textDefault333))
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(15f).toFloat())
        image.visibility = View.GONE
        title.paint.isFakeBoldText = false
    }

    /**
     * The style switches at once on selection change; nothing is blended while a swipe is in
     * progress.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }
}
