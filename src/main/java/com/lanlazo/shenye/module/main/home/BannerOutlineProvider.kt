/*
 * Clips a view to a rounded rectangle covering its full current size, with a 10dp radius converted
 * to pixels.
 */
package com.lanlazo.shenye.module.main.home

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.format.DensityUtils

/**
 * 轮播图圆角（10dp）裁剪
 */
class BannerOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, DensityUtils.dpToPx(10f).toFloat())
    }
}
