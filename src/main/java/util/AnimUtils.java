/*
 * Fades a view in from fully transparent after an optional delay, with animateIn as a second name.
 */
package util;

import android.view.View;

/**
 * 简单的渐显动画
 */
public final class AnimUtils {

    private AnimUtils() {
    }

    public static void fadeIn(View view, long duration, long startDelay) {
        // Alpha goes to 0 before the view is made visible, so it never shows at full opacity
        // before the fade starts.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        // Duration and delay are in milliseconds. During startDelay the view stays VISIBLE at
        // alpha 0.
        view.animate().alpha(1f).setDuration(duration).setStartDelay(startDelay).start();
    }

    public static void animateIn(View view, long duration, long startDelay) {
        fadeIn(view, duration, startDelay);
    }
}
