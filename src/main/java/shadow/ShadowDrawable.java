/*
 * Drawable that paints a rounded rectangle or circle with a blurred, offset drop shadow under a
 * solid or horizontal-gradient fill. fromAttributes reads XML attributes into a Builder, and the
 * Builder's build method calls the constructor. The constructor prepares a colorless shadow paint
 * that carries the shadow layer, plus an antialiased fill paint. setBounds insets and shifts the
 * shape rectangle so that the blur and offset stay inside the bounds. setBounds must run before
 * draw, because draw reads that rectangle. draw paints the shadow pass first and the fill over it.
 */
package shadow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xui.R;
import com.xuexiang.xui.utils.ResUtils;

/**
 * 阴影Drawable类
 *
 */
public class ShadowDrawable extends Drawable {
    public Paint shadowPaint;
    public Paint fillPaint;
    // 0：圆角矩形，其他：圆形
    public int shapeType;
    public int[] colors;
    public int shapeRadius;
    /**
     * Created only in setBounds; it stays null until the drawable is given bounds.
     */
    public RectF shadowRect;
    public int shadowRadius;
    public int offsetX;
    public int offsetY;

    //region 属性解析
    public static ShadowDrawable fromAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ShadowDrawable);
        int shadowRadius = typedArray.getDimensionPixelSize(R.styleable.ShadowDrawable_sd_shadowRadius, ResUtils.getDimensionPixelSize(R.dimen.default_sd_shadow_radius));
        // Attributes that are absent fall back to the Builder default or to library dimension and
        // color resources.
        int shadowColor = typedArray.getColor(R.styleable.ShadowDrawable_sd_shadowColor, Builder.DEFAULT_SHADOW_COLOR);
        int shapeType = typedArray.getInt(R.styleable.ShadowDrawable_sd_shapeType, 0);
        int shapeRadius = typedArray.getDimensionPixelSize(R.styleable.ShadowDrawable_sd_shapeRadius, ResUtils.getDimensionPixelSize(R.dimen.default_sd_shape_radius));
        int offsetX = typedArray.getDimensionPixelSize(R.styleable.ShadowDrawable_sd_offsetX, 0);
        int offsetY = typedArray.getDimensionPixelSize(R.styleable.ShadowDrawable_sd_offsetY, 0);
        int bgColor = typedArray.getColor(R.styleable.ShadowDrawable_sd_bgColor, ResUtils.getColor(R.color.xui_config_color_white));
        // -1 marks the second color as absent; as an ARGB int -1 is opaque white, so an explicit
        // white second color is also treated as absent.
        int secondBgColor = typedArray.getColor(R.styleable.ShadowDrawable_sd_secondBgColor, -1);
        // All values are already read into locals, so recycling here is before any later use of
        // the array.
        typedArray.recycle();
        Builder shadowDrawableBuilder = new Builder()
                .setShapeType(shapeType)
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY);

        // Two colors give a left-to-right gradient; otherwise the background is solid.
        if (secondBgColor != -1) {
            shadowDrawableBuilder.setColors(new int[]{bgColor, secondBgColor});
        } else {
            shadowDrawableBuilder.setSolidColor(bgColor);
        }
        return shadowDrawableBuilder.build();
    }
    //endregion

    //region 核心方法

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (colors != null) {
            // One color is set directly; two or more colors build a new gradient shader on every
            // draw.
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                // The gradient runs horizontally across the shape and is clamped past both ends.
                fillPaint.setShader(new LinearGradient(shadowRect.left, shadowRect.height() / 2,
                        shadowRect.right, shadowRect.height() / 2, colors, null, Shader.TileMode.CLAMP));
            }
        }
        // Type 0 is a rounded rectangle; any other value draws a circle.
        if (shapeType == 0) {
            canvas.drawRoundRect(shadowRect, shapeRadius, shapeRadius, shadowPaint);
            canvas.drawRoundRect(shadowRect, shapeRadius, shapeRadius, fillPaint);
        } else {
            // The circle uses the rectangle's center and half its shorter side, so a 120x80
            // rectangle gives radius 40.
            canvas.drawCircle(shadowRect.centerX(), shadowRect.centerY(), Math.min(shadowRect.width(), shadowRect.height()) / 2, shadowPaint);
            canvas.drawCircle(shadowRect.centerX(), shadowRect.centerY(), Math.min(shadowRect.width(), shadowRect.height()) / 2, fillPaint);
        }
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, because the shadow blends with what is behind it.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int i) {
        // Alpha and color filter reach only the shadow paint; the fill keeps its own alpha.
        shadowPaint.setAlpha(i);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Example: bounds 0,0,200,100 with shadowRadius 16, offsetX 4 and offsetY 6 give rect
        // 12,10,180,78. Shifted by the offset, the shadow sits at 16,16,184,84, and its 16px blur
        // fills exactly 0..200 by 0..100.
        shadowRect = new RectF(
                left + shadowRadius - offsetX,
                top + shadowRadius - offsetY,
                right - shadowRadius - offsetX,
                bottom - shadowRadius - offsetY
        );
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }
    //endregion

    public ShadowDrawable(int shapeType, int[] colors, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.shapeType = shapeType;
        this.colors = colors;
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        shadowPaint = new Paint();
        // Color 0 is fully transparent, so this paint contributes only the shadow cast by
        // setShadowLayer.
        shadowPaint.setColor(0);
        shadowPaint.setAntiAlias(true);
        // The shadow is blurred by shadowRadius and shifted by offsetX and offsetY, the same
        // values setBounds subtracts.
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        //距离阴影一定距离之后，画笔显示绘制的图形
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        fillPaint = new Paint();
        // Its color or shader is set in draw from colors.
        fillPaint.setAntiAlias(true);
    }

    /**
     * SD阴影构建器
     *
     */
    public static class Builder {
        /**
         * Parsed once when the class loads; shared with fromAttributes as its fallback shadow
         * color.
         */
        public static final int DEFAULT_SHADOW_COLOR = Color.parseColor("#4d000000");
        public int offsetX = 0;
        public int offsetY = 0;
        public int shapeType = 0;
        public int shapeRadius = 10;
        public int shadowColor = DEFAULT_SHADOW_COLOR;
        public int shadowRadius = 16;
        /**
         * Starts as a single-element array, so with no color set the fill is transparent.
         */
        public int[] colors = new int[1];

        {
            offsetX = 0;
            offsetY = 0;
            colors[0] = Color.TRANSPARENT;
        }

        public ShadowDrawable build() {
            // The colors array is handed over by reference, so the drawable and the builder share
            // it.
            return new ShadowDrawable(shapeType, colors, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
        }

        public Builder setSolidColor(int solidColor) {
            // Overwrites element 0 of the current array. If setColors ran first, its array keeps
            // its length and stays a gradient, so call order matters.
            colors[0] = solidColor;
            return this;
        }

        public Builder setColors(int[] color) {
            // Stores the caller's array itself, not a copy.
            colors = color;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setShapeType(int shapeType) {
            this.shapeType = shapeType;
            return this;
        }

        public Builder setShapeRadius(int shapeRadius) {
            this.shapeRadius = shapeRadius;
            return this;
        }
    }
}
