// Stand-in for XUI's com.xuexiang.xui.utils.ResUtils; only the members the app calls.
package com.xuexiang.xui.utils;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.xuexiang.xui.a_2;

public final class ResUtils {
    private ResUtils() {
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(a_2.b(), resId);
    }
}
