/*
 * Reports the screen width in pixels from the system resources, with screenWidth as a second name.
 */
package util;

import android.content.res.Resources;

/**
 * 屏幕尺寸
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        // System resources need no Context, so this can be called without an activity or
        // application at hand.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }
}
