/*
 * A swipe-to-refresh layout that sets its progress spinner to a single color resource as soon as
 * it is constructed.
 */
package com.lanlazo.shenye.utils

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanlazo.shenye.R

class MySwipeRefreshLayout(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {

    init {
        initColorScheme()
    }

    fun initColorScheme() {
        setColorSchemeResources(R.color.color_3B7EFF)
    }
}
