package com.lanlazo.shenye.module.main.smelting

import android.view.View
import android.widget.ImageView
import ja.a_2

class PageSwitchListener(
    private val activity: SmeltingActivity,
    private val startShadow: ImageView,
    private val endShadow: ImageView,
) : a_2.b {

    // Only tabs between the first and the last one switch the shadows
    override fun a(index: Int, totalCount: Int) {
        // Tabs at index 0 and the last index are excluded, so neither callback changes the shadows
        // there; with fewer than three pagers nothing ever changes.
        if ((index > 0) and (index < activity.defaultTabPagers.size - 1)) {
            startShadow.visibility = View.GONE
            endShadow.visibility = View.VISIBLE
        }
    }

    override fun b(pos: Int, posOffset: Int, offset: Float, leftToRight: Boolean) {}

    /**
     * Shows the start shadow and hides the end one, the reverse of a.
     */
    override fun c(index: Int, totalCount: Int) {
        if ((index > 0) and (index < activity.defaultTabPagers.size - 1)) {
            startShadow.visibility = View.VISIBLE
            endShadow.visibility = View.GONE
        }
    }

    override fun d(pos: Int, posOffset: Int, offset: Float, leftToRight: Boolean) {}
}
