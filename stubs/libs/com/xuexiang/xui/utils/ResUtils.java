// Stand-in for XUI's com.xuexiang.xui.utils.ResUtils; only the members the app calls.
package com.xuexiang.xui.utils;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

import com.xuexiang.xui.a_2;

public final class ResUtils {
    private ResUtils() {
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(a_2.b(), resId);
    }

    public static float getDimens(@DimenRes int resId) {
        return a_2.b().getResources().getDimension(resId);
    }

    public static int getDimensionPixelSize(@DimenRes int resId) {
        return a_2.b().getResources().getDimensionPixelSize(resId);
    }
}
