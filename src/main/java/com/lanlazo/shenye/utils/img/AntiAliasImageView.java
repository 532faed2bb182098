/*
 * ImageView that enables anti-aliasing and bitmap filtering for its own drawing.
 */
package com.lanlazo.shenye.utils.img;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 抗锯齿加强
 */

public class AntiAliasImageView extends ImageView{

    public AntiAliasImageView(Context context, AttributeSet attrs){

        super(context, attrs);
    }

    public AntiAliasImageView(Context context, AttributeSet attrs, int defStyle){

        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas){

        // Clears no paint flags and adds both to every paint on this canvas; set before
        // super.onDraw so the image draw picks it up.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));

        super.onDraw(canvas);
    }
}
