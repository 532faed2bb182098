package ui.linkage;

import android.view.View;

/**
 * Scrolling operations a child exposes so its container can coordinate scrolling across several
 * children.
 */
public interface ChildLinkage {
    /**
     * Can Scroll To
     * 是否能滚动到
     *
     * @param position Scroll Position | 滚动位置
     * @return True Can Scroll | 能滚动
     */
    boolean canScrollTo(int position);

    /**
     * Scroll To
     * 滚动到具体位置
     *
     * @param child   Target View | 目标View
     * @param offsets Offset Value | 偏移量
     */
    void scrollChildTo(View child, int offsets);

    /**
     * Get Scrollable Range
     * 获取可以滚动的范围
     *
     * @return Scrollable Range | 可滚动的范围
     */
    int getScrollRange();

    /**
     * Stop Scroll
     * 停止滚动
     */
    void stopScroll();

    /**
     * Start Scroll
     * 开始滚动
     */
    void startScroll();

    /**
     * Child Recycler View Scrollable
     * 子类 RecyclerView 是否可滚动
     *
     * @return True Scrollable
     */
    boolean isScrollable();

    /**
     * Get The Scroll State
     * 获取子View的滚动状态
     *
     * @return 滚动状态
     */
    int getScrollState();
}
