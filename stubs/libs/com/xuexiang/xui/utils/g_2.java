// Stand-in for XUI's StatusBarUtils under its obfuscated name g_2 (a = getNavigationBarHeight).
package com.xuexiang.xui.utils;

import android.content.Context;
import android.content.res.Resources;

public final class g_2 {
    private g_2() {
    }

    public static int a(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
