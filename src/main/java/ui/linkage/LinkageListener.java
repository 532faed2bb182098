package ui.linkage;

import android.view.View;

/**
 * Callbacks for children added, removed or selected in a linked scrolling container.
 */
public interface LinkageListener {
    /**
     * View Added
     * 添加View
     *
     * @param child Added View | 添加的View
     */
    void onViewAdded(View child);

    /**
     * View Removed
     * 移除View
     *
     * @param child Removed View | 移除的View
     */
    void onViewRemoved(View child);

    /**
     * View Selected
     * 选择View
     *
     * @param child Selected View | 选择的View
     */
    void onViewSelected(View child);
}
