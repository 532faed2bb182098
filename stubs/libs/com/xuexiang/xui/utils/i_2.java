// Stand-in for XUI's Utils under its obfuscated name i_2 (c = getAppIcon).
package com.xuexiang.xui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class i_2 {
    private i_2() {
    }

    public static Drawable c(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }
}
