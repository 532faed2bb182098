package com.lanlazo.shenye.module.main.give

import android.widget.TextView
import com.xuexiang.xui.utils.f_2
import com.lanlazo.shenye.R
import ja.a_2

/**
 * Only the leave and enter callbacks change colour; the progress callbacks are left empty, so
 * colour switches at once rather than fading.
 */
internal class TitleColorListener(
    private val textView: TextView,
) : a_2.b {

    override fun a(
        index: Int, totalCount: Int,
    ) {
        textView.setTextColor(f_2.c(R.color.color_A9B0B9))
    }

    override fun b(
        index: Int, totalCount: Int,
        leavePercent: Float, leftToRight: Boolean,
    ) {
    }

    override fun c(
        index: Int, totalCount: Int,
    ) {
        textView.setTextColor(f_2.c(R.color.black))
    }

    override fun d(
        index: Int, totalCount: Int,
        enterPercent: Float, leftToRight: Boolean,
    ) {
    }
}
