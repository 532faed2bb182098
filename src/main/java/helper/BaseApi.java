/*
 * Sets a watched view's alpha from its press and enabled state. The view is held weakly, so once
 * it is collected onPressedChanged does nothing.
 */
package helper;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 按下、禁用时改变 view 透明度
 */
public class BaseApi {

    public final WeakReference<View> target;

    public final float pressedAlpha;

    public final float disabledAlpha;

    public final float normalAlpha;

    public BaseApi(View target, float pressedAlpha, float disabledAlpha) {
        this.target = new WeakReference<>(target);
        this.pressedAlpha = pressedAlpha;
        this.disabledAlpha = disabledAlpha;
        // The alpha at construction is restored after each press and overwrites any later change.
        this.normalAlpha = target.getAlpha();
    }

    public void onPressedChanged(View current, boolean pressed) {
        View view = target.get();
        if (view == null) {
            return;
        }
        if (current.isEnabled()) {
            view.setAlpha(pressed && pressedAlpha < 1f ? pressedAlpha : normalAlpha);
        } else {
            view.setAlpha(disabledAlpha);
        }
    }
}
