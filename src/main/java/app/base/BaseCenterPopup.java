/*
 * A popup centred in its parent, wrapping its content, instead of BasePopup's full-width sheet at
 * the bottom.
 */
package app.base;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * 居中弹窗
 */
public abstract class BaseCenterPopup extends BasePopup {

    public int showMode;

    public BaseCenterPopup(Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    @Override
    public FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }
}
