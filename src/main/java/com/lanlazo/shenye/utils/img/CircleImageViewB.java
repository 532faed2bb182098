/*
 * Draws a bitmap cut to an oval that fills the view. onDraw paints a white oval mask, then draws
 * the image over it with a MULTIPLY transfer mode, and a software layer gives that blend the
 * view's own pixels to work on.
 */
package com.lanlazo.shenye.utils.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形图片(全面解决圆形图片抗锯齿)
 */
public class CircleImageViewB extends View
{
    /**
     * Built lazily on the first draw from the view's size at that moment, and kept for later
     * draws.
     */
    public Bitmap           maskBitmap;
    public Bitmap           image;
    public Rect             bounds  = new Rect();
    public Paint            paint;
    public PorterDuffXfermode xfermode;
    public PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);

    public CircleImageViewB(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        maskBitmap = null;
        // MULTIPLY makes output alpha the product of image and mask alpha, so pixels outside the
        // oval stay transparent and the mask's soft edge softens the image border.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        setSoftwareLayer();
    }

    public CircleImageViewB(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        maskBitmap = null;
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        setSoftwareLayer();
    }

    public final void setSoftwareLayer(){
        try
        {
            if (Build.VERSION.SDK_INT >= 11)
            {// honeycomb
                // Only attempted on API 11 or later, where setLayerType exists; an exception is
                // printed and the view keeps its current layer.
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts fully transparent; the oval is inscribed in width by height, so 200 by 100 gives a
     * wide ellipse. createBitmap throws for a zero width or height.
     */
    public final Bitmap createMaskBitmap(int width, int height){
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#ffffffff"));
        canvas.drawOval(new RectF(0, 0, width, height), paint);
        return result;
    }

    @Override
    public void onDraw(Canvas canvas){
        if (this.image == null) return;
        if (this.maskBitmap == null) this.maskBitmap = createMaskBitmap(getWidth(), getHeight());
        this.bounds.set(0, 0, getWidth(), getHeight());
        canvas.save();
        canvas.setDrawFilter(drawFilter);
        canvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, this.paint);
        this.paint.setXfermode(this.xfermode);
        // A null source rect scales the whole bitmap to bounds without keeping aspect ratio, so a
        // 400 by 200 image in a 100 by 100 view is squeezed.
        canvas.drawBitmap(this.image, null, this.bounds, this.paint);
        this.paint.setXfermode(null);
        canvas.restore();
    }

    public void setImageBitmap(Bitmap bitmap){
        this.image = bitmap;
    }
}
