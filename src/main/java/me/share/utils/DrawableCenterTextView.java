package me.share.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 使Drawable居中的DrawableCenterTextView类的实现
 */
public class DrawableCenterTextView extends AppCompatTextView {
    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDrawableGravity();
    }

    public final void applyDrawableGravity() {
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        /* 右侧需要绘制  */
        Drawable drawable = getCompoundDrawables()[2];

        if (drawable != null) {
            float contentLength = getPaint().measureText(getText().toString());
            float drawableWidth = drawable.getMinimumWidth();
            final int drawablePadding = getCompoundDrawablePadding();
            // The text, icon, padding and view padding together are compared to the width. For a
            // width of 300, text of 100, an icon of 20, padding of 10 and no view padding, the
            // result is -170. The canvas then moves half of that, 85px, left from the right-gravity position.
            final float extraSpace = contentLength + drawableWidth + drawablePadding + getPaddingLeft() + getPaddingRight() - getWidth();
            canvas.translate(extraSpace / 2, 0);
        }
        super.onDraw(canvas);
    }
}
