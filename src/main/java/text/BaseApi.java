/*
 * Measures text drawn with a given Paint: the width of a string and the height of a line.
 */
package text;

import android.graphics.Paint;

/**
 * 文字测量
 */
public final class BaseApi {

    private BaseApi() {
    }

    public static float getTextWidth(String text, Paint paint) {
        return text == null ? 0f : paint.measureText(text);
    }

    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative above the baseline, so descent minus ascent is the full line height.
        // For example, descent 5 and ascent -20 give 25.
        return metrics.descent - metrics.ascent;
    }
}
