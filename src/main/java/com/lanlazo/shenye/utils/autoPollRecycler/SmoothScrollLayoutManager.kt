package com.lanlazo.shenye.utils.autoPollRecycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Layout manager of the auto-polling prize rows.
 */
class SmoothScrollLayoutManager(context: Context, orientation: Int) :
    LinearLayoutManager(context, orientation, false)
