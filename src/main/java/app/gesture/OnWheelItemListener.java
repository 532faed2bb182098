package app.gesture;

/**
 * Callback for a selected wheel item; position is the selected index.
 */
public interface OnWheelItemListener {
    /**
     * 条目选中回调
     * @param position  选中的条目数
     */
    void onItemSelected(int position);
}
