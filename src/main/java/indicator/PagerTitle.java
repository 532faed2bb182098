package indicator;

/**
 * 标题布局接口
 */
public interface PagerTitle {
    /**
     * 离开
     * @param index 索引
     * @param totalCount 总数
     * @param leavePercent 离开百分比
     * @param leftToRight 从左到右
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * 进入
     * @param index 索引
     * @param totalCount 总数
     * @param enterPercent 进入百分比
     * @param leftToRight 从左到右
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    /**
     * 选择
     * @param index 索引
     * @param totalCount 总数
     */
    void onSelected(int index, int totalCount);

    /**
     * 取消选择
     * @param index 索引
     * @param totalCount 总数
     */
    void onDeselected(int index, int totalCount);
}
