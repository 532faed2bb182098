/*
 * Called on a view-more tap with the row position and an action code.
 */
package listener;

/**
 * 列表“查看更多”点击
 */
public interface OnViewMoreListener {

    void onViewMore(int position, int action);
}
