/*
 * Draws an image clipped to rounded corners or to a centered circle, optionally with a stroked
 * border and a color fill behind the image that can be animated. When rounding is on, onDraw draws
 * the fill, the image and the border into an offscreen layer, then erases the unwanted corners or
 * the area outside the circle with a DST_OUT paint, and then restores the layer. The paints are
 * built once from XML attributes in the constructor. The color animator, built from a color array
 * resource, changes layerPaint's color and redraws on each frame; it is cancelled and restarted as
 * the view leaves and joins a window. With no rounding the view draws plainly, and press feedback
 * goes through BaseApi.
 */
package com.lanlazo.shenye.utils;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ArrayRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.lanlazo.shenye.R;

import helper.BaseApi;

public class CornersImageView extends AppCompatImageView {
    /**
     * Opaque paint in DST_OUT mode, so whatever it covers is erased from the layer rather than
     * painted.
     */
    public Paint cornerPaint;
    public float radius;
    public BaseApi alphaViewHelper;
    /**
     * Stays null unless a color array is set, and then no animator is built.
     */
    public int colorArray[] = null;
    /**
     * Fills the background shape and also composites the offscreen layer; the animator changes its
     * color.
     */
    public Paint layerPaint;
    public ValueAnimator colorAnimator;
    public Paint borderPaint;
    public float borderWidth;
    public boolean circleMode = false;
    public int borderColor;
    public boolean starAnim;
    /**
     * 四个角落的显示状态（用左上角位权模式，1表示左上角，2表示右上角，4表示左下角，8表示右下角，如2+8则表示右上角和右下角）
     */
    public int cornersStatus;

    public CornersImageView(Context context) {
        this(context, null);
    }


    public CornersImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornersImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public void initPaints() {
        layerPaint = new Paint();
        layerPaint.setXfermode(null);

        cornerPaint = new Paint();
        cornerPaint.setColor(0xFFFFFFFF);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        borderPaint = new Paint();
        // Needs the border attributes to be read first; anti-aliasing comes from the draw filter
        // set in onDraw.
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public float getRadius() {
        return radius;
    }

    /**
     * 获取自定义属性
     */
    public void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CornersImageView, 0, 0);
        // Indices are positions in the R.styleable.CornersImageView array, so they must follow its
        // order. Dimensions come back in pixels.
        radius = a.getDimension(6, 0f);
        circleMode = a.getBoolean(4, false);

        borderWidth = a.getDimension(1, 0.0f);
        borderColor = a.getColor(0, Color.WHITE);
        // This local shadows the field; setupColorAnimator stores it.
        boolean starAnim = a.getBoolean(5, false);

        if (a.hasValue(3)) {
            int colorArrayId = a.getResourceId(3, -1);
            setColorArray(colorArrayId);
        }
        // The default 0x0f sets all four bits (1+2+4+8); for example, 10 (2+8) rounds only the
        // right-hand corners.
        cornersStatus = a.getInteger(2, 0x0f);
        a.recycle();

        // The paints use the border values read above, and the animator targets layerPaint, hence
        // this order.
        initPaints();
        setupColorAnimator(starAnim);
    }

    public final void setupColorAnimator(boolean starAnim) {
        this.starAnim = starAnim;
        // The flag is stored even with no colors; onDraw then still fills with layerPaint's
        // current color.
        if (colorArray == null) {
            return;
        }
        // Cancelling the old animator keeps two animators from both setting layerPaint's color.
        if (colorAnimator != null) {
            colorAnimator.cancel();
            colorAnimator = null;
        }
        // The "Color" property makes the animator call setColor on the Paint each frame.
        colorAnimator = ObjectAnimator.ofInt(layerPaint, "Color", colorArray);
        colorAnimator.addUpdateListener(animation -> onAnimationTick(animation));

        colorAnimator.setDuration(3000);
        // ArgbEvaluator blends each channel separately, whereas plain int interpolation of packed
        // ARGB values gives unrelated colors in between.
        colorAnimator.setEvaluator(new ArgbEvaluator());
        // Loops forever: 3 s forward through the array, then 3 s back.
        colorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        colorAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // When the flag is false the animator is left idle, and onAttachedToWindow won't start it
        // either.
        if (starAnim) {
            colorAnimator.start();
        }
    }

    private void onAnimationTick(ValueAnimator animation) {
        // Changing the paint shows nothing by itself; the redraw displays the new color.
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts an animator cancelled on detach, since isStarted is false after cancel.
        if (starAnim && colorAnimator != null && !colorAnimator.isStarted()) {
            colorAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (colorAnimator != null) {
            colorAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // Adds anti-aliasing and bitmap filtering to every paint on this canvas, smoothing the
        // arcs and a scaled image.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // A NaN radius also fails radius > 0, so it draws plainly too, without layer, border or
        // fill.
        if (!(radius > 0) && !circleMode) {
            super.onDraw(canvas);
            return;
        }

        // The layer makes DST_OUT erase only this view's pixels, not the window content behind it.
        canvas.saveLayer(new RectF(0, 0, getWidth(), getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG);
        if (starAnim) {
            // The fill is drawn before the image, so it shows through the drawable's transparent
            // parts.
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, layerPaint);
        }

        super.onDraw(canvas);


        if (circleMode) {
            if (this.borderWidth > 0) {
                float centerX = getWidth() * 0.5f;
                float centerY = getHeight() * 0.5f;
                // Example: borderWidth 4 in a 200x100 view gives _r 50 and a circle of radius 48,
                // so the centered stroke spans 46 to 50 and stays inside the mask.
                float _r = Math.min(getWidth(), getHeight()) * 0.5f;
                canvas.drawCircle(centerX, centerY, _r - this.borderWidth * 0.5f, borderPaint);
            }
            // The mask comes after the border, so both the image and the border are trimmed to the
            // circle.
            drawCircleMask(canvas);
        } else {
            if (this.borderWidth > 0) {
                // The rectangle is inset by half the stroke so the centered stroke stays in
                // bounds; it always rounds all four corners, whatever cornersStatus says.
                RectF rect = new RectF(borderWidth * 0.5f, borderWidth * 0.5f, getWidth() - borderWidth * 0.5f, getHeight() - borderWidth * 0.5f);
                canvas.drawRoundRect(rect, radius, radius, borderPaint);
            }
            //draw top left and top right. if needed
            if ((cornersStatus & 0x01) != 0) {
                // Corners are erased after the border, so border pixels in an erased corner are
                // removed too.
                drawTopLeftCorner(canvas);
            }
            if ((cornersStatus & 0x02) != 0) {
                drawTopRightCorner(canvas);
            }

            //draw bottom left and bottom right. if needed
            if ((cornersStatus & 0x04) != 0) {
                drawBottomLeftCorner(canvas);
            }
            if ((cornersStatus & 0x08) != 0) {
                drawBottomRightCorner(canvas);
            }
        }
        // Pops the saveLayer layer and composites the result onto the view's canvas.
        canvas.restore();
    }

    public final void drawCircleMask(Canvas canvas) {
        float centerX = getWidth() * 0.5f;
        float centerY = getHeight() * 0.5f;
        // Example: a 200x100 view gives _r 50 and an oval from (50,0) to (150,100), so the outer
        // 50 pixels on each side are erased.
        float _r = Math.min(getWidth(), getHeight()) * 0.5f;
        float left = centerX - _r;
        float top = centerY - _r;
        float right = left + 2 * _r;
        float bottom = top + 2 * _r;
        Path path = new Path();
        // The oval and the view's bounding rectangle are added with opposite winding, so under the
        // default non-zero fill only the area between them is painted, which erases everything
        // outside the circle.
        path.addOval(new RectF(left, top, right, bottom), Path.Direction.CCW);
        path.moveTo(0, getHeight());
        path.lineTo(0, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth(), getHeight());
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * Erases the radius-sized corner square minus its quarter disc; the arc sweeps -90 degrees
     * from (radius,0) to (0,radius). With radius 20 that removes about 400 - 314 = 86 square
     * pixels.
     */
    public final void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, radius);
        path.lineTo(0, 0);
        path.lineTo(radius, 0);
        path.arcTo(new RectF(0, 0, radius * 2, radius * 2), -90, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    public final void drawTopRightCorner(Canvas canvas) {
        int width = getWidth();
        Path path = new Path();
        path.moveTo(width - radius, 0);
        path.lineTo(width, 0);
        path.lineTo(width, radius);
        // The arc runs from angle 0 at (width, radius) back 90 degrees to (width - radius, 0).
        path.arcTo(new RectF(width - radius * 2, 0, width, radius * 2), 0, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    public final void drawBottomLeftCorner(Canvas canvas) {
        int height = getHeight();
        Path path = new Path();
        path.moveTo(0, height - radius);
        path.lineTo(0, height);
        path.lineTo(radius, height);
        // The arc runs from 90 degrees at (radius, height) to 180 degrees at (0, height - radius).
        path.arcTo(new RectF(0, height - radius * 2, radius * 2, height), 90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    public final void drawBottomRightCorner(Canvas canvas) {
        int height = getHeight();
        int width = getWidth();
        Path path = new Path();
        path.moveTo(width - radius, height);
        path.lineTo(width, height);
        path.lineTo(width, height - radius);
        // The arc runs from angle 0 at (width, height - radius) to 90 degrees at (width - radius,
        // height).
        path.arcTo(new RectF(width - radius * 2, height - radius * 2, width, height), 0, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        // Nothing here requests a redraw, so the change shows at the next draw; the same holds for
        // the other setters below.
        this.borderPaint.setColor(borderColor);
    }

    public void setBorderValue(float borderWidth) {
        this.borderWidth = borderWidth;
        this.borderPaint.setStrokeWidth(borderWidth);
    }

    /**
     * 设置彩色数组
     */
    @SuppressLint("Recycle")
    public void setColorArray(@ArrayRes int colorArrayId) {
        // Only refills colorArray; call setStarAnim afterwards to rebuild the animator with the
        // new colors. Entries that are not colors read as 0, fully transparent.
        TypedArray ta = getResources().obtainTypedArray(colorArrayId);
        colorArray = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            int color = ta.getColor(i, 0);
            colorArray[i] = color;
        }
    }

    /**
     * 代码设置corners
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setStarAnim(boolean starAnim) {
        setupColorAnimator(starAnim);
    }

    public void setCornersStatus(int cornersStatus) {
        this.cornersStatus = cornersStatus;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Alpha press feedback applies only to views with no rounding.
        if (!circleMode && radius == 0) {
            getAlphaViewHelper().onPressedChanged(this, pressed);
        }
    }

    private BaseApi getAlphaViewHelper() {
        if (alphaViewHelper == null) {
            // Created lazily on the first press change.
            alphaViewHelper = new BaseApi(this, 0.7f, 0.5f);
        }
        return alphaViewHelper;
    }
}
