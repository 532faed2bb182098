/*
 * ChildLinkage base whose scroll, stop and start calls do nothing and whose canScrollTo always
 * returns false.
 */
package ui.linkage;

import android.view.View;

public abstract class DefaultChildLinkage implements ChildLinkage {
    @Override
    public void scrollChildTo(View child, int offsets) {}

    @Override
    public boolean canScrollTo(int position) {
        return false;
    }

    @Override
    public void stopScroll() {}

    @Override
    public void startScroll() {}
}
