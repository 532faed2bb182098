package indicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * ViewPager对应的指示器接口，负责显示ViewPager的滑动或切换状态。
 * 如：滑动条，点列表等。
 */
public interface IPagerIndicator {
    /**
     * 页面滚动
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * 页面已选定
     * @param position
     */
    void onPageSelected(int position);

    /**
     * 页面滚动状态改变
     * @param state
     */
    void onPageScrollStateChanged(int state);

    /**
     * 数据提供者
     * @param dataList
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
