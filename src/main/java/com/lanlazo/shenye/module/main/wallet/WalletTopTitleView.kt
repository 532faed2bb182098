package com.lanlazo.shenye.module.main.wallet

import android.content.Context
import android.util.TypedValue
import com.xuexiang.xui.utils.DensityUtils
import com.lanlazo.shenye.utils.MyTextView

/**
 * Title view factory; text size is passed in pixels, so DensityUtils.sp2px must return a pixel value.
 */
private object WalletTopTitleView : (Context) -> MyTextView {
    override fun invoke(it: Context) = MyTextView(it).apply {
        text = "勋章墙"
        setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(14f))
    }
}
