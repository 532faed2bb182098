// Stand-in for XUI's picker.wheelview.WheelView; the members the app's picker classes call. Nothing feeds it items.
package com.xuexiang.xui.widget.picker.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    private final float mItemHeight;
    private int mTotalScrollY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = 40 * context.getResources().getDisplayMetrics().density;
    }

    public float getItemHeight() {
        return mItemHeight;
    }

    public int getItemsCount() {
        // Always 0 in this stub; the library returns the number of items in the wheel's adapter.
        return 0;
    }

    public int getInitPosition() {
        return 0;
    }

    public int getTotalScrollY() {
        return mTotalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        mTotalScrollY = totalScrollY;
    }

    /**
     * velocityY is ignored here: the stub snaps to the nearest item at once instead of running a
     * fling.
     */
    public void scrollBy(float velocityY) {
        smoothScroll(ACTION.FLING);
    }

    public void cancelFuture() {
    }

    public boolean isLoop() {
        return false;
    }

    public void smoothScroll(ACTION action) {
        mTotalScrollY = Math.round(mTotalScrollY / mItemHeight) * (int) mItemHeight;
        invalidate();
    }

    public void onItemSelected() {
        invalidate();
    }
}
