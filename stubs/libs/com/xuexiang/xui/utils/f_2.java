// Stand-in for XUI's ResUtils under its obfuscated name f_2 (c = getColor, f = getDimens, g = getDimensionPixelSize).
package com.xuexiang.xui.utils;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

import com.xuexiang.xui.a_2;

public final class f_2 {
    private f_2() {
    }

    public static int c(@ColorRes int resId) {
        return ResUtils.getColor(resId);
    }

    public static float f(@DimenRes int resId) {
        return a_2.b().getResources().getDimension(resId);
    }

    public static int g(@DimenRes int resId) {
        return a_2.b().getResources().getDimensionPixelSize(resId);
    }
}
