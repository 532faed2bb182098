// Stand-in for XUI's DensityUtils under its obfuscated name c (a = dp2px).
package com.xuexiang.xui.utils;

public final class c {
    private c() {
    }

    public static int a(float dpValue) {
        return DensityUtils.dp2px(dpValue);
    }
}
