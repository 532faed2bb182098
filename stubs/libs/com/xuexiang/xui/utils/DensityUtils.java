// Stand-in for XUI's com.xuexiang.xui.utils.DensityUtils; only the members the app calls.
package com.xuexiang.xui.utils;

import com.xuexiang.xui.XUI;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * XUI.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(float spValue) {
        return (int) (spValue * XUI.getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int px2dp(int pxValue) {
        return (int) (pxValue / XUI.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
