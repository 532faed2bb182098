/*
 * ViewPager transformer that pins a page at a position between 0 and 1 in place with an opposite
 * translation while it shrinks toward 75% and fades out; every other page is reset to full size
 * and opacity.
 */
package app.transform2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class  DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    public DepthPageTransformer() {
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        int pageWidth = view.getWidth();
        float alpha=1f;
        float scaleFactor = 1;
        float translationX = 0;
        if (position > 0 && position < 1) { // (0,1)

            // Example: position 0.5 gives a scale of 0.875, an alpha of 0.5 and a shift of half
            // the page width.
            scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));

            translationX = -pageWidth * position;
            alpha=1-position;

        }


        view.setAlpha(alpha);
        view.setTranslationX(translationX);
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);

    }
}
