/*
 * Draws a rounded horizontal bar. The full width is a light grey track, and over it sits a filled
 * segment, progress/max of the width, painted with a left-to-right three-colour gradient. The
 * colour setters and setProgress store their values and call invalidate so that the next onDraw
 * uses them. Writing the public fields directly changes nothing on screen until something else
 * causes a redraw.
 */
package com.lanlazo.shenye.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水平进度条：灰色底槽上画起点、中间、终点三色渐变的进度
 */
public class LinearProgressView extends View {

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public int startColor = 0xFF4F7BFF;
    public int centerColor = 0xFF3A68FF;
    public int endColor = 0xFF1053FF;
    public float progress;
    public float max = 100f;

    public LinearProgressView(Context context) {
        this(context, null);
    }

    public LinearProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
        invalidate();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        invalidate();
    }

    public void setProgress(float progress, float max) {
        this.max = max;
        // progress is clamped to 0..max: setProgress(150, 100) stores 100, and setProgress(-5,
        // 100) stores 0.
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // An empty bar or a max of zero or less stops after the track, which also keeps the
        // division by max below from running.
        if (max <= 0 || progress <= 0) {
            return;
        }
        // Example: width 200, progress 30 and max 100 put the right edge at 60.
        float right = getWidth() * progress / max;
        // The gradient spans only the filled part, so endColor always sits at the current tip. A
        // new shader is made on each draw.
        progressPaint.setShader(new LinearGradient(0, 0, right, 0,
                new int[]{startColor, centerColor, endColor}, null, Shader.TileMode.CLAMP));
        rect.set(0, 0, right, getHeight());
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
