/*
 * Keeps one line segment with its own stroke Paint and fades that paint's alpha as an Android view
 * Animation. The constructor stores the endpoints relative to the segment's midpoint, which is
 * kept in center, so drawLine draws around the canvas origin. startAnimation sets the alpha range
 * and starts the animation. From then on, applyTransformation writes an interpolated alpha into
 * the paint each frame, and the next drawLine uses it.
 */
package app.anim;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class LineAlphaAnimation extends Animation {

    public final Paint paint;

    public int index;
    public float offset;

    public PointF center;
    public PointF startPoint;
    public PointF endPoint;

    public float startAlpha = 1f;
    public float endAlpha = 0.4f;

    public LineAlphaAnimation(int index, PointF startPoint, PointF endPoint, int color, int thickness) {

        this.paint = new Paint();

        this.index = index;

        // Example: start (0,0) and end (100,40) give center (50,20) and relative endpoints
        // (-50,-20) and (50,20).
        float cx = (startPoint.x + endPoint.x) / 2;
        float cy = (startPoint.y + endPoint.y) / 2;
        this.center = new PointF(cx, cy);

        this.startPoint = new PointF(startPoint.x - center.x, startPoint.y - center.y);
        this.endPoint = new PointF(endPoint.x - center.x, endPoint.y - center.y);

        applyColor(color);
        applyStrokeWidth(thickness);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void drawLine(Canvas canvas) {
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend: with the defaults 1 and 0.4, interpolatedTime 0.5 gives 1 + (0.4 - 1) *
        // 0.5 = 0.7.
        float newAlpha = startAlpha + (endAlpha - startAlpha) * interpolatedTime;
        applyAlpha(newAlpha);
    }

    public void randomizeOffset(int max) {
        // nextInt(max) returns 0 to max-1, so offset falls in 1 to max; max must be positive or
        // nextInt throws.
        offset = -new Random().nextInt(max) + max;
    }

    public void applyAlpha(float a) {
        // Scales 0..1 to the paint's 0..255 range; 0.7 becomes 178 after truncation.
        paint.setAlpha((int) (a * 255f));
    }

    public void applyColor(int color) {
        paint.setColor(color);
    }

    public void applyStrokeWidth(int value) {
        paint.setStrokeWidth(value);
    }

    public void startAnimation(float startAlpha, float endAlpha) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        super.start();
    }
}
