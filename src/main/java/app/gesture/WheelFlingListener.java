/*
 * Forwards a fling from GestureDetector to the wheel view, which scrolls by the vertical fling
 * velocity; horizontal velocity is ignored, and returning true marks the fling as consumed.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    
    public final WheelView wheelView;
    
    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }
    
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.scrollBy(velocityY);
        return true;
    }
}
