// Stand-in for XUI's DensityUtils under its obfuscated name c_2 (a = dp2px, g = sp2px, f = px2dp).
package com.xuexiang.xui.utils;

public final class c_2 {
    private c_2() {
    }

    public static int a(float dpValue) {
        return DensityUtils.dp2px(dpValue);
    }

    public static float g(float spValue) {
        return DensityUtils.sp2px(spValue);
    }

    public static int f(int pxValue) {
        return DensityUtils.px2dp(pxValue);
    }
}
