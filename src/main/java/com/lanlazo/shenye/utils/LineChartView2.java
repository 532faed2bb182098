/*
 * Builds a View that reads no values from its layout attributes and draws nothing of its own.
 */
package com.lanlazo.shenye.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lanlazo.shenye.R;

public class LineChartView2 extends View {
    public Context context;

    public LineChartView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public LineChartView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        // The LineChartView attribute array is obtained and recycled without any value read, so
        // layout attributes have no effect on this view.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineChartView, 0, 0);

        ta.recycle();
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;

        initAttributes(attrs);

    }


    @Override
    public void onDraw(Canvas canvas) {
        // Only the base View drawing runs.
        super.onDraw(canvas);

    }
}
