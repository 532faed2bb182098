/*
 * Draws one stroked arc whose start angle turns a full circle per animation cycle while its length
 * rises and falls between two limits, driven by one endless ValueAnimator. The animator's update
 * listener writes rotation and sweep and requests a redraw, and draw reads them. Its repeat
 * listener steps the colour. The arc is laid out in the rectangle set by onBoundsChange, and
 * Builder gathers defaults from resources.
 */
package com.lanlazo.shenye.utils.recycle.progressBar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.lanlazo.shenye.R;

/**
 * Indeterminate circular drawable of CircularProgressBar: an arc that turns and whose sweep grows
 * and shrinks between the min and max angles, changing colour on each cycle.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    /**
     * Colours used in turn, one per turn of the arc; at least one is needed, since the constructor
     * reads the first.
     */
    public final int[] colors;
    public final float sweepSpeed;
    public final float rotationSpeed;
    public final float strokeWidth;
    public final int minSweepAngle;
    public final int maxSweepAngle;
    public final ValueAnimator animator;
    /**
     * Start angle of the arc in degrees, 0 to 360, set from the animator fraction.
     */
    public float rotation;
    public float sweep;
    public int colorIndex;

    public CircularProgressDrawable(int[] colors, float strokeWidth, float sweepSpeed, float rotationSpeed,
                                    int minSweepAngle, int maxSweepAngle) {
        this.colors = colors;
        this.strokeWidth = strokeWidth;
        this.sweepSpeed = sweepSpeed;
        this.rotationSpeed = rotationSpeed;
        this.minSweepAngle = minSweepAngle;
        this.maxSweepAngle = maxSweepAngle;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(colors[0]);
        sweep = minSweepAngle;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        // One turn takes 2000 ms divided by rotationSpeed: speed 1 gives 2000 ms and speed 2 gives
        // 1000 ms.
        animator.setDuration((long) (2000 / rotationSpeed));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            float fraction = a.getAnimatedFraction();
            rotation = 360f * fraction;
            // The arc length follows |sin(pi * fraction * sweepSpeed)|. With sweepSpeed 1, min 20
            // and max 300, the sweep is 20 at the start, about 218 at fraction 0.25, 300 at 0.5
            // and back to 20 at the end; sweepSpeed 2 gives two such pulses per turn.
            float wave = (float) Math.abs(Math.sin(Math.PI * fraction * sweepSpeed));
            sweep = minSweepAngle + (maxSweepAngle - minSweepAngle) * wave;
            invalidateSelf();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                // Runs once per completed turn and wraps with the modulo, so with three colours
                // the index goes 0, 1, 2, 0.
                colorIndex = (colorIndex + 1) % colors.length;
                paint.setColor(colors[colorIndex]);
            }
        });
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawArc(bounds, rotation, sweep, false, paint);
    }

    @Override
    protected void onBoundsChange(@NonNull Rect rect) {
        super.onBoundsChange(rect);
        // Half the stroke lies outside the arc's path, so the oval is shrunk by half the stroke
        // plus half a pixel to keep it inside the drawable; a 4 px stroke gives a 2.5 px inset.
        float inset = strokeWidth / 2f + 0.5f;
        bounds.set(rect.left + inset, rect.top + inset, rect.right - inset, rect.bottom - inset);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        // Cancelling leaves rotation, sweep and colour at their last values, so a later draw shows
        // a still arc.
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    public static class Builder {
        public int[] colors;
        public float sweepSpeed;
        public float rotationSpeed;
        public float strokeWidth;
        public int minSweepAngle;
        public int maxSweepAngle;

        public Builder(@NonNull Context context) {
            this(context, false);
        }

        /**
         * In edit mode the colours, speeds and angles are fixed literals rather than read from
         * resources, but the stroke width is still read from the dimension resource.
         */
        public Builder(@NonNull Context context, boolean editMode) {
            strokeWidth = context.getResources().getDimension(R.dimen.cpb_default_stroke_width);
            if (editMode) {
                colors = new int[]{0xFF1053FF};
                sweepSpeed = 1f;
                rotationSpeed = 1f;
                minSweepAngle = 20;
                maxSweepAngle = 300;
            } else {
                colors = new int[]{context.getResources().getColor(R.color.cpb_default_color)};
                // Speeds are stored as string resources and parsed, so a value that is not a
                // number throws NumberFormatException here.
                sweepSpeed = Float.parseFloat(context.getString(R.string.cpb_default_sweep_speed));
                rotationSpeed = Float.parseFloat(context.getString(R.string.cpb_default_rotation_speed));
                minSweepAngle = context.getResources().getInteger(R.integer.cpb_default_min_sweep_angle);
                maxSweepAngle = context.getResources().getInteger(R.integer.cpb_default_max_sweep_angle);
            }
        }

        public Builder color(int color) {
            colors = new int[]{color};
            return this;
        }

        public Builder colors(int[] colors) {
            this.colors = colors;
            return this;
        }

        public Builder sweepSpeed(float sweepSpeed) {
            this.sweepSpeed = sweepSpeed;
            return this;
        }

        public Builder rotationSpeed(float rotationSpeed) {
            this.rotationSpeed = rotationSpeed;
            return this;
        }

        public Builder strokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder minSweepAngle(int minSweepAngle) {
            this.minSweepAngle = minSweepAngle;
            return this;
        }

        public Builder maxSweepAngle(int maxSweepAngle) {
            this.maxSweepAngle = maxSweepAngle;
            return this;
        }

        public CircularProgressDrawable build() {
            return new CircularProgressDrawable(colors, strokeWidth, sweepSpeed, rotationSpeed, minSweepAngle, maxSweepAngle);
        }
    }
}
