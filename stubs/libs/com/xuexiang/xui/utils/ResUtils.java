// Stand-in for XUI's com.xuexiang.xui.utils.ResUtils; only the members the app calls.
package com.xuexiang.xui.utils;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

import com.xuexiang.xui.XUI;

public final class ResUtils {
    private ResUtils() {
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(XUI.getContext(), resId);
    }

    public static float getDimens(@DimenRes int resId) {
        return XUI.getContext().getResources().getDimension(resId);
    }

    public static int getDimensionPixelSize(@DimenRes int resId) {
        return XUI.getContext().getResources().getDimensionPixelSize(resId);
    }
}
