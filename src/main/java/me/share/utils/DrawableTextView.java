/*
 * Text view that draws up to four icons around its centered text at sizes given in XML, instead of
 * using the built-in compound drawables. The constructor loads each icon with its width and height
 * into arrays that share one index order. onDraw first shifts the canvas through translateCanvas,
 * so the text and its icons stay centered as a group. It then draws the text and places each icon
 * by hand around the center of the padded area, using the measured text width and font height.
 */
package me.share.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import me.share.R;

/**
 * 文本上面有几种风格图标作用
 */
public class DrawableTextView extends AppCompatTextView {


    /**
     * Indexed left, top, right, bottom, matching the attribute order in the constructor; a null
     * entry means no icon on that side.
     */
    public Drawable[] mDrawables = new Drawable[4];
    /**
     * Pixel sizes at the same indexes; a missing attribute gives 0, so that icon gets empty bounds
     * and nothing visible is drawn.
     */
    public int[] drawableWidths;
    public int[] drawableHeights;

    public DrawableTextView(Context context, AttributeSet attrs) {
        // Falls back to the platform textViewStyle so the usual text appearance still applies.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawableWidths = new int[4];
        drawableHeights = new int[4];

        // The placement math in onDraw measures outward from the middle of the padded area, which
        // matches centered text.
        setGravity(Gravity.CENTER);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);

        mDrawables[0] = typedArray.getDrawable(R.styleable.DrawableTextView_leftDrawable);
        mDrawables[1] = typedArray.getDrawable(R.styleable.DrawableTextView_topDrawable);
        mDrawables[2] = typedArray.getDrawable(R.styleable.DrawableTextView_rightDrawable);
        mDrawables[3] = typedArray.getDrawable(R.styleable.DrawableTextView_bottomDrawable);
        drawableWidths[0] = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_leftDrawableWidth, 0);
        drawableWidths[1] = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_topDrawableWidth, 0);
        drawableWidths[2] = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_rightDrawableWidth, 0);
        drawableWidths[3] = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_bottomDrawableWidth, 0);
        drawableHeights[0] = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_leftDrawableHeight, 0);
        drawableHeights[1] = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_topDrawableHeight, 0);
        drawableHeights[2] = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_rightDrawableHeight, 0);
        drawableHeights[3] = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_bottomDrawableHeight, 0);

        typedArray.recycle();

    }

    /**
     * Shifts the canvas so the text plus its icons stays centered as a group. With only a left
     * icon 40px wide and padding 8, x = (40 + 8) / 2 = 24, moving the text right; with left 40 and
     * right 20, x = (40 - 20) / 2 = 10. Integer division truncates toward zero.
     */
    public final void translateCanvas(Canvas canvas, int mDrawablePadding) {
        int x = 0;
        int y = 0;
        if (mDrawables[0] != null && mDrawables[2] != null) {
            x = (drawableWidths[0] - drawableWidths[2]) / 2;
        } else if (mDrawables[0] != null) {
            x = (drawableWidths[0] + mDrawablePadding) / 2;
        } else if (mDrawables[2] != null) {
            x = -(drawableWidths[2] + mDrawablePadding) / 2;
        }
        if (mDrawables[1] != null && mDrawables[3] != null) {
            y = (drawableHeights[1] - drawableHeights[3]) / 2;
        } else if (mDrawables[1] != null) {
            y = (drawableHeights[1] + mDrawablePadding) / 2;
        } else if (mDrawables[3] != null) {
            // Bottom only subtracts the padding inside the negation: height 30 with padding 8
            // gives y = -(30 - 8) / 2 = -11.
            y = -(drawableHeights[3] - mDrawablePadding) / 2;
        }
        //平移画布，为图标留出位置
        canvas.translate(x, y);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int mDrawablePadding = getCompoundDrawablePadding();

        // The translation stays in effect for the rest of onDraw, so the icons drawn below move
        // together with the text.
        translateCanvas(canvas, mDrawablePadding);
        super.onDraw(canvas);

        // Center of the area inside the padding; width 200 with paddings 10 and 30 gives (200 + 10
        // - 30) / 2 = 90. The sum is divided as an int before it becomes a float.
        float x = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
        float y = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;
        String text = getText().toString();
        // With empty text the hint is measured instead, so the icons sit around the visible hint.
        if (text.isEmpty()) {
            CharSequence hint = getHint();
            text = hint == null ? "" : hint.toString();
        }
        // Half the text width and half the font height, since every icon position is measured
        // outward from the center point.
        float textWidth = getPaint().measureText(text) / 2;
        Paint.FontMetrics mFontMetrics = getPaint().getFontMetrics();
        float textHeight = (mFontMetrics.descent - mFontMetrics.ascent) / 2;
        //绘制左图标
        if (mDrawables[0] != null) {
            // The left icon's right edge sits padding plus half the text width left of center, and
            // it is centered vertically on y.
            int left = (int) (x - mDrawablePadding - textWidth - drawableWidths[0]);
            int top = (int) (y - drawableHeights[0] / 2);
            mDrawables[0].setBounds(left, top, left + drawableWidths[0], top + drawableHeights[0]);
            canvas.save();
            mDrawables[0].draw(canvas);
            canvas.restore();
        }
        //绘制右图标
        if (mDrawables[2] != null) {
            int left = (int) (x + textWidth + mDrawablePadding);
            int top = (int) (y - drawableHeights[2] / 2);
            mDrawables[2].setBounds(left, top, left + drawableWidths[2], top + drawableHeights[2]);
            canvas.save();
            mDrawables[2].draw(canvas);
            canvas.restore();
        }
        //绘制顶部图标
        if (mDrawables[1] != null) {
            int left = (int) (x - drawableWidths[1] / 2);
            // The top icon's bottom edge sits padding above the text's upper extent, taken as half
            // the ascent-to-descent height.
            int bottom = (int) ((y - textHeight) - mDrawablePadding);
            int top = (int) (bottom - drawableHeights[1]);
            mDrawables[1].setBounds(left, top, left + drawableWidths[1], bottom);
            canvas.save();
            mDrawables[1].draw(canvas);
            canvas.restore();
        }
        //绘制底部图标
        if (mDrawables[3] != null) {
            int left = (int) (x - drawableWidths[3] / 2);
            // Mirrors the top icon: its top edge sits padding below the text's lower extent, and
            // it is centered horizontally on x.
            int top = (int) ((y + textHeight) + mDrawablePadding);
            int right = left + drawableWidths[3];
            int bottom = top + drawableHeights[3];
            mDrawables[3].setBounds(left, top, right, bottom);
            canvas.save();
            mDrawables[3].draw(canvas);
            canvas.restore();
        }
    }
}
