/*
 * Supplies empty onAnimationStart and onAnimationRepeat, so subclasses only need to implement
 * onAnimationEnd.
 */
package ui.animation;

import android.view.animation.Animation;

/**
 * 动画监听
 */
public abstract class EmptyAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
