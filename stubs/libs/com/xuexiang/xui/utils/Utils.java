// Stand-in for XUI's com.xuexiang.xui.utils.Utils; only the members the app calls.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class Utils {
    private Utils() {
    }

    public static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }
}
